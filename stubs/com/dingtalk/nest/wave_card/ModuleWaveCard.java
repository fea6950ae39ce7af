// Stand-in for the Nest wave card module (outside code: the card engine's cross-platform core).
// The app registers the module's settings and its processor; buildService then hands out the card
// service of a Nest instance. The service fetches cards from the app's server (the wave service's
// getInteractiveCards, through the app's RPC client) and has the app's processor format them. It
// holds the fetched cards in memory, applies a shown card's actions to them and sends its
// interaction requests to the wave service, also as the command "execEvent"; the native core's sync,
// event chains and other commands are not in this build (they fail).
package com.dingtalk.nest.wave_card;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwIcQueryRequestModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwIcRuntimeContextModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.DingtalkWaveIService;
import com.dingtalk.nest.core.NestError;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleWaveCard {
    private static final ModuleWaveCard INSTANCE = new ModuleWaveCard();
    private static volatile WaveCardConfig config;
    private static volatile WaveCardModelProcessor processor;

    public static ModuleWaveCard getInstance() {
        return INSTANCE;
    }

    public static void registerModule(WaveCardConfig moduleConfig) {
        config = moduleConfig;
    }

    public static void registerCardModelProcessor(WaveCardModelProcessor modelProcessor) {
        processor = modelProcessor;
    }

    /** The card service of the Nest instance; null until the module is registered. */
    public ServiceWaveCard buildService(long nestHandle) {
        return config == null ? null : new Service(nestHandle);
    }

    private static final class Service extends ServiceWaveCard {
        private final long nestHandle;

        /** The cards the service holds in memory, by card id, and the request each was fetched with. */
        private final java.util.concurrent.ConcurrentHashMap<Long, WaveCardModel> models = new java.util.concurrent.ConcurrentHashMap<>();
        private final java.util.concurrent.ConcurrentHashMap<Long, WaveCardParam> requests = new java.util.concurrent.ConcurrentHashMap<>();
        private final java.util.concurrent.CopyOnWriteArrayList<WaveCardModelChangeListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The cards whose views are shown. */
        private final java.util.Set<Long> shown = java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<Long, Boolean>());

        Service(long nestHandle) {
            this.nestHandle = nestHandle;
        }

        private void hold(ArrayList<WaveCardModel> fetched, ArrayList<WaveCardParam> params) {
            for (WaveCardParam param : params) {
                requests.put(param.cardInstanceId, param);
            }
            for (WaveCardModel model : fetched) {
                WaveCardModel held = models.get(model.cardInstanceId);
                // The card's local state (its local data and lock) outlives a fetch of its server data.
                if (held != null) {
                    for (String key : new String[]{"localData", "isLocked", "lockExpiredTime"}) {
                        if (held.cardViewData.containsKey(key) && !model.cardViewData.containsKey(key)) {
                            model.cardViewData.put(key, held.cardViewData.get(key));
                        }
                    }
                }
                WaveCardParam param = requests.get(model.cardInstanceId);
                model.cardUniqueKey = param == null ? String.valueOf(model.cardInstanceId)
                        : param.spaceTypeCode + "_" + param.spaceId + "_" + model.cardInstanceId;
                models.put(model.cardInstanceId, model);
            }
        }

        @Override
        public WaveCardModel getCachedCardModel(WaveCardParam param) {
            WaveCardModel model = param == null ? null : models.get(param.cardInstanceId);
            if (model != null) {
                expireLock(model);
            }
            return model;
        }

        /** A lock with an expiry time (milliseconds) that has passed is over. */
        private static void expireLock(WaveCardModel model) {
            String expiry = model.cardViewData.get("lockExpiredTime");
            if ("1".equals(model.cardViewData.get("isLocked")) && expiry != null) {
                try {
                    if (Long.parseLong(expiry.trim()) <= System.currentTimeMillis()) {
                        model.cardViewData.put("isLocked", "0");
                    }
                } catch (NumberFormatException e) {
                    // a lock without a readable expiry holds until it is unlocked
                }
            }
        }

        @Override
        public void sendAction(WaveCardActionParam param, WaveCardModelCallBack callBack) {
            WaveCardModel model = models.get(param.cardInstanceId);
            if (model == null) {
                callBack.onFailure(new NestError("404", "card not held: " + param.cardInstanceId));
                return;
            }
            HashMap<String, String> data = param.data == null ? new HashMap<String, String>() : param.data;
            if ("localData".equals(param.actionType)) {
                model.cardViewData.put("localData", data.get("localData"));
            } else if ("lockCard".equals(param.actionType)) {
                model.cardViewData.put("isLocked", "1");
                org.json.JSONObject lock = null;
                try {
                    lock = new org.json.JSONObject(data.get("lockCard") == null ? "{}" : data.get("lockCard"));
                } catch (org.json.JSONException e) {
                    // a lock without its details has no expiry
                }
                String timeout = lock == null ? null : lock.optString("timeout", null);
                if (timeout == null) {
                    model.cardViewData.remove("lockExpiredTime");
                } else {
                    model.cardViewData.put("lockExpiredTime", timeout);
                }
            } else if ("unlockCard".equals(param.actionType)) {
                model.cardViewData.put("isLocked", "0");
            } else if ("formatData".equals(param.actionType)) {
                model.cardViewData.put("formatData", data.get("formatData"));
                model.cardViewData.put("formatStatus", data.get("formatStatus"));
            } else {
                // The core's own event chains (a card's events on its backend) are not served here.
                callBack.onFailure(new NestError("-1", "wave card action not served: " + param.actionType));
                return;
            }
            callBack.onSucceed(model, true);
        }

        @Override
        public void sendInteractionRequest(final WaveCardParam param, HashMap<String, String> data, final WaveCardModelCallBack callBack) {
            com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwUserInteractionReq request =
                    new com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.DwUserInteractionReq();
            request.actionId = data.get("actionId");
            request.actionData = data.get("actionData");
            String actionType = data.get("actionType");
            request.actionType = actionType == null ? null : Long.valueOf(actionType);
            request.runtimeContext = new DwIcRuntimeContextModel();
            request.runtimeContext.cardInstanceId = param.cardInstanceId;
            request.runtimeContext.spaceTypeCode = param.spaceTypeCode;
            request.runtimeContext.spaceId = param.spaceId;
            request.runtimeContext.spaceContext = param.spaceContext;
            unnamed.ServiceLocator.get(DingtalkWaveIService.class).sendInteractionRequest(request,
                    new RequestHandler<com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractionResponseModel>() {
                @Override
                public void onSuccess(com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractionResponseModel response) {
                    List<InteractiveCardModel> cards = new ArrayList<>();
                    if (response != null && response.card != null) {
                        cards.add(response.card);
                    }
                    final ArrayList<WaveCardParam> params = new ArrayList<>();
                    params.add(param);
                    format(toModels(cards), new WaveCardModelListCallBack() {
                        @Override
                        public void onSucceed(ArrayList<WaveCardModel> fetched) {
                            hold(fetched, params);
                            callBack.onSucceed(fetched.isEmpty() ? models.get(param.cardInstanceId) : fetched.get(0), !fetched.isEmpty());
                        }

                        @Override
                        public void onFailure(NestError error) {
                            callBack.onFailure(error);
                        }
                    });
                }

                @Override
                public void onException(String code, String reason) {
                    callBack.onFailure(new NestError(code, reason));
                }
            });
        }

        @Override
        public void addCardListener(WaveCardModelChangeListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void removeCardListener(WaveCardModelChangeListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void cardWillAppear(WaveCardParam param) {
            if (param != null) {
                shown.add(param.cardInstanceId);
            }
        }

        @Override
        public void cardDidDisappear(WaveCardParam param) {
            if (param != null) {
                shown.remove(param.cardInstanceId);
            }
        }

        @Override
        public void clearCardMemoryLocalGeneratedData(WaveCardSpaceInfo spaceInfo, WaveCardModelCallBack callBack) {
            for (WaveCardParam param : requests.values()) {
                if (spaceInfo != null && java.util.Objects.equals(spaceInfo.spaceId, param.spaceId)
                        && java.util.Objects.equals(spaceInfo.spaceTypeCode, param.spaceTypeCode)) {
                    WaveCardModel model = models.get(param.cardInstanceId);
                    if (model != null) {
                        model.cardViewData.remove("localData");
                    }
                }
            }
        }

        @Override
        public void asyncFetchCardInfoList(final ArrayList<WaveCardParam> params, final WaveCardModelListCallBack callBack) {
            DwIcQueryRequestModel query = new DwIcQueryRequestModel();
            query.icRuntimeContexts = new ArrayList<>();
            for (WaveCardParam param : params) {
                DwIcRuntimeContextModel context = new DwIcRuntimeContextModel();
                context.cardInstanceId = param.cardInstanceId;
                context.spaceTypeCode = param.spaceTypeCode;
                context.spaceId = param.spaceId;
                context.spaceContext = param.spaceContext;
                query.icRuntimeContexts.add(context);
            }
            unnamed.ServiceLocator.get(DingtalkWaveIService.class).getInteractiveCards(query, new RequestHandler<List<InteractiveCardModel>>() {
                @Override
                public void onSuccess(List<InteractiveCardModel> cards) {
                    format(toModels(cards), new WaveCardModelListCallBack() {
                        @Override
                        public void onSucceed(ArrayList<WaveCardModel> fetched) {
                            hold(fetched, params);
                            callBack.onSucceed(fetched);
                        }

                        @Override
                        public void onFailure(NestError error) {
                            callBack.onFailure(error);
                        }
                    });
                }

                @Override
                public void onException(String code, String reason) {
                    callBack.onFailure(new NestError(code, reason));
                }
            });
        }

        /**
         * The core's commands: "execEvent" (its arguments' "event" with the card's "cardParam") sends the
         * event's action (actionId, actionType, actionData) on the card to the server and answers with the
         * card's new data as "content"; the core's other commands are not served in this build.
         */
        @Override
        public void sendCommand(WaveCardCommandParam param, final WaveCardCommandCallBack callBack) {
            if (param == null || !"execEvent".equals(param.command)) {
                callBack.onFailure(new NestError("-1", "wave card command not served: " + (param == null ? null : param.command)));
                return;
            }
            org.json.JSONObject event;
            org.json.JSONObject card;
            try {
                org.json.JSONObject arguments = new org.json.JSONObject(param.arguments);
                event = arguments.getJSONObject("event");
                card = arguments.getJSONObject("cardParam");
            } catch (org.json.JSONException e) {
                callBack.onFailure(new NestError("400", "execEvent without its event and card: " + e.getMessage()));
                return;
            }
            WaveCardParam target = new WaveCardParam(card.optLong("cardInstanceId"), card.optString("spaceTypeCode", null),
                    card.optString("spaceId", null), null, null, null);
            HashMap<String, String> data = new HashMap<>();
            data.put("actionId", event.optString("actionId", null));
            data.put("actionType", event.has("actionType") ? event.optString("actionType") : null);
            data.put("actionData", event.has("actionData") ? event.opt("actionData").toString() : null);
            sendInteractionRequest(target, data, new WaveCardModelCallBack() {
                @Override
                public void onSucceed(WaveCardModel model, boolean isUpdateUi) {
                    org.json.JSONObject result = new org.json.JSONObject();
                    try {
                        result.put("content", model == null ? null : model.cardViewData.get("cardData"));
                    } catch (org.json.JSONException e) {
                        // a string value always goes in
                    }
                    callBack.onSucceed(result.toString());
                }

                @Override
                public void onFailure(NestError error) {
                    callBack.onFailure(error);
                }
            });
        }

        private static ArrayList<WaveCardModel> toModels(List<InteractiveCardModel> cards) {
            ArrayList<WaveCardModel> models = new ArrayList<>();
            if (cards != null) {
                for (InteractiveCardModel card : cards) {
                    WaveCardModel model = new WaveCardModel();
                    model.cardInstanceId = card.cardInstanceId == null ? 0L : card.cardInstanceId;
                    model.miniAppId = card.miniAppId;
                    model.widgetName = card.widgetName;
                    model.version = card.version == null ? 0L : card.version;
                    model.createTime = card.createTime == null ? 0L : card.createTime;
                    model.cardViewData.put("cardData", card.cardData);
                    model.cardViewData.put("cardPrivateData", card.privateCardData);
                    // a card with a Durbo layout carries it in its extension "schemaData"
                    if (card.extension != null && card.extension.get("schemaData") != null) {
                        model.schemaData = card.extension.get("schemaData");
                        model.schemaDataVersion = model.version;
                    }
                    models.add(model);
                }
            }
            return models;
        }

        /** Has the app's processor format the cards (keyed by card id); a card it can't format is kept as fetched. */
        private static void format(final ArrayList<WaveCardModel> models, final WaveCardModelListCallBack callBack) {
            WaveCardModelProcessor modelProcessor = processor;
            if (modelProcessor == null || models.isEmpty()) {
                callBack.onSucceed(models);
                return;
            }
            HashMap<String, WaveCardModel> byKey = new HashMap<>();
            for (WaveCardModel model : models) {
                byKey.put(String.valueOf(model.cardInstanceId), model);
            }
            modelProcessor.processModelList(byKey, new HashMap<String, String>(), new WaveCardModelProcessorCallBack() {
                @Override
                public void onSucceed(HashMap<String, HashMap<String, String>> viewDataByKey) {
                    for (WaveCardModel model : models) {
                        Map<String, String> viewData = viewDataByKey == null ? null : viewDataByKey.get(String.valueOf(model.cardInstanceId));
                        if (viewData != null) {
                            model.cardViewData.putAll(viewData);
                        }
                    }
                    callBack.onSucceed(models);
                }

                @Override
                public void onFailure(NestError error) {
                    callBack.onSucceed(models);
                }
            });
        }
    }

    /** A card's event, as the rendered card raises it: the core hands it to the app's processor, which finds its handler by the event's context. */
    public static void triggerCardEvent(WaveCardEventInfo eventInfo, WaveCardEventCallBack callBack) {
        WaveCardModelProcessor modelProcessor = processor;
        if (modelProcessor == null) {
            callBack.onFailure(null, new NestError("-1", "wave card module not registered"));
            return;
        }
        modelProcessor.onTriggerCardEvent(eventInfo, callBack);
    }
}
