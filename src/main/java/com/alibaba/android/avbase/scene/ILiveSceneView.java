/*
 * One view of a live's scene, of the kind getType names. As an ILiveDataListener it hears the
 * live's data. It handles back presses, focus, projection, screen clearing and locking, and the
 * choppy and mute hints, and it takes the link-mic manager and view it shows; destroy ends it.
 */
package com.alibaba.android.avbase.scene;

public interface ILiveSceneView extends com.alibaba.android.avbase.data.ILiveDataListener {
    boolean onBackPressed();
    void onWindowFocusChanged(boolean a0);
    void onProjectionStart();
    void onProjectionStop();
    boolean isScreenCleared();
    LiveSceneViewType getType();
    void show();
    void refreshLiveDetail(com.alibaba.android.avbase.data.LiveDetailObject a0);
    void destroy();
    void setLinkMicManager(com.alibaba.android.avbase.linkmic.ILinkMicManager a0);
    void setLinkMicView(com.alibaba.android.avbase.linkmic.ILinkMicView a0);
    boolean isBlockScreenRotation();
    void onClearScreen(boolean a0);
    void dismissChoppyHint();
    void showChoppyHint(int a0);
    void handleUserMute();
    void onActivityPaused();
    void onScreenLockStateChanged(boolean a0);
    void onSceneViewChanged(com.alibaba.android.avbase.scene.LiveSceneViewType a0);
    boolean isOnFullScreenPlayer();
}
