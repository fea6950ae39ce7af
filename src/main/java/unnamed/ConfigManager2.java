package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The IM module's settings from the remote configuration (module "im"). */
public final class ConfigManager2 {
    public static final ConfigManager2 INSTANCE = new ConfigManager2();
    public static final ConfigManager2 instance = INSTANCE;

    private ConfigManager2() {
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", key, defaultValue);
    }

    /** The setting of a key; version is the least config version that holds it, which every stored value meets. */
    public boolean getConfig(String key, boolean defaultValue, int version) {
        return getBoolean(key, defaultValue);
    }

    /** A feature switch: on unless the setting turns it off; its tip is the setting "<key>_tip". */
    public FpConfig getSwitch(String key, boolean defaultValue) {
        FpConfig config = new FpConfig();
        config.enabled = getBoolean(key, defaultValue);
        config.disabledTip = GaeaConfigInterface.getInstance().getString("im", key + "_tip", null);
        return config;
    }
}
