package com.alibaba.android.dingtalkim.base.model;

/**
 * A live's recording as a chat message carries it (custom content type 2900, JSON): the live's
 * title, cover and conversation, its start time and length, its anchor, and the replay's link and keys.
 */
public class LiveRecordDo {
    public String title;
    public String cid;
    public String coverUrl;
    public long timeStamp;
    public long duration;
    public long anchorId;
    public String playUrl;
    public String key;
    public String uuid;
}
