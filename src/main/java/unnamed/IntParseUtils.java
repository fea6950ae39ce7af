package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.dingtalk.nest.wave_card.WaveCardModel;

import java.util.Map;

/** Helpers of the wave cards' requests. */
public final class IntParseUtils {
    private IntParseUtils() {
    }

    /** The params of a card's format request: its view data and the widget that renders it, as JSON. */
    public static String buildParams(WaveCardModel model, CardRenderParams renderParams) {
        JSONObject params = new JSONObject();
        Map<String, String> viewData = model.getCardViewData();
        if (viewData != null) {
            params.put("cardData", viewData.get("cardData"));
            params.put("cardPrivateData", viewData.get("cardPrivateData"));
        }
        params.put("cardInstanceId", model.getCardInstanceId());
        params.put("miniAppId", renderParams.miniAppId);
        params.put("widgetName", renderParams.widgetName);
        params.put("type", renderParams.type);
        return params.toJSONString();
    }

    /** The text's number, or the fallback where it is none. */
    public static int parseIntOrDefault(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The card as the service holds it in memory, or null. */
    public static WaveCardModel getCardModel(com.dingtalk.nest.wave_card.ServiceWaveCard service, com.dingtalk.nest.wave_card.WaveCardParam param) {
        return service == null ? null : service.getCachedCardModel(param);
    }

    /** Stores the card's local data in the service, then has the controller redraw the card's widgets. */
    public static void submitCard(String localData, com.dingtalk.nest.wave_card.ServiceWaveCard service, final WaveCardController controller,
                                  long cardId, com.dingtalk.nest.wave_card.WaveCardParam param) {
        java.util.HashMap<String, String> data = new java.util.HashMap<>();
        data.put("localData", localData);
        service.sendAction(new com.dingtalk.nest.wave_card.WaveCardActionParam(cardId, "localData", data, param, null),
                new com.dingtalk.nest.wave_card.WaveCardModelCallBack() {
                    @Override
                    public void onSucceed(WaveCardModel model, boolean isUpdateUi) {
                        if (controller != null && model != null && isUpdateUi) {
                            controller.refreshWidgetsByKey(model.getCardUniqueKey());
                        }
                    }

                    @Override
                    public void onFailure(com.dingtalk.nest.core.NestError error) {
                        Logger.d("IntParseUtils", "submitCard failed: ", String.valueOf(error));
                    }
                });
    }

    /**
     * The interaction request that a card's data asks for (actionId, actionType, actionData, the
     * request status key, the toast mode and texts); null without an actionId.
     */
    public static ActionRequestParam parseActionRequestParam(long cardId, JSONObject data) {
        if (data == null || data.getString("actionId") == null) {
            return null;
        }
        ActionRequestParam param = new ActionRequestParam();
        param.cardId = cardId;
        param.actionId = data.getString("actionId");
        param.actionType = JsonMapConverter.getInt(data, "actionType", 0);
        Object actionData = data.get("actionData");
        param.actionData = actionData == null ? null : actionData.toString();
        param.requestStatusKey = data.getString("requestStatusKey");
        param.beginActionText = data.getString("beginActionText");
        param.successActionText = data.getString("successActionText");
        param.toastMode = JsonMapConverter.getInt(data, "toastMode", 0);
        return param;
    }

    /** The widget param of a card's view. */
    public static WidgetParam createWidgetParam(WaveCardModel model, CardRenderParams renderParams) {
        return new WidgetParam();
    }

    /** What the mini widget renders: the view's unique id, the card's mini app, widget, data, local data and size. */
    public static JSONObject createSdkParams(WaveCardModel model, CardRenderParams renderParams) {
        JSONObject params = new JSONObject();
        params.put("uniqueId", renderParams.uniqueId);
        params.put("miniAppId", model != null && model.getMiniAppId() != null ? model.getMiniAppId() : renderParams.miniAppId);
        params.put("widgetName", model != null && model.getWidgetName() != null ? model.getWidgetName() : renderParams.widgetName);
        params.put("width", renderParams.width);
        params.put("height", renderParams.height);
        if (model != null) {
            params.put("cardInstanceId", model.getCardInstanceId());
            params.put("version", model.getVersion());
            Map<String, String> viewData = model.getCardViewData();
            if (viewData != null) {
                for (String key : new String[]{"cardData", "cardPrivateData", "localData", "formatData"}) {
                    params.put(key, viewData.get(key));
                }
            }
        }
        return params;
    }

    public static void logModel(String tag, WaveCardModel model, String step) {
        Logger.d(tag, step, ": ", model == null ? "no card" : "card " + model.getCardInstanceId() + " v" + model.getVersion());
    }
}
