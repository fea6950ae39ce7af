/*
 * Declares the contract of an audience-side link-mic strategy. Callers register OnLinkMicCallback
 * and render-view listeners, drive a link through its request, accept, cancel, refuse and end, and
 * control the local preview, camera, beauty and mute. Params carries the live's conversation id,
 * uuid and anchor id, and fills the inherited ClientConfig so that its session id equals the
 * conversation id. Only two members have bodies here: the Params constructor and the default
 * stopPreview(container), which defers to stopPreview().
 */
package com.alibaba.android.avbase.linkmic;

import com.alibaba.android.dingtalkbase.utils.IActionListener;

/** How an audience member links mic with the anchor of a live: its callbacks, state and preview. */
public interface IClientLinkMicStrategy {

    /** Hears the link-mic of the strategy start, change and end. */
    interface OnLinkMicCallback {
        void onLinkMicSuccess();
        void onLinkMicSuccess(com.alibaba.android.mcslive.ILiveSession liveSession);
        void onCancelLinkMic();
        void onReceiveLinkMic();
        void onRequestLinkMic();
        void onLinkMicListData(java.util.List<Long> userIds);
        void onEndLinkMic();
        void onStopRing(String confId, int stopCode, String stopReason);
    }

    /** The live a strategy is made for: its conversation, uuid and anchor. */
    class Params extends ClientConfig {
        /**
         * Final copies of the constructor arguments; anchorId stays a string here, while
         * getAnchorId returns a long.
         */
        public final String cid;
        public final String uuid;
        public final String anchorId;

        /**
         * Built from one conversation: the session id is always set to cid, and createTime records
         * the construction moment in epoch milliseconds.
         */
        public Params(String cid, String uuid, String anchorId) {
            this.cid = cid;
            this.uuid = uuid;
            this.anchorId = anchorId;
            this.sessionId = cid;
            // Params declares its own uuid field, which hides ClientConfig.uuid, so super.uuid is
            // needed to set the inherited field that code holding a ClientConfig reads.
            super.uuid = uuid;
            this.createTime = System.currentTimeMillis();
        }
    }

    /** The session and live that a strategy is made for, and when. */
    class ClientConfig {
        /**
         * Params sets this to the conversation id.
         */
        public String sessionId;
        public String uuid;
        public long createTime;
    }

    void setLiveInfo(String corpId, String cltId, String goodsId, boolean enabled);

    void addLinkMicCallback(OnLinkMicCallback linkMicCallback);

    void removeLinkMicCallback(OnLinkMicCallback linkMicCallback);

    boolean isLinkingMic();

    boolean isApplying();

    void getLinkMicListData();

    void setMuteView(IMuteView muteView);

    void removeMuteView(IMuteView muteView);

    void stopPreview();

    long getAnchorId();

    void initClient(IActionListener actionListener);
    void release();
    void prepareLiveSession(com.alibaba.android.dingtalkbase.utils.IActionListener a0);
    void previewSelf(android.widget.RelativeLayout a0);
    void setBeautyEnable(boolean a0);
    boolean isBeautyOn();
    boolean isCameraOpen();
    void cancelLinkMic();
    void mutePassive(boolean a0);
    void requestLinkMic();
    void acceptLinkMic(android.app.Activity a0);
    void endLinkMic(int a0);
    void switchCamera();
    boolean isCameraFront();
    public interface IActivityProvider {
        android.app.Activity getActivity();
    }
    public interface OnLiveMemebrRenderViewChangedListener {
        void onLiveMemberRenderAdd(com.alibaba.android.mcslive.render.LiveMemberRenderView view);
        void onLiveMemberRenderViewRemoved(com.alibaba.android.mcslive.render.LiveMemberRenderView view);
    }
    void setActivityProvider(com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy.IActivityProvider a0);
    void unregisterListener(com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy.OnLiveMemebrRenderViewChangedListener a0);
    void registerListener(com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy.OnLiveMemebrRenderViewChangedListener a0);
    void muteSelf(com.alibaba.android.mcslive.ILiveSession.MuteType a0, boolean a1);
    void refuseLinkMic(int code, boolean removeFromQueue);
    
    /** Stops the preview shown in that container. */
    default void stopPreview(android.widget.RelativeLayout container) {
        // The default ignores the container and stops whatever the no-argument stopPreview stops.
        stopPreview();
    }
}
