// Stand-in for the Nest wave card module (outside code: the card engine's cross-platform core).
// The app registers the module's settings and its processor; buildService then hands out the card
// service of a Nest instance. The service fetches cards from the app's server (the wave service's
// getInteractiveCards, through the app's RPC client) and has the app's processor format them; the
// native core's own caches, sync, card events and commands are not in this build (a command fails).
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

        Service(long nestHandle) {
            this.nestHandle = nestHandle;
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
                    format(toModels(cards), callBack);
                }

                @Override
                public void onException(String code, String reason) {
                    callBack.onFailure(new NestError(code, reason));
                }
            });
        }

        /** The core's commands (a card's events on its own backend) are not served in this build. */
        @Override
        public void sendCommand(WaveCardCommandParam param, WaveCardCommandCallBack callBack) {
            callBack.onFailure(new NestError("-1", "wave card command not served: " + (param == null ? null : param.command)));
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
}
