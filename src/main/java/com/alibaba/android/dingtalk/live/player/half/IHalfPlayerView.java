package com.alibaba.android.dingtalk.live.player.half;

public interface IHalfPlayerView {
    void toFull();
    void initPlayer();
    void onProjectionStart();
    void onProjectionStop();
    void show();
    void refreshData(com.alibaba.android.dingtalk.livebase.model.LivePlayObject a0);
    void toHalfScreen(android.app.Activity a0, android.view.View a1);
    void onScreenFull(android.view.ViewParent a0);
    boolean isBlockScreenRotation();
    void onScreenHalf();
    void setContentParent(android.view.ViewGroup a0);
    void destroy();
    void dismissChoppyHint();
    void setStatusVisibility(boolean a0);
    void updateStatus(String a0);
    void showChoppyHint(int a0);
    void onScreenLockStateChanged(boolean a0);
    void onSceneViewChanged(com.alibaba.android.avbase.scene.LiveSceneViewType a0);
    boolean isOnResume();
}
