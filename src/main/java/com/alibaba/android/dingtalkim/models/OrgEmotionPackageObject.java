package com.alibaba.android.dingtalkim.models;

/** A package that an org's admin set for its members, with its version. */
public class OrgEmotionPackageObject {
    public long mOrgId;
    public long mVersion;
    public int mStatus;
    public EmotionPackageObject mEmotionPackageObject;

    /** Status 0 is the one in use. */
    public boolean isAvailable() {
        return mStatus == 0;
    }
}
