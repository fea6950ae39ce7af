// Stand-in for the mini-app widget engine (a renderer, not rebuilt): a widget is a text view that
// shows the card's widget name and data.
package com.alibaba.lightapp.runtime.miniapp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class MiniWidgetStandIn implements IMiniWidget {
    private TextView view;

    public MiniWidgetStandIn(Context context) {
        view = new TextView(context);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void render(String miniAppId, String widgetName, String data) {
        if (view != null) {
            view.setText(widgetName == null ? String.valueOf(data) : widgetName + "\n" + data);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
