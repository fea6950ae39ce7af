package com.alibaba.android.dingtalk.livebase.model.open;

/** One extension a live room shows (an anchor badge, a tool, a card): its icon, title and link. */
public class LiveRoomCustomExtensionItemObject implements java.io.Serializable {
    public String iconMediaId;
    public String title;
    public String jumpUrl;
    public String bizType;
}
