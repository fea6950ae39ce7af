/*
 * JSON helpers backed by one static Gson instance; Gson is safe to share across threads. Text that
 * is empty or fails to parse reads as null.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Reads and writes stored JSON; text that does not parse reads as null. */
public final class JsonHelper {
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        // Null or empty text returns null before Gson runs.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // TypeToken.getParameterized builds List<type> at run time, so elements come back as
            // type rather than as maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        // A null value gives null, not the text "null".
        return value == null ? null : GSON.toJson(value);
    }
}
