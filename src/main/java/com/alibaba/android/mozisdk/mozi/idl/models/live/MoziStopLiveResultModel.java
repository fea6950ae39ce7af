package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** The server's answer to a stop. */
public class MoziStopLiveResultModel implements Serializable {
}
