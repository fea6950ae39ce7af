package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The pages' secure tunnel: the micro app that each page's requests go out for, by the page's URL. */
public final class SafeTunnelManager {
    private static final SafeTunnelManager INSTANCE = new SafeTunnelManager();
    private final Map<String, String> appIds = new ConcurrentHashMap<>();

    private SafeTunnelManager() {
    }

    public static SafeTunnelManager getInstance() {
        return INSTANCE;
    }

    public void setSafeTunnelAppInfoByAppId(String url, String appId) {
        if (url != null && appId != null) {
            appIds.put(url, appId);
        }
    }

    public void destroyCache() {
        appIds.clear();
    }
}
