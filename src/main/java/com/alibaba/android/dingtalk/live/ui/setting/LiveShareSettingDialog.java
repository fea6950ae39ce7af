/*
 * Shows a two-item choice of who may watch. The chosen public type is either handed straight back
 * to the callback or saved through LiveShareSettingHelper, which reports to the same callback.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.wukong.Callback;

import java.util.List;

import unnamed.LiveUtils;
import unnamed.LiveStringRes;

/**
 * The share setting of a live: who may watch it, everyone (public type 1) or the owner org
 * (public type 2). A draft live only hands the choice back; a created one saves it on the server
 * first.
 */
public class LiveShareSettingDialog {
    private final Activity activity;
    private final String liveUuid;
    private final boolean draft;
    private final List<Long> orgIdList;
    private final Callback<LiveShareSettingHelper.ShareSettingResult> callback;
    /**
     * Optional, and read only by show(). Set it before show() so the second item's text can use
     * the owner org.
     */
    private OwnerOrgInfoObject ownerOrgInfo;

    public LiveShareSettingDialog(Activity activity, String liveUuid, boolean draft, String commerceUrl,
            List<Long> orgIdList, Callback<LiveShareSettingHelper.ShareSettingResult> callback) {
        this.activity = activity;
        this.liveUuid = liveUuid;
        this.draft = draft;
        this.orgIdList = orgIdList;
        this.callback = callback;
    }

    public void setOwnerOrgInfo(OwnerOrgInfoObject ownerOrgInfo) {
        this.ownerOrgInfo = ownerOrgInfo;
    }

    public void show() {
        String[] items = {
                activity.getString(LiveStringRes.dt_lv_live_setting_share_public_permission),
                LiveUtils.getPrivateShareSubContent(orgIdList, 2, ownerOrgInfo)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> choose(which + 1))
                .show();
    }

    private void choose(int publicType) {
        // With no uuid there is nothing on the server to update, so the choice goes back as-is. In
        // both branches the org list passes through unchanged.
        if (draft || TextUtils.isEmpty(liveUuid)) {
            callback.onSuccess(new LiveShareSettingHelper.ShareSettingResult(publicType, orgIdList));
        } else {
            LiveShareSettingHelper.updateShare(liveUuid, publicType, orgIdList, callback);
        }
    }
}
