package unnamed;

import com.google.gson.Gson;

/** The JSON text under which an object is stored in a column, null for null. */
public final class StorageSerializer {
    private static final Gson GSON = new Gson();

    private StorageSerializer() {
    }

    public static String serialize(Object value) {
        return value == null ? null : GSON.toJson(value);
    }
}
