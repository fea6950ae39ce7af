package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** Asks the server to create a meeting's live stream. */
public class MoziCreateLiveRequestModel implements Serializable {
    public String requestId;
    public String conferenceId;
}
