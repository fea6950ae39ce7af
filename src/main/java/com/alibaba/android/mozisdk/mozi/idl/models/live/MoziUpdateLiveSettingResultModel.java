package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** The server's answer to an update of a meeting's live settings. */
public class MoziUpdateLiveSettingResultModel implements Serializable {
}
