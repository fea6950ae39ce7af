/*
 * Keeps values by key in a concurrent map shared by every holder of this instance, plus a list of
 * change listeners. Every put goes through putObject, so a null value always removes the key. Only
 * the three-argument putString tells the listeners; the other puts change the value without
 * notice.
 */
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
        // A key that holds an object other than a String reads as null here, though getObject
        // still returns that object.
        return value instanceof String ? (String) value : null;
    }

    public void putObject(String key, Object value) {
        // ConcurrentHashMap rejects null values, so null clears the key instead, and a later get
        // returns null as for a key never set.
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

    /** Hears a value of the meeting change. */
    public interface ValueChangeListener {
        void onValueChange(String key, String value, String extra);
    }

    private final java.util.List<ValueChangeListener> changeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addValueChangeListener(ValueChangeListener listener) {
        if (listener != null && !changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    public void removeValueChangeListener(ValueChangeListener listener) {
        changeListeners.remove(listener);
    }

    /** Publishes a value with its extra; the listeners hear of it. */
    public void putString(String key, String value, String extra) {
        // The value is stored before any listener runs, so a listener that reads the key back sees
        // the new value.
        putString(key, value);
        for (ValueChangeListener listener : changeListeners) {
            listener.onValueChange(key, value, extra);
        }
    }
}
