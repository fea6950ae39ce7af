package unnamed;

import android.util.Log;

/**
 * Log helpers.
 */
public class LogUtils {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
