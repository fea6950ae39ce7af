/*
 * Writes debug lines under the tag "Ding", joining the parts with ImLogger2.join; log is an alias
 * of d.
 */
package unnamed;

import android.util.Log;

/** The app's debug log. */
public final class DingLogger {
    private DingLogger() {
    }

    public static void d(Object... parts) {
        Log.d("Ding", ImLogger2.join(parts));
    }

    public static void log(Object... parts) {
        d(parts);
    }
}
