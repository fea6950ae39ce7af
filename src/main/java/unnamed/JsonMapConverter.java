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
}
