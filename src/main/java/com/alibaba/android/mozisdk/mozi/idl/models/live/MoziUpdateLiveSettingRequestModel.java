package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** Asks to change a live stream's settings. */
public class MoziUpdateLiveSettingRequestModel implements Serializable {
    public String requestId;
    public String conferenceId;
    public String liveId;
    public MoziConfLiveSettingModel liveSetting;
}
