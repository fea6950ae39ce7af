/*
 * Copies an org's list of scores out of the trend model, keeping the model's order.
 */
package com.alibaba.android.user.model;

import com.alibaba.android.user.idl.models.OrgTrendDataModel;

import java.util.ArrayList;
import java.util.List;

/** How an org's score went, day by day. */
public class OrgTrendDataObject {
    public long orgId;
    /**
     * Final and appended to, so calling fromIDLModel twice on one object accumulates both lists.
     */
    public final List<Integer> scores = new ArrayList<>();

    public OrgTrendDataObject fromIDLModel(OrgTrendDataModel model) {
        if (model != null) {
            orgId = model.orgId == null ? 0 : model.orgId;
            // A null list leaves scores empty; null entries inside the list are copied as they
            // are.
            if (model.scores != null) {
                scores.addAll(model.scores);
            }
        }
        return this;
    }
}
