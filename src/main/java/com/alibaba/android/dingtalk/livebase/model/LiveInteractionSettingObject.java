package com.alibaba.android.dingtalk.livebase.model;

import java.io.Serializable;

/** A live's interaction settings: water mark, comments, and the group messages shown in it. */
public class LiveInteractionSettingObject implements Serializable {
    public boolean enableWaterMask;
    public boolean disableComment;
    public boolean disableSyncGroupMsg;
    public boolean disableThumbup;
    public boolean allowAudienceLinkMic;
}
