package unnamed;

import android.content.Context;

/** The app's modes that the user turns on in settings. */
public final class AppFlags {
    static final String PREFS = "app_flags";

    private AppFlags() {
    }

    /** The simple (large-text, fewer features) mode. */
    public static boolean isSimpleMode() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("simple_mode", false);
    }

    /** Signing in with the SIM's number (one tap); on unless the user turned it off. */
    public static boolean isPhoneAuthEnabled() {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null || context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("phone_auth", true);
    }

    /** Whether the no-org banner's fallback always opens the fixed mini app. */
    public static boolean isFixedFallbackAppEnabled() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("fixed_fallback_app", false);
    }

    /** The mini app that the no-org banner falls back to. */
    public static String getFallbackAppId() {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null ? "" : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("fallback_app_id", "");
    }

    /** The mini app that the add-to-org page hosts. */
    public static String getAppId() {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null ? "" : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("add_to_org_app_id", "");
    }

    /** Whether the add-to-org page is closed by its menu item ("finish") rather than the up arrow. */
    public static boolean isFinishMode() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("finish_mode", false);
    }

    /** Whether the user closed the tips above the account-safety page. */
    public static boolean isSafeTipHidden() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("safe_tip_hidden", false);
    }

    /** Whether the profile has a login email bound. */
    public static boolean hasLoginEmail(com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile) {
        return profile != null && profile.accountEmail != null && !profile.accountEmail.isEmpty();
    }

    /** Whether the privacy page leaves out writing the app's official number into the phone's contacts. */
    public static boolean shouldHideOfficialPhone() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("hide_official_phone", false);
    }

    /** Whether the user turned the device-adapt guide off. */
    public static boolean isDeviceAdaptDisabled() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("device_adapt_disabled", false);
    }
}
