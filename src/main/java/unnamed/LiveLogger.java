package unnamed;

import android.util.Log;

/** The live player's log: each call writes its parts, joined, to the Android log. */
public final class LiveLogger {
    private static final String TAG = "LiveLogger";

    private LiveLogger() {
    }

    static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static void log(Object... parts) {
        Log.i(TAG, join(parts));
    }

    /** Logs a message under its tag. */
    public static void logTagged(String tag, String message) {
        log(tag, message);
    }
}
