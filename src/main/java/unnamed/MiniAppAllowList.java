/*
 * Decides whether a mini app id may run. Empty ids are refused and ids in a fixed list are
 * accepted. Any other id is accepted only in release running mode, when the switch
 * "mini_app_main_task_" plus the id is on in either of two gray-config sources.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

public class MiniAppAllowList {
    private static transient IpChange $ipChange;
    /**
     * Filled by the static block below. Because it is public and mutable, ids added elsewhere also
     * pass the contains check.
     */
    public static List<String> allowedAppIds;

    static {
        (allowedAppIds = new ArrayList<>())
                .add("2018082961119919");
        allowedAppIds
                .add("2019060665478539");
    }

    public static boolean isAllowedMiniApp(String appId) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1723358054")) {
            return (Boolean) change.ipc$dispatch("-1723358054", new Object[]{appId});
        }
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        if (allowedAppIds.contains(appId)) {
            return true;
        }
        String switchKey = StringUtils2.concat("mini_app_main_task_", appId);
        if (GrayConfig.getInstance().isEnabled(switchKey) && Doraemon.getRunningMode() == Doraemon.MODE_RELEASE) {
            return true;
        }
        return FeatureSwitch2.isGrayEnabled(switchKey) && Doraemon.getRunningMode() == Doraemon.MODE_RELEASE;
    }
}
