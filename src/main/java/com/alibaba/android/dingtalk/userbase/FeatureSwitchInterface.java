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
}
