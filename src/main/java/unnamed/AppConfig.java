package unnamed;

import java.util.Map;

/** Null-safe map checks. */
public final class AppConfig {
    private AppConfig() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
