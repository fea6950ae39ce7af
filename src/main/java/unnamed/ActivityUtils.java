package unnamed;

import java.util.Locale;

/** Helpers for activities, views and the device that most screens call. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True where the app's language is Chinese. */
    public static boolean isChineseLocale() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The server's time; this build has no clock offset from a server, so the device time. */
    public static long getServerTime() {
        return System.currentTimeMillis();
    }
}
