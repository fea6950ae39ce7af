package com.alibaba.android.dingtalk.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** What a live shows in place of the camera while the anchor casts the screen. */
public class LiveScreencastingView extends TextView {
    public LiveScreencastingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setText(unnamed.StringResIds.TL_share_screen_stop_24);
    }

    /** In a preview (the float window) the text is smaller. */
    public void setPreviewMode(boolean previewMode) {
        setTextSize(previewMode ? 10f : 14f);
    }
}
