package com.alibaba.android.dingtalk.livebase.model;

/** A live that runs in a conversation. */
public class LiveSession {
    public LivePlayObject livePlayObject;
}
