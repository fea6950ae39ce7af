package unnamed;

import com.alibaba.fastjson.JSONObject;

/** Typed reads of a JSON object's values, with a fallback. */
public final class JsonMapConverter {
    private JsonMapConverter() {
    }

    public static String getString(JSONObject object, String key, String fallback) {
        Object value = object == null ? null : object.get(key);
        return value == null ? fallback : value.toString();
    }

    public static com.alibaba.fastjson.JSONArray getJsonArray(JSONObject object, String key, com.alibaba.fastjson.JSONArray fallback) {
        Object value = object == null ? null : object.get(key);
        return value instanceof com.alibaba.fastjson.JSONArray ? (com.alibaba.fastjson.JSONArray) value : fallback;
    }

    public static int getInt(JSONObject object, String key, int fallback) {
        Object value = object == null ? null : object.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? fallback : IntParseUtils.parseIntOrDefault(value.toString(), fallback);
    }
}
