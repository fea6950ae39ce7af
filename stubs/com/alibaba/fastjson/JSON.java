// Replacement for the fastjson library (the maker's outside code): parses JSON text into
// JSONObject, JSONArray, String, Number and Boolean values and writes them back, through Gson.
package com.alibaba.fastjson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class JSON {
    private static final Gson GSON = new Gson();

    public static Object parse(String text) {
        if (text == null) {
            return null;
        }
        return toValue(JsonParser.parseString(text));
    }

    public static String toJSONString(Object value) {
        return GSON.toJson(value);
    }

    private static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.put(entry.getKey(), toValue(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JSONArray array = new JSONArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(toValue(item));
            }
            return array;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return primitive.getAsNumber();
        }
        return primitive.getAsString();
    }

    /** The text's JSON object, or null where the text is not one. */
    public static JSONObject parseObject(String text) {
        Object value = parse(text);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }
    
    /** Reads the text as the given class. */
    public static <T> T parseObject(String text, Class<T> type) {
        try {
            return GSON.fromJson(text, type);
        } catch (com.google.gson.JsonParseException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    /** The text's JSON array, or null where the text is not one. */
    public static JSONArray parseArray(String text) {
        Object value = parse(text);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    /** This value as JSON text. */
    public String toJSONString() {
        return toJSONString(this);
    }

    /** The value as JSON values (JSONObject, JSONArray, ...), as its fields would be written. */
    public static Object toJSON(Object value) {
        return value == null ? null : toValue(GSON.toJsonTree(value));
    }

    /** The text's array read as a list of the class; null where the text is no array of it. */
    public static <T> java.util.List<T> parseArray(String text, Class<T> type) {
        try {
            return GSON.fromJson(text, com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, type).getType());
        } catch (com.google.gson.JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
