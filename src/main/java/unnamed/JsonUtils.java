package unnamed;

import com.google.gson.Gson;

/** Writes objects as JSON. */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
