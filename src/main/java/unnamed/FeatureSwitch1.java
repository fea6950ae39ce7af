package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Feature switches, as the remote configuration hands them down under "feature_switch". */
public final class FeatureSwitch1 {
    private static final FeatureSwitch1 INSTANCE = new FeatureSwitch1();

    private FeatureSwitch1() {
    }

    public static FeatureSwitch1 getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", key, defaultValue);
    }
}
