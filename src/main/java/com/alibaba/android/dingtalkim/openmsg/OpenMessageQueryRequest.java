package com.alibaba.android.dingtalkim.openmsg;

/** Asks the server for the open-message data of one message shown by a media app. */
public class OpenMessageQueryRequest {
    public String cid;
    public long msgId;
    public String appId;
    public String appExtraInfo;
}
