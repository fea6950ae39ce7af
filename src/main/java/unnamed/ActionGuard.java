package unnamed;

import android.app.Activity;

/** Runs a page's action only while the page is alive. */
public final class ActionGuard {
    private ActionGuard() {
    }

    public static void runGuarded(Activity activity, Runnable action) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            action.run();
        }
    }
}
