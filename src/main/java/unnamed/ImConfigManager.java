package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The IM module's settings from the remote configuration (module "im"). */
public final class ImConfigManager {
    public static final ImConfigManager INSTANCE = new ImConfigManager();
    public static final ImConfigManager instance = INSTANCE;

    private ImConfigManager() {
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", key, defaultValue);
    }

    /** The setting of a key; version is the least config version that holds it, which every stored value meets. */
    public boolean getConfig(String key, boolean defaultValue, int version) {
        return getBoolean(key, defaultValue);
    }

    /**
     * A feature switch: the one that the plugin of its slot ("<key>_fp_config_slot" of the IM's fp config
     * container) gives (a feature plugin's: on as it answers, no tip); without one, on unless the setting
     * turns it off, its tip the setting "<key>_tip".
     */
    public FpConfig getSwitch(String key, boolean defaultValue) {
        FpConfigPlugin plugin = PluginLookup.findPlugin(RawConfigManager.getInstance().getConfig(FP_CONFIG_CONTAINER),
                key + "_fp_config_slot", this, null, FpConfigPlugin.class, false);
        if (plugin != null) {
            return plugin.getFpConfig();
        }
        FpConfig config = new FpConfig();
        // a slot may hold a feature plugin instead, which tells only whether the feature is on
        FeaturePlugin feature = PluginLookup.findPlugin(RawConfigManager.getInstance().getConfig(FP_CONFIG_CONTAINER),
                key + "_fp_config_slot", this, null, FeaturePlugin.class, false);
        if (feature != null) {
            config.enabled = Boolean.TRUE.equals(feature.isConfigTrue());
            return config;
        }
        config.enabled = getBoolean(key, defaultValue);
        config.disabledTip = GaeaConfigInterface.getInstance().getString("im", key + "_tip", null);
        return config;
    }

    /** The IM's feature switches' slots, by switch key + "_fp_config_slot", as the plugin registry fills them. */
    public static final String FP_CONFIG_CONTAINER = "im_fp_config_container";
}
