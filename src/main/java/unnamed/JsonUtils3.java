package unnamed;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

/**
 * Reads typed values from a fastjson JSONObject with a fallback value.
 */
public class JsonUtils3 {
    /**
     * Returns the value under key as clazz, or defaultValue when it is missing or cannot be converted.
     */
    public static <T> T getJsonValue(@NonNull Class<T> clazz,
                                      @Nullable JSONObject object, @NonNull String key, @Nullable T defaultValue) {
        // A missing key and an explicit JSON null both return the default before any conversion is
        // tried.
        if (object == null || object.get(key) == null) {
            return defaultValue;
        }
        T result = null;
        try {
            // Strings go through getString, so a non-string value such as the number 5 comes back
            // as "5" instead of failing conversion.
            result = clazz == String.class ? (T) object.getString(key) : object.getObject(key, clazz);
        } catch (Exception ignored) {
            // conversion failures fall back to the default value
        }
        // A conversion that yields null also falls back to the default.
        return result == null ? defaultValue : result;
    }

    public static boolean getBoolean(@Nullable JSONObject object, @NonNull String key, boolean defaultValue) {
        // The primitive default is boxed here, and it backs every null path, so unboxing the
        // result cannot hit null.
        return getJsonValue(Boolean.class, object, key, defaultValue);
    }

    public static String getString(@Nullable JSONObject object, @NonNull String key, @Nullable String defaultValue) {
        return getJsonValue(String.class, object, key, defaultValue);
    }


    /** The value as JSON text. */
    public static String toJson(Object value) {
        return new com.google.gson.Gson().toJson(value);
    }

    /** The JSON array as a list of the type; null for text that is not a JSON array. */
    public static <T> List<T> parseArray(String json, Class<T> type) {
        return JsonParser.parseArray(json, type);
    }

    /** The object that the JSON text holds, or null where it holds none. */
    public static <T> T fromJson(String json, Class<T> type) {
        return JsonHelper.parseObject(json, type);
    }

    /** The JSON array as a list of the type; the same as parseArray. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        return parseArray(json, type);
    }
}
