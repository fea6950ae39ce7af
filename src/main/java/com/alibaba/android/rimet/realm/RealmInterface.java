package com.alibaba.android.rimet.realm;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The enterprise realm's rules: whether the realm is on, and which functions it allows. */
public class RealmInterface {
    private static final RealmInterface INSTANCE = new RealmInterface();

    public static RealmInterface getInstance() {
        return INSTANCE;
    }

    public boolean isRealmEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("realm", "enabled", false);
    }

    /** A function is allowed unless the realm is on and its rule forbids it. */
    public boolean isFunctionEnabled(String function, boolean defaultValue) {
        return !isRealmEnabled() || GaeaConfigInterface.getInstance().getBooleanValue("realm", function, defaultValue);
    }
}
