package com.alibaba.dingtalk.dingtalkframework.api.config;

/** The raw configuration that the registry hands to a module implementation. */
public class RawConfig {
    /** The config's slot values, by slot name, as the registry filled them in. */
    public final java.util.Map<String, Object> data = new java.util.HashMap<>();

    /** The slot as an int: a number, or text that parses as one; else the default. */
    public int getInt(String key, int defaultValue) {
        Object value = data.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /** The slot as a boolean: a Boolean, or the text "true" or "false"; else the default. */
    public Boolean getBoolean(String key, Boolean defaultValue) {
        Object value = data.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.valueOf((String) value);
        }
        return defaultValue;
    }
}
