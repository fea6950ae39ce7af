/*
 * Writes the feedback module's messages to the Android log at info level.
 */
package unnamed;

import android.util.Log;

/** The feedback module's log. */
public final class FeedbackLog {
    private FeedbackLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
