package unnamed;

import android.content.Context;

/** The conference module's local settings. */
public final class ConfigUtils {
    public static final String PREFS = "tele_conf_config";

    private ConfigUtils() {
    }

    /** Whether the user lets conference calls notify; on unless turned off. */
    public static boolean isTeleNotifyEnabled() {
        return AppContextHolder.getInstance().getContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("tele_notify_enable", true);
    }

    /** Lays the screen out in landscape or portrait (sensor landscape when both landscape flags are set). */
    public static void setOrientation(android.app.Activity activity, boolean landscape, boolean sensor, boolean portrait) {
        if (activity == null) {
            return;
        }
        if (landscape) {
            activity.setRequestedOrientation(sensor ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (portrait) {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
