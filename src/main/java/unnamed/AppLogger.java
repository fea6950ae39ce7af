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
}
