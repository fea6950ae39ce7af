package unnamed;

import android.content.pm.ApplicationInfo;

/** Tells the kind of build that runs: a debuggable build is a debug and an internal build. */
public final class CardLog {
    private CardLog() {
    }

    public static boolean isDebugMode() {
        android.content.Context context = AppContextHolder.getInstance().getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isInternalBuild() {
        return isDebugMode();
    }

    public static void info(String line) {
        android.util.Log.i("Card", line);
    }

    public static boolean isLogEnabled() {
        return isDebugMode();
    }

    /** Logs the parts, joined. */
    public static void log(Object... parts) {
        android.util.Log.i("Card", StringUtils4.concat(parts));
    }

    /** Logs the parts, joined (info). */
    public static void info(Object... parts) {
        log(parts);
    }

    public static void debug(String tag, String line) {
        android.util.Log.d(tag, line);
    }
}
