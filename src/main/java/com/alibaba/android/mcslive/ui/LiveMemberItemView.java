/*
 * Holds a session, a member, a decor view laid over the video, and a previewing flag. startPreview
 * turns the flag on only when both the session and the member were set before the call.
 */
package com.alibaba.android.mcslive.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveMember;

/** A link-mic member's window: the member's video (the engine's to render) under its decor. */
public class LiveMemberItemView extends FrameLayout {
    private ILiveSession liveSession;
    private LiveMember member;
    private boolean previewing;

    public LiveMemberItemView(Context context) {
        super(context);
    }

    public void setLiveSession(ILiveSession liveSession) {
        this.liveSession = liveSession;
    }

    /**
     * true fills the parent in both directions; false wraps the content in both.
     */
    public void setFillParent(boolean fillParent) {
        setLayoutParams(new LayoutParams(fillParent ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                fillParent ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each call adds another child and keeps any earlier decor.
     */
    public void setDecorView(View decorView) {
        addView(decorView);
    }

    public void setMember(LiveMember member) {
        this.member = member;
    }

    public void startPreview() {
        previewing = liveSession != null && member != null;
    }

    public void stopPreview() {
        previewing = false;
    }
}
