/*
 * Writes Flutter container messages to the Android log at info level, tagged "Flutter".
 */
package unnamed;

import android.util.Log;

/** The Flutter containers' log. */
public final class FlutterLogger {
    private FlutterLogger() {
    }

    public static void log(String message) {
        Log.i("Flutter", message);
    }
}
