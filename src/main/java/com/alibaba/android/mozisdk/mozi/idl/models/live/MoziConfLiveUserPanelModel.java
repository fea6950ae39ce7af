package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** One member's picture in a live stream's layout. */
public class MoziConfLiveUserPanelModel implements Serializable {
    public String userId;
    public int sourceType;
}
