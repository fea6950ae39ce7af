/*
 * Declares the interactive card service's remote calls, which address cards by instance id and
 * carry a plain context map rather than a space. Results come back through each call's
 * RequestHandler, not as return values. Each auth variant takes the same arguments as its plain
 * counterpart.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractionResponseModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDetailReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardListModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.UserInteractionModel;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/** The interactive card service (remote). */
public interface InteractiveCardIService extends SRemote {
    /**
     * Fetches one card by its instance id.
     */
    void getInteractiveCard(long cardInstanceId, RequestHandler<InteractiveCardModel> handler);

    /**
     * Batch form: one detail request per card, each naming the platform and business id that show
     * it.
     */
    void getInteractiveCards(List<InteractiveCardDetailReqModel> requests, RequestHandler<List<InteractiveCardModel>> handler);

    /** The same, for requests that carry @-id mappings. */
    void authGetInteractiveCards(List<InteractiveCardDetailReqModel> requests, RequestHandler<List<InteractiveCardModel>> handler);

    /**
     * Fetches cards by a list of instance ids alone, with no platform or context.
     */
    void listInteractiveCards(List<Long> cardInstanceIds, RequestHandler<List<InteractiveCardModel>> handler);

    /** A page of the user's cards, from the cursor on. */
    void listMyInteractiveCards(long cursor, RequestHandler<InteractiveCardListModel> handler);

    /**
     * Takes the form that UserInteractionObject.toIdl builds, which leaves out the space fields.
     */
    void sendInteractionRequest(UserInteractionModel interaction, RequestHandler<InteractionResponseModel> handler);

    void authSendInteractionRequest(UserInteractionModel interaction, RequestHandler<InteractionResponseModel> handler);
}
