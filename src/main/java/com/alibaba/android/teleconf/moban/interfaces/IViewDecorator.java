package com.alibaba.android.teleconf.moban.interfaces;

import android.view.View;

/** A view plugin: its layout, how it decorates the view, and the logic it binds; true when handled. */
public interface IViewDecorator {
    boolean bindLogic(View view);

    boolean decorateView(View view);

    int getLayoutId();
}
