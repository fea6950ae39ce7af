package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Reads JSON texts into objects. */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    /** The object that the text holds, or null where it holds none. */
    public static <T> T parse(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
