package unnamed;

import com.google.gson.Gson;

/** Writes objects as JSON. */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The JSON text as maps, lists, strings, numbers and booleans; null for text that is not JSON. */
    public static Object parse(String text) {
        try {
            return com.alibaba.fastjson.JSON.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonWithGson(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
