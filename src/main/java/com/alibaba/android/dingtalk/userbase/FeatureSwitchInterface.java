package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The user's feature switches (module "feature" of the remote configuration); off unless set. */
public class FeatureSwitchInterface {
    public static final String MODULE = "feature";
    private static final FeatureSwitchInterface INSTANCE = new FeatureSwitchInterface();

    public static FeatureSwitchInterface getInstance() {
        return INSTANCE;
    }

    public boolean isFeatureOn(String feature) {
        return GaeaConfigInterface.getInstance().getBooleanValue(MODULE, feature, false);
    }

    /** The feature's switch, or the default when it is not set. */
    public boolean isEnabled(String feature, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue(MODULE, feature, defaultValue);
    }

    public static FeatureSwitchInterface getInterfaceImpl() {
        return getInstance();
    }

    public boolean isEnabled(String feature) {
        return isFeatureOn(feature);
    }
}
