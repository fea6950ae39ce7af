package unnamed;

import dingtalk.alipay.mobile.nebula.appcenter.model.AppInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The mini apps that the container knows, by app id (kept as each app is installed). */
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

    /** Keeps an installed app's record. */
    public void saveAppInfo(AppInfo info) {
        apps.put(info.app_id, info);
    }
}
