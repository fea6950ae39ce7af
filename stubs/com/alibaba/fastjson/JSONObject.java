// Replacement for the fastjson library (the maker's outside code): a JSON object is a map of its
// fields; parsing and writing hand on to Gson.
package com.alibaba.fastjson;

import java.util.LinkedHashMap;

public class JSONObject extends LinkedHashMap<String, Object> {

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public String toJSONString() {
        return JSON.toJSONString(this);
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    /** The field converted to the given type, through its JSON form. */
    public <T> T getObject(String key, Class<T> type) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJsonTree(value), type);
    }

    /** The field as an object (a map field is copied into one), or null. */
    public JSONObject getJSONObject(String key) {
        Object value = get(key);
        if (value instanceof JSONObject || value == null) {
            return (JSONObject) value;
        }
        if (value instanceof java.util.Map) {
            JSONObject object = new JSONObject();
            for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return object;
        }
        return (JSONObject) JSON.parse(value.toString());
    }

    /** The field as a long: a number's value, a text's parse, else 0. */
    public long getLongValue(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public JSONArray getJSONArray(String key) {
        Object value = get(key);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    /** The field as an Integer: a number's value, a text's parse, else null. */
    public Integer getInteger(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? null : Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public int getIntValue(String key) {
        Integer value = getInteger(key);
        return value == null ? 0 : value;
    }

    /** The field as a Boolean: a boolean, a number (non-zero is true), "true"/"false" texts, else null. */
    public Boolean getBoolean(String key) {
        Object value = get(key);
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        String text = value.toString().trim();
        return "true".equalsIgnoreCase(text) || "1".equals(text) ? Boolean.TRUE
                : "false".equalsIgnoreCase(text) || "0".equals(text) ? Boolean.FALSE : null;
    }
}
