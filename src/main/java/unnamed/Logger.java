package unnamed;

import android.util.Log;

/** The mail SDK's log. */
public final class Logger {
    private Logger() {
    }

    public static void e(String message) {
        Log.e("AlimeiSdk", message);
    }

    /** Whether the card data center logs its debug lines: the card data debug switch. */
    public static volatile boolean enabled;

    public static boolean isDebugEnabled() {
        return enabled || CardFeatureFlags.isCardDataDebugEnabled();
    }

    public static void log(String tag, String... pieces) {
        Log.i(tag, AppLogger.join(pieces));
    }

    public static void d(String tag, String... pieces) {
        Log.d(tag, AppLogger.join(pieces));
    }

    public static void debug(String tag, String... pieces) {
        Log.d(tag, AppLogger.join(pieces));
    }

    /** The card module's resources are released: its debug lines stop. */
    public static void release() {
        enabled = false;
    }

    public static void log(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.i("Live", builder.toString());
    }

    /** The open APIs' log, read from Kotlin as {@code Logger.instance}. */
    public static final Logger instance = new Logger();

    public void debug(String message) {
        Log.d("OpenApi", message);
    }

    /** Records a message of a module under its tag. */
    public static void record(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        e(tag + ": " + message);
    }

    public static void logError(String tag, String message) {
        e(tag, message);
    }
}
