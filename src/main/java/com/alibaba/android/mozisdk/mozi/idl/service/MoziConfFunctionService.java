/*
 * Declares the licence calls, whose answers come back through a LoadCallback. Booking and release
 * are paired by licenseSessionId: a booking's result gives the id, a release hands it back, and a
 * later booking passes it to add seats to the same booking.
 */
package com.alibaba.android.mozisdk.mozi.idl.service;

import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziBookConfResourceModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziBookConfResourceResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziReleaseConfResourceModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziReleaseConfResourceResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziUpgradeLicenseResultModel;

import unnamed.LoadCallback;

/** The meeting server's licence calls: member seats and upgrades (remote service). */
public interface MoziConfFunctionService {
    void bookConfResource(MoziBookConfResourceModel model, LoadCallback<MoziBookConfResourceResultModel> callback);

    void releaseConfResource(MoziReleaseConfResourceModel model, LoadCallback<MoziReleaseConfResourceResultModel> callback);

    /**
     * The upgrade takes a conference id and a map of string attributes rather than a request
     * model, and its result model has no fields.
     */
    void upgradeLicense(String conferenceId, java.util.Map<String, String> attributes, LoadCallback<MoziUpgradeLicenseResultModel> callback);
}
