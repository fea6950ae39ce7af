package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** Parses card JSON; text that is not a JSON object reads as null. */
public final class JsonParser {
    private JsonParser() {
    }

    public static JSONObject parseObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Object value = JSON.parse(json);
            return value instanceof JSONObject ? (JSONObject) value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJsonString(Object value) {
        return value == null ? null : JSON.toJSONString(value);
    }

    /** The value's JSON text. */
    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }

    public static JSONObject parseFastJsonObject(String json) {
        return parseObject(json);
    }
}
