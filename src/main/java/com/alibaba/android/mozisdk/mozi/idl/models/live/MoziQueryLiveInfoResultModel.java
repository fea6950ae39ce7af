/*
 * Wraps the queried live stream in the shared live model.
 */
package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** A meeting's live stream. */
public class MoziQueryLiveInfoResultModel implements Serializable {
    public MoziConfLiveModel liveInfo;
}
