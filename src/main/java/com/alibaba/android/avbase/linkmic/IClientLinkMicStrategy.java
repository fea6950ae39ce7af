package com.alibaba.android.avbase.linkmic;

import com.alibaba.android.dingtalkbase.utils.IActionListener;

/** How an audience member links mic with the anchor of a live: its callbacks, state and preview. */
public interface IClientLinkMicStrategy {

    /** Hears the link-mic of the strategy start, change and end. */
    interface OnLinkMicCallback {
    }

    /** The session and live that a strategy is made for, and when. */
    class ClientConfig {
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
}
