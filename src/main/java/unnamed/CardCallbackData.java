package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.search.interactive.ISearchInteractiveCardInfo;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * What a search card hands back when it is tapped: the URL to open ("url"), and how the click is
 * tracked ("clickTrace" with "clickArgs", or the result's "subEventId").
 */
public class CardCallbackData {
    private final JSONObject data;
    private final ISearchInteractiveCardInfo info;

    public CardCallbackData(JSONObject data, ISearchInteractiveCardInfo info) {
        this.data = data;
        this.info = info;
    }

    public boolean isValid() {
        return data != null && !TextUtils.isEmpty(data.getString("url"));
    }

    /** Opens the card's URL. */
    public void perform(Activity activity) {
        WebViewInterface.getInstance().openUrl(activity, data.getString("url"), null);
    }

    public String getClickTrace() {
        return data == null ? null : data.getString("clickTrace");
    }

    public Map<String, String> getClickArgs() {
        return MapUtils.toStringMap(data == null ? null : data.getJSONObject("clickArgs"));
    }

    public String getSubEventId() {
        return data == null ? null : data.getString("subEventId");
    }
}
