/*
 * Each public method joins its parts and writes them under the tag "IM"; the methods differ only
 * in log level. log, info, logBiz and logWithCategory write at info, warn at warn, error, logError
 * and logFail at error, and trace at debug.
 */
package unnamed;

import android.util.Log;

/** The IM module's log: each call writes its parts, joined, to the Android log. */
public final class ImLogger2 {
    private static final String TAG = "IM";

    private ImLogger2() {
    }

    /**
     * Package-private so that ImLogger can reuse it. The parts are concatenated with no separator
     * and null parts are skipped, so join("id=", null, 5) gives "id=5". A null array gives "".
     */
    static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (part != null) {
                    builder.append(part);
                }
            }
        }
        return builder.toString();
    }

    public static void log(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void info(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void warn(Object... parts) {
        Log.w(TAG, join(parts));
    }

    public static void error(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void logError(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void logFail(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void logBiz(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void logWithCategory(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void trace(Object... parts) {
        Log.d(TAG, join(parts));
    }
}
