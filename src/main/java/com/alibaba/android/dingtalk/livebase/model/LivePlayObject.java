package com.alibaba.android.dingtalk.livebase.model;

/** What a player needs to play a live: the live and where it plays. */
public class LivePlayObject {
    public String uuid;
    public long anchor;
    public String did;
    public int unifyLiveType;
    public int liveFromType;
    public String classSource;
    public int linkMicType;
    public int status;
    public String key;
    /** Set for a live that only viewers in its region may watch. */
    public boolean liveAbord;

    public boolean isLiveAbord() {
        return liveAbord;
    }
    public int liveRotation;
    public String title;
    public boolean isMultiLinkMic() {
        return linkMicType == 2;
    }
    public String coverUrl;
    public long startTime;
}
