package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.circle.profession.interactive.PCCardInfo;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.fastjson.JSONObject;

/**
 * What a circle card asks for when it hands data back: a page to open ("url"), and an event for
 * the feed ("eventName" with "eventData"), which carries the post's unique id.
 */
public class CardActionHandler {
    private final JSONObject data;
    private final PCCardInfo cardInfo;

    public CardActionHandler(JSONObject data, PCCardInfo cardInfo) {
        this.data = data;
        this.cardInfo = cardInfo;
    }

    public boolean isValid() {
        return data != null && (!TextUtils.isEmpty(data.getString("url")) || !TextUtils.isEmpty(getEventName()));
    }

    public void handle(Activity activity) {
        String url = data.getString("url");
        if (!TextUtils.isEmpty(url)) {
            WebViewInterface.getInstance().openUrl(activity, url, null);
        }
    }

    public String getEventName() {
        return data == null ? null : data.getString("eventName");
    }

    public JSONObject getEventData() {
        JSONObject eventData = data.getJSONObject("eventData");
        JSONObject result = eventData != null ? eventData : new JSONObject();
        if (cardInfo != null) {
            result.put("uniqueId", cardInfo.getUniqueId());
        }
        return result;
    }
}
