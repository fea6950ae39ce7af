/*
 * Writes classroom info messages to the Android log under the caller's tag.
 */
package unnamed;

import android.util.Log;

/** The classroom's log. */
public final class ClassroomLog {
    private ClassroomLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
