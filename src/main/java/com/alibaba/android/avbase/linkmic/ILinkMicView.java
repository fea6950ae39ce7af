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
}
