/*
 * Holds only the id and new version that a sync reports. fromIdl turns server models into these
 * objects, and toObject turns one into a bare InteractiveCardObject for the data center.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardUpdateModel;

import java.util.ArrayList;
import java.util.List;

/** That a card has a new version on the server. */
public class InteractiveCardUpdateObject {
    public long cardInstanceId;
    public long version;

    /** The card as far as the update tells it: its id and new version. */
    public InteractiveCardObject toObject() {
        // Every other field keeps its default (null strings, localVersion 0), so the object stands
        // for the version change and not for a full card.
        InteractiveCardObject object = new InteractiveCardObject();
        object.cardInstanceId = cardInstanceId;
        object.version = version;
        return object;
    }

    public static List<InteractiveCardUpdateObject> fromIdl(List<InteractiveCardUpdateModel> models) {
        // A null model list yields an empty list, never null.
        List<InteractiveCardUpdateObject> objects = new ArrayList<>();
        if (models != null) {
            for (InteractiveCardUpdateModel model : models) {
                // Null entries are skipped, so the result can be shorter than the input.
                if (model == null) {
                    continue;
                }
                InteractiveCardUpdateObject object = new InteractiveCardUpdateObject();
                // A missing id or version becomes 0; a model whose version is null yields version
                // 0.
                object.cardInstanceId = model.cardInstanceId == null ? 0 : model.cardInstanceId;
                object.version = model.version == null ? 0 : model.version;
                objects.add(object);
            }
        }
        return objects;
    }
}
