package unnamed;

import android.app.Activity;

/** Whether an activity can still take UI work. */
public final class ActivityGuard {
    private ActivityGuard() {
    }

    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityInvalid(Activity activity) {
        return isInvalid(activity);
    }
}
