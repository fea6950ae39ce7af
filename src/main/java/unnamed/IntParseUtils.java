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
            params.put("privateData", viewData.get("privateData"));
        }
        params.put("cardInstanceId", model.getCardInstanceId());
        params.put("miniAppId", renderParams.miniAppId);
        params.put("widgetName", renderParams.widgetName);
        params.put("type", renderParams.type);
        return params.toJSONString();
    }
}
