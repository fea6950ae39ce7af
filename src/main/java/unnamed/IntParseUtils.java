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
}
