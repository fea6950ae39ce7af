package com.alibaba.android.dingtalk.live.rpc.model;

/** A viewer who is online in a live: the user, and whether their client supports link-mic. */
public class OnlineUserObject {
    public long uid;
    public String nick;
    public boolean support;
}
