/*
 * Records the package and version that the device holds for each org, and compares these records
 * with the server's list of org packages. A record is built from a server entry. A list of records
 * gives the org ids to ask the server about. Checked against the server's answer, the same list
 * gives the package ids to drop.
 */
package com.alibaba.android.dingtalkim.models;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Which version of an org's package this device has. */
public class OrgVersionObject {
    public long mOrgId;
    public long mPackageId;
    public long mVersion;

    public static OrgVersionObject toObject(OrgEmotionPackageObject object) {
        OrgVersionObject version = new OrgVersionObject();
        version.mOrgId = object.mOrgId;
        // A server entry without a package gives package id 0.
        version.mPackageId = object.mEmotionPackageObject == null ? 0 : object.mEmotionPackageObject.packageId;
        version.mVersion = object.mVersion;
        return version;
    }

    /** The orgs of the versions, once each. */
    public static List<Long> getOrgIdList(List<OrgVersionObject> versions) {
        List<Long> ids = new ArrayList<>();
        if (versions != null) {
            for (OrgVersionObject version : versions) {
                // Keeps the order in which org ids are first seen, since an org can appear in
                // several records.
                if (version != null && !ids.contains(version.mOrgId)) {
                    ids.add(version.mOrgId);
                }
            }
        }
        return ids;
    }

    /** The packages this device has that the server no longer lists as available. */
    public static Set<Long> getRemovedPackageList(List<?> localVersions, List<OrgEmotionPackageObject> serverOrg) {
        // Example: the device has packages 5 and 7, and the server lists 5 with status 0 and 7
        // with status 1, so the result is {7}.
        Set<Long> removed = new HashSet<>();
        // A null local list returns an empty set before serverOrg is read; otherwise serverOrg
        // must not be null.
        if (localVersions == null) {
            return removed;
        }
        Set<Long> available = new HashSet<>();
        for (OrgEmotionPackageObject object : serverOrg) {
            if (object != null && object.isAvailable() && object.mEmotionPackageObject != null) {
                available.add(object.mEmotionPackageObject.packageId);
            }
        }
        for (Object local : localVersions) {
            // Other object types are skipped; a local record with package id 0 counts as removed
            // unless an available server entry also has package id 0.
            if (local instanceof OrgVersionObject && !available.contains(((OrgVersionObject) local).mPackageId)) {
                removed.add(((OrgVersionObject) local).mPackageId);
            }
        }
        return removed;
    }
}
