package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** The created live stream, or why not (code 200 is created). */
public class MoziCreateLiveResultModel implements Serializable {
    public int code;
    public String cause;
    public MoziConfLiveModel liveInfo;
}
