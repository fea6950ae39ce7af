package com.alibaba.android.dingtalk.live.ui.linkmic;

public interface LinkMicDialogListener {
    void addListener(com.alibaba.android.avbase.linkmic.LinkMicListener listener);
    void removeListener(com.alibaba.android.avbase.linkmic.LinkMicListener listener);
    android.view.View getLocalView();
    void setBeautyEnable(boolean enable);
    boolean isBeautyOn();
    boolean isCameraOpen();
    void setHideNavigationBar(boolean hide);
    void initUserNameDisplayPlugin();
    void onLinkMicClick(android.os.Message msg);
    void tryCloseLinkMicWithWarning(com.alibaba.android.avbase.utils.SimpleCallBack callBack);
    void startPreview(boolean isLandScape, int callState);
    void toggleCamera(boolean open);
    void showLinkMicDialog();
    void onProjectionStart();
    void handleRejectLinkMic(boolean timeout, boolean removeFromQueue);
    void dismissLinkMicDialog();
    void handleEndLinkMic();
    void onLinkMicCanceled();
    void refreshLinkMicListData(java.util.List<Long> userIdList, boolean resetOldData);
    void showLinkMicRequestedWindow(boolean isDialog);
}
