package unnamed;

import android.app.Activity;

public final class ActivityStateUtils {
    private ActivityStateUtils() {
    }

    /** The activity is there and neither finishing nor destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
