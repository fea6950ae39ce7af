/*
 * Turns an org data model into DingIndexData. A missing orgId becomes 0, and a missing dingIndex
 * becomes -1, the negative "no score" value.
 */
package com.alibaba.android.user.model;

import com.alibaba.android.user.idl.models.OrgScoreDataModel;

/** An org's score from the org data service. */
public class OrgScoreDataObject implements DingIndexData {
    public long orgId;
    public int dingIndex = -1;

    public static OrgScoreDataObject fromIDLModel(OrgScoreDataModel model) {
        OrgScoreDataObject score = new OrgScoreDataObject();
        // A null model leaves the defaults: orgId 0 and dingIndex -1.
        if (model != null) {
            score.orgId = model.orgId == null ? 0 : model.orgId;
            score.dingIndex = model.dingIndex == null ? -1 : model.dingIndex;
        }
        return score;
    }

    @Override
    public long getOrgId() {
        return orgId;
    }

    @Override
    public int getDingIndex() {
        return dingIndex;
    }
}
