package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the maps of request parameters.
 */
public class ParamMapFactory {
    public static Map<String, String> createMap() {
        return new HashMap<>();
    }
    private ParamMapFactory() {
    }

    /** A new, empty map. */
    public static Map<String, String> create() {
        return new HashMap<>();
    }
}
