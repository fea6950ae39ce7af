package unnamed;

import android.content.Context;

/** The switches of the app's remote configuration, as last received (all off until then). */
public final class ConfigHelper {
    static final String PREFS = "remote_config";

    private ConfigHelper() {
    }

    static boolean isOn(String key) {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /** Whether the fingerprint dialog stays quiet on a failed read that has no message. */
    public static boolean shouldIgnoreSilentAuthErrors() {
        return isOn("login_ignore_silent_auth_errors");
    }
}
