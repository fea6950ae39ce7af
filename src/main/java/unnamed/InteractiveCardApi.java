/*
 * Static entry points that fetch interactive cards, list them, send user interactions and load
 * dynamic card data over RPC services looked up through ServiceLocator. Each call wraps the
 * listener in an ApiConvertCallback whose convertDo turns the returned IDL model into the
 * app-level object. When CardFeatureFlags reports the wave service enabled and the request passes
 * its V3 check, it goes to DingtalkWaveIService; otherwise it goes to InteractiveCardIService,
 * using the auth variant when the wave service is available and AtIdMappingParser finds mappings.
 * Every method and every convertDo first asks AndroidInstantRuntime whether $ipChange handles its
 * key, and if so forwards its arguments to ipc$dispatch and skips its own body.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwIcQueryRequestModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwUserInteractionReq;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractionResponseModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardListModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveDynamicDataReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.UserInteractionModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.DingtalkWaveIService;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.InteractiveCardIService;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.client.BaseRequestHandler;

import java.util.List;

public class InteractiveCardApi {
    /**
     * Stays null unless the runtime sets it; only when it is set and supports a method's key is
     * that method's call forwarded.
     */
    private static transient IpChange $ipChange;

    /**
     * Records the call with track(false), which sets it apart from the list call's track(true),
     * and attaches the cached card's bizServer to the request under the key "bizServer". When the
     * card is not cached, the request goes out without that key.
     */
    @Deprecated
    public static void getInteractiveCard2(long cardId, ApiEventListener<InteractiveCardObject> listener) {
        if (AndroidInstantRuntime.support($ipChange, "1990799648")) {
            $ipChange.ipc$dispatch("1990799648", new Object[]{Long.valueOf(cardId), listener});
            return;
        }
        DataTracker.getInstance().track(false);
        // Held as BaseRequestHandler so that put can attach extra request values before the call
        // is sent.
        BaseRequestHandler<InteractiveCardModel> callback = new ApiConvertCallback<InteractiveCardModel, InteractiveCardObject>(listener) {
            private static transient IpChange $ipChange;

            @Override
            public InteractiveCardObject convertDo(InteractiveCardModel idlModel) {
                if (AndroidInstantRuntime.support($ipChange, "-693984963")) {
                    return (InteractiveCardObject) $ipChange.ipc$dispatch("-693984963", new Object[]{this, idlModel});
                }
                return InteractiveCardObject.fromIdl(idlModel);
            }
        };
        InteractiveCardObject cardObject = InteractiveCardDataCenter.getInstance().getCardObjectById(cardId);
        if (cardObject != null) {
            callback.put("bizServer", cardObject.bizServer);
        }
        getInteractiveCardService().getInteractiveCard(cardId, callback);
    }

    /**
     * Goes to getInteractiveCardsV3 only when the wave service is enabled and the whole list
     * passes isValidV3ParamList. Example: wave enabled but one entry fails the V3 check sends the
     * full list down the legacy path. When toIdlList returns null, no request is sent and the
     * listener is never called.
     */
    public static void getInteractiveCards2(final List<CardRequestObject> cardObjectList, ApiEventListener<List<InteractiveCardObject>> listener) {
        if (AndroidInstantRuntime.support($ipChange, "-1187169924")) {
            $ipChange.ipc$dispatch("-1187169924", new Object[]{cardObjectList, listener});
        } else if (!CardFeatureFlags.isWaveServiceEnabled() || !CardRequestObject.isValidV3ParamList(cardObjectList)) {
            final List idlList = CardRequestObject.toIdlList(cardObjectList);
            if (idlList != null) {
                ApiConvertCallback<List<InteractiveCardModel>, List<InteractiveCardObject>> callback = new ApiConvertCallback<List<InteractiveCardModel>, List<InteractiveCardObject>>(listener) {
                    private static transient IpChange $ipChange;

                    @Override
                    public List<InteractiveCardObject> convertDo(List<InteractiveCardModel> idlModels) {
                        if (AndroidInstantRuntime.support($ipChange, "-1967174423")) {
                            return (List) $ipChange.ipc$dispatch("-1967174423", new Object[]{this, idlModels});
                        }
                        // A size mismatch between request and response is only logged, and the
                        // result is still converted and delivered. A null response skips the log.
                        if (!(idlModels == null || idlModels.size() == idlList.size())) {
                            LogUtils.d("InteractiveCardApi", "getInteractiveCards result size error");
                        }
                        return InteractiveCardObject.fromIdl(idlModels);
                    }
                };
                // The plain call is used when the wave service is unavailable or no card carries
                // an at-id mapping; only available plus at least one mapping selects
                // authGetInteractiveCards.
                if (!CardFeatureFlags.isWaveServiceAvailable() || AtIdMappingParser.hasNoMappingInCards(idlList)) {
                    getInteractiveCardService().getInteractiveCards(idlList, callback);
                } else {
                    getInteractiveCardService().authGetInteractiveCards(idlList, callback);
                }
            }
        } else {
            getInteractiveCardsV3(cardObjectList, listener);
        }
    }

    /**
     * Sends one DwIcQueryRequestModel with all runtime contexts to the wave service. When the
     * conversion gives null or an empty list, nothing is sent and the listener is never called.
     */
    public static void getInteractiveCardsV3(List<CardRequestObject> cardObjectList, ApiEventListener<List<InteractiveCardObject>> listener) {
        if (AndroidInstantRuntime.support($ipChange, "1492555469")) {
            $ipChange.ipc$dispatch("1492555469", new Object[]{cardObjectList, listener});
            return;
        }
        final List icRuntimeContexts = CardRequestObject.toDwIcRuntimeContextModelList(cardObjectList);
        if (icRuntimeContexts != null && icRuntimeContexts.size() > 0) {
            ApiConvertCallback<List<InteractiveCardModel>, List<InteractiveCardObject>> callback = new ApiConvertCallback<List<InteractiveCardModel>, List<InteractiveCardObject>>(listener) {
                private static transient IpChange $ipChange;

                @Override
                public List<InteractiveCardObject> convertDo(List<InteractiveCardModel> idlModels) {
                    if (AndroidInstantRuntime.support($ipChange, "1144445576")) {
                        return (List) $ipChange.ipc$dispatch("1144445576", new Object[]{this, idlModels});
                    }
                    // A count mismatch against the sent contexts is only logged; the models are
                    // still converted.
                    if (!(idlModels == null || idlModels.size() == icRuntimeContexts.size())) {
                        LogUtils.d("InteractiveCardApi", "innerGetInteractiveCardsV3 result size error");
                    }
                    return InteractiveCardObject.fromIdl(idlModels);
                }
            };
            DwIcQueryRequestModel requestModel = new DwIcQueryRequestModel();
            requestModel.icRuntimeContexts = icRuntimeContexts;
            getWaveService().getInteractiveCards(requestModel, callback);
        }
    }

    /**
     * Records the call with track(true) and sends the id list unchanged to the legacy service,
     * with no wave routing and no bizServer value.
     */
    @Deprecated
    public static void listInteractiveCards2(List<Long> cardIds, ApiEventListener<List<InteractiveCardObject>> listener) {
        if (AndroidInstantRuntime.support($ipChange, "1236471406")) {
            $ipChange.ipc$dispatch("1236471406", new Object[]{cardIds, listener});
            return;
        }
        DataTracker.getInstance().track(true);
        ApiConvertCallback<List<InteractiveCardModel>, List<InteractiveCardObject>> callback = new ApiConvertCallback<List<InteractiveCardModel>, List<InteractiveCardObject>>(listener) {
            private static transient IpChange $ipChange;

            @Override
            public List<InteractiveCardObject> convertDo(List<InteractiveCardModel> idlList) {
                if (AndroidInstantRuntime.support($ipChange, "-783827126")) {
                    return (List) $ipChange.ipc$dispatch("-783827126", new Object[]{this, idlList});
                }
                return InteractiveCardObject.fromIdl(idlList);
            }
        };
        getInteractiveCardService().listInteractiveCards(cardIds, callback);
    }

    /**
     * The offset is passed unchanged to the service, which returns one list model that is
     * converted in a single step.
     */
    public static void listMyInteractiveCards2(long offset, ApiEventListener<InteractiveCardListObject> listener) {
        if (AndroidInstantRuntime.support($ipChange, "1673858161")) {
            $ipChange.ipc$dispatch("1673858161", new Object[]{Long.valueOf(offset), listener});
            return;
        }
        ApiConvertCallback<InteractiveCardListModel, InteractiveCardListObject> callback = new ApiConvertCallback<InteractiveCardListModel, InteractiveCardListObject>(listener) {
            private static transient IpChange $ipChange;

            @Override
            public InteractiveCardListObject convertDo(InteractiveCardListModel idlModel) {
                if (AndroidInstantRuntime.support($ipChange, "-566328509")) {
                    return (InteractiveCardListObject) $ipChange.ipc$dispatch("-566328509", new Object[]{this, idlModel});
                }
                return InteractiveCardListObject.fromIdl(idlModel);
            }
        };
        getInteractiveCardService().listMyInteractiveCards(offset, callback);
    }

    /**
     * bizServer is attached before routing, so all three paths send it. interaction must not be
     * null, because its cardInstanceId is read first. The wave path is used only when the wave
     * service is enabled and isValidV3Param accepts the interaction.
     */
    public static void sendInteraction(UserInteractionObject interaction, ApiEventListener<InteractionResponseObject> listener) {
        if (AndroidInstantRuntime.support($ipChange, "1604419910")) {
            $ipChange.ipc$dispatch("1604419910", new Object[]{interaction, listener});
            return;
        }
        BaseRequestHandler<InteractionResponseModel> callback = new ApiConvertCallback<InteractionResponseModel, InteractionResponseObject>(listener) {
            private static transient IpChange $ipChange;

            @Override
            public InteractionResponseObject convertDo(InteractionResponseModel idlModel) {
                if (AndroidInstantRuntime.support($ipChange, "559511420")) {
                    return (InteractionResponseObject) $ipChange.ipc$dispatch("559511420", new Object[]{this, idlModel});
                }
                return InteractionResponseObject.fromIdl(idlModel);
            }
        };
        InteractiveCardObject cardObject = InteractiveCardDataCenter.getInstance().getCardObjectById(interaction.cardInstanceId);
        if (cardObject != null) {
            callback.put("bizServer", cardObject.bizServer);
        }
        if (!CardFeatureFlags.isWaveServiceEnabled() || !UserInteractionObject.isValidV3Param(interaction)) {
            UserInteractionModel interactionModel = UserInteractionObject.toIdl(interaction);
            // Reads context from the converted model, so toIdl must return a non-null model here;
            // the plain request is sent when the wave service is unavailable or the context has no
            // mapping.
            if (!CardFeatureFlags.isWaveServiceAvailable() || AtIdMappingParser.hasNoMappingInContext(interactionModel.context)) {
                getInteractiveCardService().sendInteractionRequest(interactionModel, callback);
                return;
            }
            LogUtils.d("InteractiveCardApi", "sendInteractionRequest context:" + interactionModel.context);
            getInteractiveCardService().authSendInteractionRequest(interactionModel, callback);
            return;
        }
        // The wave request is built from the original interaction object, not from the legacy IDL
        // model.
        DwUserInteractionReq idlRequest = UserInteractionObject.toDwUserInteractionReq(interaction);
        getWaveService().sendInteractionRequest(idlRequest, callback);
    }

    /**
     * Looked up through ServiceLocator on every call, with no caching in this class.
     */
    public static DingtalkWaveIService getWaveService() {
        if (AndroidInstantRuntime.support($ipChange, "600283433")) {
            return (DingtalkWaveIService) $ipChange.ipc$dispatch("600283433", new Object[0]);
        }
        return ServiceLocator.getService(DingtalkWaveIService.class);
    }

    public static InteractiveCardIService getInteractiveCardService() {
        if (AndroidInstantRuntime.support($ipChange, "1669400484")) {
            return (InteractiveCardIService) $ipChange.ipc$dispatch("1669400484", new Object[0]);
        }
        return ServiceLocator.getService(InteractiveCardIService.class);
    }

    /**
     * Always goes to the wave service, with no feature-flag check, and the request list is passed
     * unchanged.
     */
    public static void getCardDynamicData(List<InteractiveDynamicDataReqModel> dynamicRequestList, ApiEventListener<List<CardDynamicData2>> listener) {
        if (AndroidInstantRuntime.support($ipChange, "832156103")) {
            $ipChange.ipc$dispatch("832156103", new Object[]{dynamicRequestList, listener});
        } else {
            getWaveService().listCardDynamicDatas(dynamicRequestList, new ApiConvertCallback<List<InteractiveCardDynamicDataModel>, List<CardDynamicData2>>(listener) {
                private static transient IpChange $ipChange;

                @Override
                public List<CardDynamicData2> convertDo(List<InteractiveCardDynamicDataModel> dynamicDataModels) {
                    if (AndroidInstantRuntime.support($ipChange, "-38901721")) {
                        return (List) $ipChange.ipc$dispatch("-38901721", new Object[]{this, dynamicDataModels});
                    }
                    // All of the conversion, including any null handling, is left to
                    // CardDynamicData2.fromModels.
                    return CardDynamicData2.fromModels(dynamicDataModels);
                }
            });
        }
    }
}
