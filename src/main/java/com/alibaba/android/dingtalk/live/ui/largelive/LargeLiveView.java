package com.alibaba.android.dingtalk.live.ui.largelive;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.LiveViewContainer;

/** The live's large view, made in the page's container. */
public class LargeLiveView extends LiveViewContainer {
    public final Activity activity;
    public final ViewGroup parent;

    public LargeLiveView(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
    }
}
