package com.alibaba.android.user.cache;

import com.alibaba.android.user.model.DingIndexData;

import java.util.List;

/** The orgs' scores that the app holds. */
public interface DingIndexCache {
    void updateOrgScore(List<DingIndexData> scores);

    DingIndexData getOrgScore(long orgId);

    boolean isScoreExpired(DingIndexData score);
}
