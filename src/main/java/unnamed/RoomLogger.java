package unnamed;

import android.util.Log;

/**
 * The interactive room's log.
 */
public class RoomLogger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
