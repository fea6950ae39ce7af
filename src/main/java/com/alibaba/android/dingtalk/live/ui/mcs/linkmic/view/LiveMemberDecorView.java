package com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The decor over a link-mic member's window (name, mic state), in a float window or in the room. */
public class LiveMemberDecorView extends FrameLayout {
    private boolean floatWindow;
    private boolean selfPreview;

    public LiveMemberDecorView(Context context) {
        super(context);
    }

    public void setIsFloatWindow(boolean floatWindow) {
        this.floatWindow = floatWindow;
    }

    public void setSelfPreview(boolean selfPreview) {
        this.selfPreview = selfPreview;
    }
}
