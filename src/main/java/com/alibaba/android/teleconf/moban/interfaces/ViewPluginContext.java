package com.alibaba.android.teleconf.moban.interfaces;

import android.app.Activity;

/** What a view plugin is attached with: the screen that shows it. */
public class ViewPluginContext {
    public final Activity activity;

    public ViewPluginContext(Activity activity) {
        this.activity = activity;
    }
}
