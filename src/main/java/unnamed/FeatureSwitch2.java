package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Feature switches, as the remote configuration hands them down under "feature_switch".
 */
public class FeatureSwitch2 {
    public static boolean isGrayEnabled(String key) {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", key, false);
    }
}
