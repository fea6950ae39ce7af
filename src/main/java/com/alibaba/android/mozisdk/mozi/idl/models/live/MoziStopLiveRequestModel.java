package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** Asks to stop a live stream. */
public class MoziStopLiveRequestModel implements Serializable {
    public String requestId;
    public String conferenceId;
    public String liveId;
}
