package com.alibaba.android.user.profile.dynamic.render;

import android.app.Activity;

/** What a profile page hands its dynamic components when they start: the page's activity. */
public class DynamicContext {
    private final Activity activity;

    public DynamicContext(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
