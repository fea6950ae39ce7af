/*
 * Declares what the half-screen player view must do. This covers moving between half and full
 * screen, projection start and stop, refreshing from a play object, and the choppy hint with its
 * level. It also covers status text, screen lock and scene changes, and teardown.
 */
package com.alibaba.android.dingtalk.live.player.half;

public interface IHalfPlayerView {
    void toFull();
    void initPlayer();
    void onProjectionStart();
    void onProjectionStop();
    void show();
    void refreshData(com.alibaba.android.dingtalk.livebase.model.LivePlayObject livePlayObject);
    void toHalfScreen(android.app.Activity activity, android.view.View halfView);
    void onScreenFull(android.view.ViewParent viewParent);
    boolean isBlockScreenRotation();
    void onScreenHalf();
    void setContentParent(android.view.ViewGroup viewGroup);
    void destroy();
    void dismissChoppyHint();
    void setStatusVisibility(boolean visible);
    void updateStatus(String status);
    void showChoppyHint(int level);
    void onScreenLockStateChanged(boolean locked);
    void onSceneViewChanged(com.alibaba.android.avbase.scene.LiveSceneViewType viewType);
    boolean isOnResume();
}
