package com.alibaba.android.dingtalk.livebase.model;

/** A live that runs in a conversation. */
public class LiveSession {
    public LivePlayObject livePlayObject;
    public String cid;
    public String uuid;
    public String title;
    public String convTitle;
    public String nickName;
    public String coverUrl;
    public String extension;
    public long startTime;
}
