package com.alibaba.dingtalk.launcherbase;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The main module's flags and texts, read from the remote configuration by module and key. */
public class MainModuleInterface {
    private static final MainModuleInterface INSTANCE = new MainModuleInterface();

    public static MainModuleInterface getInstance() {
        return INSTANCE;
    }

    public boolean checkFlag(String module, String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue(module, key, defaultValue);
    }

    public String selectText(String module, String key, String defaultValue) {
        return GaeaConfigInterface.getInstance().getString(module, key, defaultValue);
    }
}
