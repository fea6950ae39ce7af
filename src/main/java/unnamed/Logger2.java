package unnamed;

import android.util.Log;

/**
 * Log helpers.
 */
public class Logger2 {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
