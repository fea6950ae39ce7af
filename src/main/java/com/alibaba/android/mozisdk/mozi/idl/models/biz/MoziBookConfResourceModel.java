package com.alibaba.android.mozisdk.mozi.idl.models.biz;

import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfUserModel;

import java.io.Serializable;
import java.util.List;

/** Asks the licence server to book member seats of the org's meeting licence for added users. */
public class MoziBookConfResourceModel implements Serializable {
    public String requestId;
    public String conferenceId;
    /** The booking that this one adds to; null for the first. */
    public String licenseSessionId;
    public List<MoziConfUserModel> addedCalleeList;
}
