/*
 * Declares the wave service's remote calls, which address each card by the space that shows it
 * rather than by card id alone. Each call is asynchronous and hands its result to a RequestHandler
 * instead of returning it.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwIcQueryRequestModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwUserInteractionReq;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractionResponseModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveDynamicDataReqModel;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/** The wave service (remote): cards in their spaces, their dynamic data, and actions on them. */
public interface DingtalkWaveIService extends SRemote {
    /**
     * Takes a query holding one runtime context per card and answers with a list of cards.
     */
    void getInteractiveCards(DwIcQueryRequestModel request, RequestHandler<List<InteractiveCardModel>> handler);

    /**
     * Takes a batch of dynamic data requests, each keyed by its uniqId.
     */
    void listCardDynamicDatas(List<InteractiveDynamicDataReqModel> requests, RequestHandler<List<InteractiveCardDynamicDataModel>> handler);

    /**
     * Takes the request form that UserInteractionObject.toDwUserInteractionReq builds.
     */
    void sendInteractionRequest(DwUserInteractionReq request, RequestHandler<InteractionResponseModel> handler);
}
