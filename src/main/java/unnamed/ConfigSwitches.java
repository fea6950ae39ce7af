package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Switches of the remote configuration under "feature_switch"; off unless set. */
public final class ConfigSwitches {
    private ConfigSwitches() {
    }

    public static boolean isEnabled(String key) {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", key, false);
    }
}
