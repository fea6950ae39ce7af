package com.alibaba.android.dingtalkbase.tools;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The cloud settings of the user, by module and key: the user's own setting, else the remote configuration's. */
public final class CloudSettingMemCache {
    private static final CloudSettingMemCache INSTANCE = new CloudSettingMemCache();

    private CloudSettingMemCache() {
    }

    public static CloudSettingMemCache getInstance() {
        return INSTANCE;
    }

    /** Null when the setting was never set. */
    public String getValue(String module, String key) {
        com.alibaba.wukong.settings.CloudSetting setting = com.alibaba.wukong.im.IMEngine
                .getIMService(com.alibaba.wukong.settings.CloudSettingService.class).getSetting(module, key);
        return setting != null ? setting.getValue() : GaeaConfigInterface.getInstance().getString(module, key, null);
    }

    /** Hears that a cached setting changed. */
    public interface CacheChangedListener {
        default void onCacheChanged(String module, String key) {
        }

        /** The setting's value changed from the old to the new (source 0: set in this app). */
        default void onValueChange(String namespace, String key, String oldValue, String newValue, int source) {
        }

        default void onStatusChange(String namespace, String key, int newStatus, int oldStatus) {
        }
    }

    private final java.util.List<CacheChangedListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addCacheChangedListener(CacheChangedListener listener) {
        listeners.add(listener);
    }

    public void removeCacheChangedListener(CacheChangedListener listener) {
        listeners.remove(listener);
    }

    /** Keeps the setting as a cloud setting and tells the listeners. */
    public void putValue(String module, String key, String value, com.alibaba.wukong.settings.CloudSetting.EffectScopeType scope) {
        String oldValue = getValue(module, key);
        com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.settings.CloudSettingService.class)
                .updateString(module, key, value, scope, null);
        for (CacheChangedListener listener : listeners) {
            listener.onCacheChanged(module, key);
            listener.onValueChange(module, key, oldValue, value, 0);
        }
    }

    /** The setting, or null when it was never set. */
    public String getString(String module, String key) {
        return getValue(module, key);
    }
}
