package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** Asks to start a live stream with its layout and settings. */
public class MoziStartLiveRequestModel implements Serializable {
    public String requestId;
    public String conferenceId;
    public String liveId;
    public MoziConfLiveLayoutSettingModel layoutSetting;
    public MoziConfLiveSettingModel liveSetting;
}
