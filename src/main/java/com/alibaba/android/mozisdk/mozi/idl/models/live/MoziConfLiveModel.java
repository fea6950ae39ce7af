/*
 * Holds a live stream as the server returns it, with its settings and the org licence's allowances
 * nested inside; the create, query and start results each carry one.
 */
package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** A meeting's live stream on the server. */
public class MoziConfLiveModel implements Serializable {
    public String liveId;
    public String conferenceId;
    public String playUrl;
    public int status;
    public String previewStreamId;
    public MoziConfLiveSettingModel liveSetting;
    public MoziConfLiveLicenseModel licenseInfo;
}
