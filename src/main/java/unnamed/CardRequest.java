package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A card's event as its schema or template states it: the event type ("openLink",
 * "callNativeHandler", "sendCardRequest", "eventChain"), its arguments, extra data and tracking info.
 */
public class CardRequest {
    public String eventType;
    public JSONObject arguments;
    public JSONObject extra;
    public JSONObject trackInfo;

    /** The event that the JSON states; an empty event for null. */
    public static CardRequest parse(JSONObject json) {
        CardRequest request = new CardRequest();
        if (json != null) {
            request.eventType = json.getString("eventType");
            request.arguments = json.getJSONObject("arguments");
            request.extra = json.getJSONObject("extra");
            request.trackInfo = json.getJSONObject("trackInfo");
        }
        return request;
    }

    public static CardRequest fromJson(JSONObject json) {
        return parse(json);
    }
}
