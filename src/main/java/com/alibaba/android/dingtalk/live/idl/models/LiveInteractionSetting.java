package com.alibaba.android.dingtalk.live.idl.models;

/** A live's interaction settings as the server keeps them: watermark, comments, group sync, likes, audience link mic. */
public class LiveInteractionSetting implements java.io.Serializable {
    public boolean enableWaterMask;
    public boolean disableComment;
    public boolean disableSyncGroupMsg;
    public boolean disableThumbup;
    public boolean allowAudienceLinkMic;

    @Override
    public String toString() {
        return "LiveInteractionSetting{waterMask=" + enableWaterMask + ", disableComment=" + disableComment
                + ", disableSyncGroupMsg=" + disableSyncGroupMsg + ", disableThumbup=" + disableThumbup
                + ", allowAudienceLinkMic=" + allowAudienceLinkMic + "}";
    }
}
