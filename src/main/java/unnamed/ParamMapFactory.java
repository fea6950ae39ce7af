package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Makes the maps of tracking params. */
public final class ParamMapFactory {
    private ParamMapFactory() {
    }

    /** A new, empty map. */
    public static Map<String, String> create() {
        return new HashMap<>();
    }
}
