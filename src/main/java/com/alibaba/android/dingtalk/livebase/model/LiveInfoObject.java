package com.alibaba.android.dingtalk.livebase.model;

/** A live as the live module keeps it: its conversation, uuid, type and stream. */
public class LiveInfoObject implements java.io.Serializable {
    public String cid;

    public String liveUuid;

    public int unifyLiveType;

    public int liveFromType;

    public boolean enableLinkMic;

    public int linkMicType;

    public String inputStreamUrl;

    public String deviceId;

}
