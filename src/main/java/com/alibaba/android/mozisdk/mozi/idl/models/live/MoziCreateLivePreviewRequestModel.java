package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** Asks for a preview stream of a live stream's layout. */
public class MoziCreateLivePreviewRequestModel implements Serializable {
    public String requestId;
    public String conferenceId;
    public String liveId;
    public MoziConfLiveLayoutSettingModel layoutSetting;
}
