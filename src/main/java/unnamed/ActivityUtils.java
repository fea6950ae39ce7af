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

    /** dp to pixels at the screen density of the context, rounded. */
    public static int dipToPx(android.content.Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** The wall-clock time in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** A worker that runs tasks on a background thread of that name. */
    public static NamedWorker createWorker(String name) {
        return new NamedWorker(name);
    }
}
