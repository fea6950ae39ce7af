package unnamed;

import android.util.Log;

/**
 * The app's log: the first argument is the tag, the rest make up the message.
 */
public class AppLogger {
    public static void e(String tag, Object... parts) {
        Log.e(tag, StringUtils2.concat(parts));
    }

    public static void logError(Object... parts) {
        Log.e("AppLogger", StringUtils2.concat(parts));
    }

    public static void info(String... pieces) {
        Log.i("AppLogger", join(pieces));
    }

    /** Logs an error; upload asks that the line also go to the uploaded log, which this build keeps locally. */
    public static void error(boolean upload, String... pieces) {
        Log.e("AppLogger", join(pieces));
    }

    static String join(String... pieces) {
        StringBuilder builder = new StringBuilder();
        for (String piece : pieces) {
            builder.append(piece);
        }
        return builder.toString();
    }

    public static void log(String tag, Object... parts) {
        Log.i(tag, StringUtils2.concat(parts));
    }

    public static void print(Object... parts) {
        Log.i("AppLogger", StringUtils2.concat(parts));
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }
}
