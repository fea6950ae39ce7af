package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** Reads JSON arrays and writes JSON, through Gson; text that is not JSON reads as null. */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static <T> List<T> parseArray(String json, Class<T> itemType) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, itemType).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The JSON text as the referenced type; null for text that is not JSON of it. */
    public static <T> T parseObject(String json, com.alibaba.fastjson.TypeReference<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            return null;
        }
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

    public static JSONObject parseFastJsonObject(String json) {
        return parseObject(json);
    }

    /** The object that the text holds, or null where it holds none. */
    public static <T> T parse(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The JSON text's value: a JSONObject, a JSONArray, a string, a number or a boolean. */
    public static Object parse(String json) {
        return com.alibaba.fastjson.JSON.parse(json);
    }

    /** The JSON text's array; null where the text is no array. */
    public static com.alibaba.fastjson.JSONArray parseList(String json) {
        Object value;
        try {
            value = parse(json);
        } catch (RuntimeException e) {
            return null;
        }
        return value instanceof com.alibaba.fastjson.JSONArray ? (com.alibaba.fastjson.JSONArray) value : null;
    }
}
