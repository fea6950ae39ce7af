package com.alibaba.android.dingtalk.config.base;

import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote configuration: values by module and key, as the server hands them down. A key that
 * the server has not set reads as the caller's default.
 */
public class GaeaConfigInterface {
    /** The module under which GaeaConfigKey values are kept. */
    public static final String MODULE_KEYS = "gaea";
    private static final GaeaConfigInterface INSTANCE = new GaeaConfigInterface();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static GaeaConfigInterface getInstance() {
        return INSTANCE;
    }

    /** Stores a value that the server handed down; null removes it. */
    public void update(String module, String key, String value) {
        if (value == null) {
            values.remove(module + "/" + key);
        } else {
            values.put(module + "/" + key, value);
        }
    }

    public String getString(String module, String key, String defaultValue) {
        String value = values.get(module + "/" + key);
        return value == null ? defaultValue : value;
    }

    public String getStringValue(String module, String key, String defaultValue, boolean cached) {
        return getString(module, key, defaultValue);
    }

    public boolean getBooleanValue(String module, String key, boolean defaultValue) {
        String value = values.get(module + "/" + key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public boolean getBoolean(String module, String key, boolean defaultValue, boolean cached) {
        return getBooleanValue(module, key, defaultValue);
    }

    /** A value that may be set for some ids only, as "id,id,..."; a plain true or false holds for all. */
    public boolean getBooleanById(String module, String key, long id, boolean defaultValue) {
        String value = values.get(module + "/" + key);
        if (value == null) {
            return defaultValue;
        }
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.parseBoolean(value);
        }
        for (String part : value.split(",")) {
            if (part.trim().equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    public boolean getKeyBoolean(GaeaConfigKey key, boolean defaultValue) {
        return getBooleanValue(MODULE_KEYS, key.key(), defaultValue);
    }

    public boolean getKeyBooleanById(GaeaConfigKey key, long id, boolean defaultValue) {
        return getBooleanById(MODULE_KEYS, key.key(), id, defaultValue);
    }

    /** A switch of a group of keys (the module); the same store as getBoolean. */
    public boolean getGroupSwitch(String module, String key, boolean defaultValue, boolean cached) {
        return getBooleanValue(module, key, defaultValue);
    }

    public boolean getKeySwitch(GaeaConfigKey key, boolean defaultValue) {
        return getKeyBoolean(key, defaultValue);
    }

    public boolean getBoolean(GaeaConfigKey key, boolean defaultValue) {
        return getKeyBoolean(key, defaultValue);
    }

    private final Map<String, java.util.List<com.alibaba.dingtalk.gaea.config.ConfigChangeListener>> changeListeners = new ConcurrentHashMap<>();

    public boolean getBooleanConfig(String domain, String name, boolean defaultValue) {
        return getBooleanValue(domain, name, defaultValue);
    }

    public boolean readBooleanConfig(String domain, String name, boolean defaultValue, boolean cached) {
        return getBooleanValue(domain, name, defaultValue);
    }

    /** Calls the listener each time a value of that domain and name is written. */
    public void addConfigChangeListener(String domain, String name, com.alibaba.dingtalk.gaea.config.ConfigChangeListener listener) {
        changeListeners.computeIfAbsent(domain + "/" + name, key -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(listener);
    }

    /** Writes a value of the user's own config, then tells the listeners of that name and the caller. */
    public void setBooleanConfig(String domain, String name, boolean value, com.alibaba.dingtalk.gaea.config.ConfigUpdateResultListener listener) {
        update(domain, name, String.valueOf(value));
        java.util.List<com.alibaba.dingtalk.gaea.config.ConfigChangeListener> listeners = changeListeners.get(domain + "/" + name);
        if (listeners != null) {
            for (com.alibaba.dingtalk.gaea.config.ConfigChangeListener changeListener : listeners) {
                changeListener.onChanged(domain, name, null);
            }
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public boolean getBoolean(String module, String key, boolean defaultValue) {
        return getBooleanValue(module, key, defaultValue);
    }

    public boolean getBooleanConfig(String module, String key, boolean defaultValue, boolean cached) {
        return getBooleanValue(module, key, defaultValue);
    }

    public String getStringConfig(String module, String key, String defaultValue, boolean cached) {
        return getString(module, key, defaultValue);
    }

    public boolean getSwitch(GaeaConfigKey key, boolean defaultValue) {
        return getKeyBoolean(key, defaultValue);
    }

    public boolean isEnabled(GaeaConfigKey key, boolean defaultValue) {
        return getKeyBoolean(key, defaultValue);
    }

    /** Whether a gray feature of a module is open; the default when it was never set. */
    public boolean isGrayFeatureOpen(String module, String key, boolean defaultValue) {
        return getBooleanValue(module, key, defaultValue);
    }

    /** As isGrayFeatureOpen; constant asks for the value to hold for the whole run, which every value here does. */
    public boolean isGrayFeatureOpenConstant(String module, String key, boolean defaultValue, boolean constant) {
        return getBooleanValue(module, key, defaultValue);
    }

    public boolean getModuleBoolean(String module, String key, boolean defaultValue) {
        return getBooleanValue(module, key, defaultValue);
    }

    public String getModuleString(String module, String key, String defaultValue) {
        return getString(module, key, defaultValue);
    }

    public String getString(GaeaConfigKey key, String defaultValue) {
        return getString(MODULE_KEYS, key.key(), defaultValue);
    }

    /** As addConfigChangeListener: the listener hears each write of that module and key. */
    public void addConfigListener(String module, String key, com.alibaba.dingtalk.gaea.config.ConfigChangeListener listener) {
        addConfigChangeListener(module, key, listener);
    }

    /** As getBooleanValue; every value here is the same whether cached or fresh. */
    public boolean getBooleanValue(String module, String key, boolean defaultValue, boolean cached) {
        return getBooleanValue(module, key, defaultValue);
    }

    public boolean getBooleanByKey(GaeaConfigKey key, boolean defaultValue) {
        return getKeyBoolean(key, defaultValue);
    }

    /** A value of a group of settings (its module). */
    public boolean getGroupBoolean(String group, String key, boolean defaultValue) {
        return getBooleanValue(group, key, defaultValue);
    }

    /** A value of a group of settings, read from the last values held where cached is set. */
    public boolean getGroupBooleanWithFallback(String group, String key, boolean defaultValue, boolean cached) {
        return getBoolean(group, key, defaultValue, cached);
    }
    public boolean getModuleSwitch(String module, String key, boolean defaultValue, boolean cached) {
        return getBoolean(module, key, defaultValue, cached);
    }

    /** As addConfigChangeListener: the listener hears each write of that module and key. */
    public void registerConfigListener(String module, String key, com.alibaba.dingtalk.gaea.config.ConfigChangeListener listener) {
        addConfigChangeListener(module, key, listener);
    }

    /** The listener no longer hears the writes of that module and key. */
    public void unregisterConfigListener(String module, String key, com.alibaba.dingtalk.gaea.config.ConfigChangeListener listener) {
        java.util.List<com.alibaba.dingtalk.gaea.config.ConfigChangeListener> listeners = changeListeners.get(module + "/" + key);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }
}
