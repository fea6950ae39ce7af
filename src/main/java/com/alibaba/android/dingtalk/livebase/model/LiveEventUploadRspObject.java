package com.alibaba.android.dingtalk.livebase.model;

import java.io.Serializable;

/** The server's answer on uploading a live's play events. */
public class LiveEventUploadRspObject implements Serializable {
    public boolean enabled;
    /** How often (s) the RTMP push's capture is reported. */
    public int rtmpCaptureInterval;
}
