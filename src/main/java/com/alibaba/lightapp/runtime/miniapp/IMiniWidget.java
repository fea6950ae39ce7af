package com.alibaba.lightapp.runtime.miniapp;

import android.view.View;

/** A mini-app widget that renders a card: a view, filled from the card's mini app, widget and data. */
public interface IMiniWidget {
    View getView();

    void render(String miniAppId, String widgetName, String data);

    void destroy();
}
