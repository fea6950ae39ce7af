package unnamed;

import android.util.Log;

/**
 * The app's log, by module.
 */
public class AppLogger3 {
    public static void log(String module, String message) {
        Log.i(module, message);
    }
}
