package com.alibaba.android.dingtalk.livebase.model.open;

/** The extension shown by a live room's anchor, and whether the anchor's relation (follow) shows. */
public class LiveRoomAnchorViewExtensionObject implements java.io.Serializable {
    public LiveRoomCustomExtensionItemObject extension;
    public boolean enableAnchorRelation;
}
