/*
 * Tracks the scene view type and forwards real changes to the session. The small-view questions go
 * to LivePlayerManager, and the hint, mute and end callbacks do nothing.
 */
package com.alibaba.android.dingtalk.live.player.scene;

import android.app.Activity;

import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.dingtalk.live.player.LivePlaySession;

import unnamed.LivePlayerManager;

/** The session's scene view switch while no player view controls it: keeps the type and tells the session. */
public class SceneViewController implements ILiveSceneViewController {
    private final LivePlaySession session;
    private final Activity activity;
    /**
     * Starts at HALF before any switch has been made.
     */
    private LiveSceneViewType current = LiveSceneViewType.HALF;

    public SceneViewController(LivePlaySession session, Activity activity) {
        this.session = session;
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public LiveSceneViewType getCurrentSceneViewType() {
        return current;
    }

    @Override
    public void trySwitchSceneViewType(LiveSceneViewType type) {
        // Null and the current type are ignored, so the session hears only real changes. Example:
        // switching from HALF to HALF makes no call.
        if (type != null && type != current) {
            // The type is updated before the session is told, so reads made during that call
            // already see the new type.
            current = type;
            session.trySwitchSceneView(type);
        }
    }

    @Override
    public void onLiveEnd() {
    }

    @Override
    public void handleUserMute() {
    }

    @Override
    public void dismissChoppyHint() {
    }

    @Override
    public void showChoppyHint(int level) {
    }

    @Override
    public boolean hasHalfView() {
        // Always reports that no half view exists.
        return false;
    }

    @Override
    public boolean needShowSmallViewOnExit() {
        // The decision is delegated, with false as the second argument.
        return LivePlayerManager.getInstance().shouldShowSmallView(activity, false);
    }

    @Override
    public void tryShowSmallView() {
        LivePlayerManager.getInstance().showSmallView();
    }
}
