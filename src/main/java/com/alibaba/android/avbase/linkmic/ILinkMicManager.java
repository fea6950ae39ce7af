package com.alibaba.android.avbase.linkmic;

/** The audience side of link-mic in a live: apply, accept, the camera and beauty of the linked user, and the end. */
public interface ILinkMicManager {
    public interface DataProvider {
        android.app.Activity getActivity();
        android.view.ViewGroup getLiveViewContainer();
        boolean isLiveLandscape();
    }
    public interface LinkMicCallback {
        void onInvite();
        void onLinkMicSuccess();
        void onLinkMicEnd();
        void onBeautyChange(boolean z);
    }
    /** The live a manager links mic in. */
    public static class Params {
        public String cid;
        public String uuid;
        public String anchorId;
        public boolean enabled;
    }
    int getLinkMicStatus();
    void showApplyDialog();
    void showApplyingDialog();
    void showLinkListDialog();
    void tryCloseLinkMicWithWarning(com.alibaba.android.avbase.utils.SimpleCallBack<Object> callback);
    boolean isCameraOpen();
    void toggleCamera(boolean a0);
    void switchCamera();
    void beautySetting();
    boolean isBeautyOn();
    void virtualBgSetting();
    void destroy();
    boolean isLinkMicOn();
    void addLinkMicCallback(LinkMicCallback a0);
    void onLivePlayerAttached();
    void handleEndLinkMic();
    void toggleBeauty(boolean a0);

    /** The live a link-mic controller links in: its chat, its uuid and its anchor. */
    class LiveInfo {
        public String cid;
        public String uuid;
        public long anchorId;
    }

    /** The link-mic status: 0 none, 1 applying, 2 agreed, 3 invited, 4 linked. */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
    @interface LinkMicStatus {
    }

    void removeLinkMicCallback(LinkMicCallback callback);
}
