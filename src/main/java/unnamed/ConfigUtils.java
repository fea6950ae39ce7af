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
}
