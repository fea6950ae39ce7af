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

    private com.alibaba.android.mcslive.ILiveSession liveSession;
    private com.alibaba.android.mcslive.LiveMember member;
    private final com.alibaba.android.mozisdk.mozi.client.render.RtcRender render = new com.alibaba.android.mozisdk.mozi.client.render.RtcRender();
    private boolean rendering;

    public LiveMemberRenderView(Context context) {
        this(context, 0L);
    }

    public void setLiveSession(com.alibaba.android.mcslive.ILiveSession liveSession) {
        this.liveSession = liveSession;
    }

    public com.alibaba.android.mozisdk.mozi.client.render.RtcRender getRender() {
        return render;
    }

    public void bindMember(com.alibaba.android.mcslive.LiveMember member, Object extra) {
        this.member = member;
    }

    /** Renders the bound member's video while the session is there (the pixels are the engine's). */
    public void startRender() {
        rendering = liveSession != null && member != null;
    }

    public void stopRender() {
        rendering = false;
    }
}
