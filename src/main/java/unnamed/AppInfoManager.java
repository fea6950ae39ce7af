package unnamed;

import dingtalk.alipay.mobile.nebula.appcenter.model.AppInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The mini apps that the container knows, by app id. */
public final class AppInfoManager {
    private static final AppInfoManager INSTANCE = new AppInfoManager();
    private final Map<String, AppInfo> apps = new ConcurrentHashMap<>();

    private AppInfoManager() {
    }

    public static AppInfoManager getInstance() {
        return INSTANCE;
    }

    /** The app of that id, or null when it is not installed. */
    public AppInfo getAppInfo(String appId) {
        return appId == null ? null : apps.get(appId);
    }
}
