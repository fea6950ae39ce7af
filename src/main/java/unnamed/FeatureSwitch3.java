package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Feature switches, as the remote configuration hands them down under "feature_switch"; off unless set. */
public final class FeatureSwitch3 {
    private static final FeatureSwitch3 INSTANCE = new FeatureSwitch3();

    private FeatureSwitch3() {
    }

    public static FeatureSwitch3 getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", key, defaultValue);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }

    public boolean isSwitchOn(String key) {
        return getBoolean(key, false);
    }
    /** Whether pictures can take collaborative marks. */
    public static boolean isMarkEnabled() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().getBoolean("im", "tangle_mark_enabled", false);
    }
    /** Whether collaborative marks are on (see isMarkEnabled). */
    public static boolean isEnabled() {
        return isMarkEnabled();
    }
}
