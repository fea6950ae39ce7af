package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

/** Opens the report page and hands it the report's parameters (logged; the page is not part of this program). */
public final class ReportBridge {
    private ReportBridge() {
    }

    public static void prepareReport(Activity activity, Bundle bundle) {
        RouterUtils.from(activity).to(bundle.getString("url"));
    }

    public static void reportEvent(String module, String event, boolean sticky, JSONObject params) {
        OneLiveLogger.log("report ", module, ".", event, ": ", params);
    }
}
