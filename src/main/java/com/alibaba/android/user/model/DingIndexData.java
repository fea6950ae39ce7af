package com.alibaba.android.user.model;

/** An org's score. */
public interface DingIndexData {
    long getOrgId();

    /** The score; negative where the org has none. */
    int getDingIndex();
}
