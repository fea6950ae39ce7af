package unnamed;

import com.google.gson.Gson;

/** Reads a model from its JSON with the given Gson. */
public final class GsonUtils {
    private GsonUtils() {
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
