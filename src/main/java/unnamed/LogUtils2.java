package unnamed;

import android.util.Log;

/**
 * Logs a message under a module and a tag.
 */
public class LogUtils2 {
    public static void log(String module, String tag, String message) {
        Log.i(module, tag.isEmpty() ? message : tag + ": " + message);
    }
}
