package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The external bundles that the app runs (a customer's own code), by id: each one's name, and
 * the code prefix (Java package or native library) by which a crash stack line is known as its.
 */
public final class BundleNames {
    private static final Map<String, String> NAMES = new ConcurrentHashMap<>();
    private static final Map<String, String> CODE_PREFIXES = new ConcurrentHashMap<>();

    private BundleNames() {
    }

    public static void register(String bundleId, String displayName, String codePrefix) {
        NAMES.put(bundleId, displayName);
        CODE_PREFIXES.put(bundleId, codePrefix);
    }

    /** The bundle's name; its id when it has none. */
    public static String getDisplayName(String bundleId) {
        String name = bundleId == null ? null : NAMES.get(bundleId);
        return name == null ? bundleId : name;
    }

    /** The bundle whose code the stack line is in, or null. */
    public static String findBundleId(String stackLine) {
        for (Map.Entry<String, String> entry : CODE_PREFIXES.entrySet()) {
            if (stackLine.contains(" " + entry.getValue()) || stackLine.contains("/" + entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
