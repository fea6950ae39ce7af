package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Data kept with screenshots until they are shared, by key. */
public final class ScreenshotStore {
    private static final ScreenshotStore INSTANCE = new ScreenshotStore();
    private final Map<String, Object> data = new ConcurrentHashMap<>();

    private ScreenshotStore() {
    }

    public static ScreenshotStore getInstance() {
        return INSTANCE;
    }

    public Object get(String key) {
        return data.get(key);
    }
}
