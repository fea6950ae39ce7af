package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardListModel;

import java.util.List;

/** A page of the user's cards: the cards, whether more follow, and where the next page starts. */
public class InteractiveCardListObject {
    public List<InteractiveCardObject> cardList;
    public boolean hasMore;
    public long nextCursor;

    public static InteractiveCardListObject fromIdl(InteractiveCardListModel model) {
        if (model == null) {
            return null;
        }
        InteractiveCardListObject object = new InteractiveCardListObject();
        object.cardList = InteractiveCardObject.fromIdl(model.cardList);
        object.hasMore = model.hasMore != null && model.hasMore;
        object.nextCursor = model.nextCursor == null ? 0 : model.nextCursor;
        return object;
    }
}
