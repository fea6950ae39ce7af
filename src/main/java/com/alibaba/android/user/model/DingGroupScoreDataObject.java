/*
 * Turns a group-score model from the score service into an org's DingIndexData. Absent values fall
 * back to orgId 0 and score -1.
 */
package com.alibaba.android.user.model;

import com.alibaba.android.user.idl.models.DingGroupScoreModel;

/** An org's group score from the score service. */
public class DingGroupScoreDataObject implements DingIndexData {
    public long orgId;
    /**
     * -1 is the "no score" value that DingIndexData treats as negative.
     */
    public int groupScore = -1;

    public static DingGroupScoreDataObject fromIDLModel(DingGroupScoreModel model) {
        DingGroupScoreDataObject score = new DingGroupScoreDataObject();
        // A null model gives orgId 0 and score -1, just as a model with both fields null does.
        if (model != null) {
            score.orgId = model.orgId == null ? 0 : model.orgId;
            score.groupScore = model.groupScore == null ? -1 : model.groupScore;
        }
        return score;
    }

    @Override
    public long getOrgId() {
        return orgId;
    }

    @Override
    public int getDingIndex() {
        return groupScore;
    }
}
