package unnamed;

import android.util.Log;

/**
 * Log helpers.
 */
public class LogUtil2 {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
