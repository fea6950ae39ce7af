package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The micro apps' info that pages will ask for, preloaded by the page's URL: the app and agent ids
 * that a page names (the app center that answers for them is not in this build).
 */
public final class AppInfoPreloader {
    private static final AppInfoPreloader INSTANCE = new AppInfoPreloader();
    private final Map<String, long[]> requested = new ConcurrentHashMap<>();

    private AppInfoPreloader() {
    }

    public static AppInfoPreloader getInstance() {
        return INSTANCE;
    }

    public void preloadAppInfo(String url, long appId, long agentId, boolean force) {
        if (url != null && (force || !requested.containsKey(url))) {
            requested.put(url, new long[]{appId, agentId});
        }
    }

    public void clear() {
        requested.clear();
    }
}
