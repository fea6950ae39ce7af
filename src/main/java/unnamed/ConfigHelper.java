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

    /** Whether the SIM sign-in module's service reads the number instead of the carrier SDK. */
    public static boolean usePhoneAuthInterface() {
        return isOn("phone_auth_use_interface");
    }

    /** Whether the SIM sign-in module gets the carrier token. */
    public static boolean isSimAuthEnabled() {
        return isOn("phone_auth_sim_auth");
    }

    /** Whether signing in with Alipay also needs the terms box ticked. */
    public static boolean isAlipayPrivacyCheckEnabled() {
        return isOn("login_alipay_privacy_check");
    }

    /** Whether the org scores come from the group-score service (v4). */
    public static boolean isDingIndexV4Enabled() {
        return isOn("ding_index_v4");
    }
}
