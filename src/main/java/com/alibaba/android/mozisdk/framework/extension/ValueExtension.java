package com.alibaba.android.mozisdk.framework.extension;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Values that a meeting's pieces publish to each other under a key. */
public class ValueExtension {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public void putString(String key, String value) {
        putObject(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void putObject(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object getObject(String key) {
        return values.get(key);
    }

    public Object get(String key) {
        return getObject(key);
    }

    public void put(String key, Object value) {
        putObject(key, value);
    }

    /** Hears a value change: its key, the old and the new value as text. */
    public interface ValueChangeListener {
        void onValueChange(String name, String oldValue, String newValue);
    }

    private final java.util.concurrent.CopyOnWriteArrayList<ValueChangeListener> valueListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addValueChangeListener(ValueChangeListener listener) {
        valueListeners.addIfAbsent(listener);
    }

    public void removeValueChangeListener(ValueChangeListener listener) {
        valueListeners.remove(listener);
    }
}
