package owt.base;

import android.content.Context;

/** Holds the application context that the media config is read and saved with. */
public final class McsConfigUtils {
    private static Context context;

    private McsConfigUtils() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /** The media config (JSON) of the last room joined, kept in the app's preferences. */
    public static void saveConfig(String config) {
        if (context != null) {
            context.getSharedPreferences("owt_mcs_config", Context.MODE_PRIVATE).edit().putString("config", config).apply();
        }
    }
}
