package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Feature switches, as the remote configuration hands them down under "feature_switch".
 */
public class FeatureSwitch2 {
    public static boolean isGrayEnabled(String key) {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", key, false);
    }

    public static boolean isEnabled(String key) {
        return isGrayEnabled(key);
    }

    public static boolean isSwitchOn(String key) {
        return isGrayEnabled(key);
    }

    public static boolean isSwitchEnabled(String key) {
        return isGrayEnabled(key);
    }

    public static String getString(String key, String defaultValue) {
        return GaeaConfigInterface.getInstance().getString("feature_switch", key, defaultValue);
    }

    public static boolean isFeatureEnabled(String key) {
        return isGrayEnabled(key);
    }

    public static boolean isExperimentEnabled(String key) {
        return isGrayEnabled(key);
    }

    public static boolean isGaEnabled(String key) {
        return isGrayEnabled(key);
    }
}
