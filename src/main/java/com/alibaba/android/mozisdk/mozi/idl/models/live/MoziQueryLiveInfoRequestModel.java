package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** Asks for a meeting's live stream. */
public class MoziQueryLiveInfoRequestModel implements Serializable {
    public String requestId;
    public String conferenceId;
}
