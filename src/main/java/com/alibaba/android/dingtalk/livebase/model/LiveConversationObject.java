package com.alibaba.android.dingtalk.livebase.model;

/** A conversation that has a live running. */
public class LiveConversationObject {
    public String cid;
    public String liveUuid;
    public String title;
}
