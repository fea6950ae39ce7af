/*
 * Runs on a worker thread started by OrgEmotionListener. For each id to remove, it deletes the
 * package from the database and drops matching entries from orgPackages and packages. It then
 * calls syncOrgPackages with the stored versions and the server reply, which is held here in the
 * field named orgPackages.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import java.util.List;
import java.util.Set;

import unnamed.CollectionUtils5;
import unnamed.EmotionDbManager;
import unnamed.ImLogger;

public class RemoveOrgEmotionRunnable implements Runnable {
    public final OrgEmotionListener orgEmotionListener;
    public final Set removedPackageIds;
    public final List orgPackages;

    public RemoveOrgEmotionRunnable(OrgEmotionListener orgEmotionListener, Set removedPackageIds, List orgPackages) {
        this.orgEmotionListener = orgEmotionListener;
        this.removedPackageIds = removedPackageIds;
        this.orgPackages = orgPackages;
    }

    @Override
    public void run() {
        // 移除组织表情专用
        if (!CollectionUtils5.isEmpty(removedPackageIds)) {
            ImLogger.info("EmotionPackageMgr", "remove org emotion:", removedPackageIds);
            for (Object removed :removedPackageIds) {
                if (removed == null) {
                    continue;
                }

                long packageId = ((Long) removed).longValue();
                EmotionDbManager.getInstance().getPackageDao().deleteEmotionByPackageId(packageId);
                orgEmotionListener.mgr.orgPackages.removeIf(object -> object != null && object.packageId == packageId);
                orgEmotionListener.mgr.packages.removeIf(object -> object != null && object.packageId == packageId);
            }
        }

        // The sync runs even when nothing was removed; it returns at once when the server reply is
        // empty.
        orgEmotionListener.mgr.syncOrgPackages(orgEmotionListener.orgVersions, orgPackages);
    }
}
