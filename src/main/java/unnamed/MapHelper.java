package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A stored text-to-text map. */
public final class MapHelper {
    private MapHelper() {
    }

    /** The map that the JSON holds, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> fromJson(String json) {
        Map<String, String> map = JsonHelper.parseObject(json, HashMap.class);
        return map;
    }
}
