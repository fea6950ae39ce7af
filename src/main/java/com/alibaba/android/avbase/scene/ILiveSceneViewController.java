package com.alibaba.android.avbase.scene;

import android.app.Activity;

/** Switches the views of a live's scene (half, portrait, full, forecast) and shows its hints. */
public interface ILiveSceneViewController {
    Activity getActivity();

    LiveSceneViewType getCurrentSceneViewType();

    void trySwitchSceneViewType(LiveSceneViewType type);

    void onLiveEnd();

    void handleUserMute();

    void dismissChoppyHint();

    void showChoppyHint(int level);

    /** The player has a half view to go back to. */
    boolean hasHalfView();

    /** Leaving the room shrinks the live into the small window. */
    boolean needShowSmallViewOnExit();

    void tryShowSmallView();
}
