package com.alibaba.android.mcslive.render;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that the video of a link-mic member renders in (the rendering is the RTC engine's). */
public class LiveMemberRenderView extends FrameLayout {
    private final long uid;
    private boolean released;

    public LiveMemberRenderView(Context context, long uid) {
        super(context);
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public void release() {
        released = true;
        removeAllViews();
    }

    public boolean isReleased() {
        return released;
    }
}
