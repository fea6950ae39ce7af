/*
 * Carries only the id of the preview stream made for a requested layout.
 */
package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** The preview stream. */
public class MoziCreateLivePreviewResultModel implements Serializable {
    public String previewStreamId;
}
