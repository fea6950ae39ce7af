/*
 * Wraps the started live stream in the shared live model.
 */
package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** The started live stream. */
public class MoziStartLiveResultModel implements Serializable {
    public MoziConfLiveModel liveInfo;
}
