/*
 * Receives the reply to the org package request sent by fetchOrgEmotions. Success and failure both
 * set orgFetched, so no further request is made until resetOrgFetched is called. On success a null
 * reply is treated as an empty list, getRemovedPackageList compares the stored versions with the
 * reply to give the ids to remove, and a worker thread removes them and syncs the rest. Failure
 * only logs, leaving stored versions and lists unchanged.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.models.OrgEmotionPackageObject;
import com.alibaba.android.dingtalkim.models.OrgVersionObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ActivityUtils;
import unnamed.CollectionUtils5;
import unnamed.ImLogger;

public class OrgEmotionListener implements ApiEventListener<List<OrgEmotionPackageObject>> {
    public final EmotionPackageMgr mgr;
    /**
     * Stored versions parsed in fetchOrgEmotions; they are also passed on to syncOrgPackages as
     * the local side of the comparison.
     */
    public final List orgVersions;

    public OrgEmotionListener(EmotionPackageMgr mgr, List orgVersions) {
        this.mgr = mgr;
        this.orgVersions = orgVersions;
    }

    @Override
    public void onProgress(Object data, int progress) {
        //不处理
    }

    @Override
    public void onDataReceived(List<OrgEmotionPackageObject> data) {
        mgr.orgFetched = true;

        List<OrgEmotionPackageObject> serverOrg = new ArrayList<>();
        if (!CollectionUtils5.isEmpty(data)) {
            serverOrg.addAll(data);
        } else {
            ImLogger.debug("EmotionPackageMgr", "server org emotion is empty!");
        }

        Set<Long> removePkgIds = OrgVersionObject.getRemovedPackageList(orgVersions, serverOrg);

        // 需要在子线程做一遍数据修正
        ActivityUtils.createThread("EmotionPackageMgr").start(new RemoveOrgEmotionRunnable(this, removePkgIds, serverOrg));
    }

    @Override
    public void onException(String code, String reason) {
        mgr.orgFetched = true;
        ImLogger.warn("EmotionPackageMgr", "get org emotion error, code:", code, ", reason:", reason);
    }
}
