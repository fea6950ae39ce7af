package com.alibaba.android.dingtalk.config.base;

import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;

/** The app configuration by ConfigKey; its values are kept with the remote configuration. */
public class ConfigInterface {
    /** The module under which ConfigKey values are kept. */
    public static final String MODULE_KEYS = "config";
    private static final ConfigInterface INSTANCE = new ConfigInterface();

    public static ConfigInterface getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(ConfigKey key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue(MODULE_KEYS, key.key(), defaultValue);
    }

    public String getString(ConfigKey key, String defaultValue) {
        return GaeaConfigInterface.getInstance().getString(MODULE_KEYS, key.key(), defaultValue);
    }

    public boolean getBooleanValue(ConfigKey key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }
}
