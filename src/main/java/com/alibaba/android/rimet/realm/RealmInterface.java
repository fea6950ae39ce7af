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
    /** Whether the realm's exclusive-user strategies are on. */
    public boolean isStrategyEnabled() {
        return isRealmEnabled() && GaeaConfigInterface.getInstance().getBooleanValue("realm", "strategy_enabled", false);
    }

    /** Asks the strategy named strategyId whether it stops the action; a strategy that forbids the function stops it. */
    public void intercept(String hookId, String strategyId, com.alibaba.android.rimet.realm.strategy.StrategyContext context,
            com.alibaba.android.rimet.realm.strategy.InterceptListener listener) {
        listener.onInterceptResult(!isFunctionEnabled(strategyId, true));
    }

    /** Whether the org is one of the realm's orgs ("org_<id>" in the realm's config). */
    public boolean isRealmOrg(long orgId) {
        return isRealmEnabled() && GaeaConfigInterface.getInstance().getBooleanValue("realm", "org_" + orgId, false);
    }

    /** Answers whether the realm's file control applies to the space file. */
    public void checkFileControl(com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo dentry, com.alibaba.wukong.Callback<Boolean> callback) {
        callback.onSuccess(isRealmEnabled());
    }

    public boolean getBooleanSetting(String key, boolean defaultValue) {
        return isFunctionEnabled(key, defaultValue);
    }

    public String getStringSetting(String key, String defaultValue) {
        String value = isRealmEnabled() ? GaeaConfigInterface.getInstance().getString("realm", key, null) : null;
        return value == null ? defaultValue : value;
    }

    /** Whether mail is on: yes, unless the realm is on and its rule forbids it. */
    public boolean isMailEnabled() {
        return isFunctionEnabled("mail", true);
    }
}
