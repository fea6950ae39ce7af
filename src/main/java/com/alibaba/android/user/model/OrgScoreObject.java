/*
 * Fills this object in place from an org score model and returns it for chaining.
 */
package com.alibaba.android.user.model;

import com.alibaba.android.user.idl.models.OrgScoreModel;

/** The signed-in user's org score summary. */
public class OrgScoreObject {
    public long orgId;
    public int score;

    public OrgScoreObject fromIDLModel(OrgScoreModel model) {
        // A null model changes nothing; a missing score becomes 0 here, not -1.
        if (model != null) {
            orgId = model.orgId == null ? 0 : model.orgId;
            score = model.score == null ? 0 : model.score;
        }
        return this;
    }
}
