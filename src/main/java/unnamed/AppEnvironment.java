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

    /** The app's JSON service. */
    public JsonService getJsonService() {
        return new JsonService();
    }

    /** Turns the app's models to JSON and back. */
    public static final class JsonService {
        private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

        public com.google.gson.Gson getGson() {
            return GSON;
        }
    }
}
