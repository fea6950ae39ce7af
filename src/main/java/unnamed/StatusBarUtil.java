/*
 * Sets a screen's status bar color, and does nothing when the activity or its window is null.
 */
package unnamed;

import android.app.Activity;

/** The status bar of a screen. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
