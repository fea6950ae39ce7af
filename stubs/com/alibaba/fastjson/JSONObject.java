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
}
