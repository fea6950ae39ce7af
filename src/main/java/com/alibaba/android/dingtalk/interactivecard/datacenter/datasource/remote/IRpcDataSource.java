/*
 * Each call returns void and hands its result or failure to the Callback given. Cards can be
 * fetched by bare id or by CardRequestObject, one at a time or as a list.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;

import java.util.List;

/** The cards on the server. */
public interface IRpcDataSource {
    void getCard(long id, Callback<InteractiveCardObject> callback);

    void getCard(CardRequestObject object, Callback<InteractiveCardObject> callback);

    void getCardList(List<Long> ids, Callback<List<InteractiveCardObject>> callback);

    void getCardListV2(List<CardRequestObject> cardRequestObjects, Callback<List<InteractiveCardObject>> callback);

    /**
     * The answer holds the cards, whether more follow, and the nextCursor where the next page
     * starts.
     */
    void listMyInteractiveCards(long userId, Callback<InteractiveCardListObject> callback);

    /**
     * In the response, isSyncUpdateData is true when the updated card will arrive later by sync
     * and not in interactiveCardObject.
     */
    void sendInteractionRequest(UserInteractionObject object, Callback<InteractionResponseObject> callback);
}
