package com.alibaba.android.avbase.linkmic;

/** The link-mic view of a live player: its dialogs, camera and beauty, and the end of a link. */
public interface ILinkMicView {
    boolean isLinkMicDialogShowing();
    void tryCloseLinkMicWithWarning(com.alibaba.android.avbase.utils.SimpleCallBack callBack);
    void handleEndLinkMic();
    void startLinkMicCall();
    void switchCamera();
    void toggleBeauty();
    void destroyLinkMic();
    void initIfNeeded();
    void toggleCamera(boolean a0);
    // The camera, beauty and dialogs of the older link-mic view (unnamed.LinkMicView).
    void addListener(com.alibaba.android.avbase.linkmic.LinkMicListener listener);
    void removeListener(com.alibaba.android.avbase.linkmic.LinkMicListener listener);
    android.view.View getLocalView();
    void setBeautyEnable(boolean enable);
    boolean isBeautyOn();
    boolean isCameraOpen();
    void setHideNavigationBar(boolean hide);
    void initUserNameDisplayPlugin();
    void startPreview(boolean isLandScape, int callState);
    void showLinkMicDialog();
    void onProjectionStart();
    void handleRejectLinkMic(boolean timeout, boolean removeFromQueue);
    void dismissLinkMicDialog();
    void onLinkMicCanceled();
    void refreshLinkMicListData(java.util.List<Long> userIdList, boolean resetOldData);
    void showLinkMicRequestedWindow(boolean isDialog);
}
