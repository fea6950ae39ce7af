package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractionResponseModel;

/** The answer to a user's action on a card: the card after it, and whether the card comes by sync instead. */
public class InteractionResponseObject {
    public InteractiveCardObject interactiveCardObject;
    public boolean isSyncUpdateData;

    public static InteractionResponseObject fromIdl(InteractionResponseModel model) {
        if (model == null) {
            return null;
        }
        InteractionResponseObject object = new InteractionResponseObject();
        object.interactiveCardObject = InteractiveCardObject.fromIdl(model.card);
        object.isSyncUpdateData = model.isSyncUpdateData != null && model.isSyncUpdateData;
        return object;
    }
}
