package com.alibaba.android.dingtalk.livebase.model;

import java.io.Serializable;

/** The server's answer on uploading a live's play events. */
public class LiveEventUploadRspObject implements Serializable {
    public boolean enabled;
}
