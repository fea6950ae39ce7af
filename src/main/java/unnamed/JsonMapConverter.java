/*
 * Reads values out of a fastjson JSONObject as text, int, boolean, array or nested object, and
 * gives the caller's fallback where the object is null, the key is missing or the value can't be
 * taken as that type. Every getter first does a null-safe get of the raw value and then converts
 * it. getJSONObject also accepts a string value and parses it through JsonParser.parseObject.
 * getJsonObject and getJSONArray are other spellings that run the same reads. toStringMap turns
 * the whole object into text.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** Typed reads of a JSON object's values, with a fallback. */
public final class JsonMapConverter {
    private JsonMapConverter() {
    }

    public static String getString(JSONObject object, String key, String fallback) {
        Object value = object == null ? null : object.get(key);
        // Any non-null value becomes text through toString, so the number 5 gives "5" and a nested
        // object gives its JSON text; only a missing key or a null value gives the fallback.
        return value == null ? fallback : value.toString();
    }

    public static com.alibaba.fastjson.JSONArray getJsonArray(JSONObject object, String key, com.alibaba.fastjson.JSONArray fallback) {
        Object value = object == null ? null : object.get(key);
        // A value of another type is not parsed, so a string such as "[1,2]" gives the fallback.
        return value instanceof com.alibaba.fastjson.JSONArray ? (com.alibaba.fastjson.JSONArray) value : fallback;
    }

    public static int getInt(JSONObject object, String key, int fallback) {
        Object value = object == null ? null : object.get(key);
        if (value instanceof Number) {
            // intValue truncates, so 3.9 gives 3, and a long outside the int range keeps only its
            // low 32 bits.
            return ((Number) value).intValue();
        }
        // Other values go as text to IntParseUtils.parseIntOrDefault with the same fallback, and
        // that method decides which text counts as a number.
        return value == null ? fallback : IntParseUtils.parseIntOrDefault(value.toString(), fallback);
    }

    public static boolean getBoolean(JSONObject object, String key, boolean fallback) {
        Object value = object == null ? null : object.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Numbers are true when their int value is non-zero: 2 is true and 0 is false, and 0.5
            // truncates to 0, so it is false too.
            return ((Number) value).intValue() != 0;
        }
        // Text is true only for "true" in any case or for exactly "1"; any other text, such as
        // "yes", gives false rather than the fallback.
        return value == null ? fallback : "true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString());
    }

    public static JSONObject getJSONObject(JSONObject object, String key, JSONObject fallback) {
        Object value = object == null ? null : object.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        // JsonParser.parseObject returns null for empty text, for text that is not JSON and for
        // JSON that is not an object, so all three give the fallback.
        JSONObject parsed = value instanceof String ? JsonParser.parseObject((String) value) : null;
        return parsed == null ? fallback : parsed;
    }

    public static JSONObject getJsonObject(JSONObject object, String key, JSONObject fallback) {
        return getJSONObject(object, key, fallback);
    }

    public static com.alibaba.fastjson.JSONArray getJSONArray(JSONObject object, String key, com.alibaba.fastjson.JSONArray fallback) {
        return getJsonArray(object, key, fallback);
    }

    /** The object's values as texts (objects and arrays as their JSON); null values are left out. */
    public static java.util.HashMap<String, String> toStringMap(JSONObject object) {
        // A new map on each call, so a null object gives an empty map.
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        if (object != null) {
            for (java.util.Map.Entry<String, Object> entry : object.entrySet()) {
                if (entry.getValue() != null) {
                    map.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return map;
    }
}
