package com.alibaba.android.dingtalk.live.im.model;

/** One comment shown in a live's comment list: from the group chat, the server's list or the live channel. */
public class BarrageMessage {
    public String id;
    public String cid;
    public long senderId;
    public String senderNick;
    public String content;
    public boolean isLiveBarrage;
    public String liveNick;
    public String liveContent;
    public long timestamp;
}
