/*
 * Writes logs through android.util.Log under the single tag "Rimet". Each method joins its
 * arguments with spaces into one message; d and debug both log at debug level.
 */
package unnamed;

import android.util.Log;
import android.view.View;

/** The app's log: each call joins its parts into one line under the app's tag. */
public final class Log2 {
    private static final String TAG = "Rimet";

    private Log2() {
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A space goes before every part except while the text is still empty. For example
            // ("a", null, 3) gives "a null 3", but ("", "x") gives "x".
            builder.append(builder.length() == 0 ? "" : " ").append(part);
        }
        return builder.toString();
    }

    public static void v(Object... parts) {
        Log.v(TAG, join(parts));
    }

    public static void d(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void debug(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void info(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void warn(Object... parts) {
        Log.w(TAG, join(parts));
    }

    public static void error(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void trackClick(View view, Object model) {
        // The view and the model appear through their toString, after the word "click".
        Log.i(TAG, join("click", view, model));
    }
}
