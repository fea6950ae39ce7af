package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The app's running environment: its context. */
public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {
    }

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public AppInfo getAppInfo() {
        return new AppInfo();
    }

    /** The installed build. */
    public final class AppInfo {
        /** Whether the build is debuggable. */
        public boolean isDebugBuild() {
            return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }
}
