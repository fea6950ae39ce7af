package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The mail account mode settings that the org's config hands down, kept in the app's preferences
 * ("cmail_account_mode"): whether org mail addresses are allocated by the server, and the extra
 * domains whose links open without a warning.
 */
public final class AccountModeHelper {
    public static final String PREFS = "cmail_account_mode";
    public static final String KEY_ORG_MAIL_ALLOC = "org_mail_alloc_enabled";
    public static final String KEY_WHITE_DOMAIN = "config_white_domain";

    private AccountModeHelper() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isOrgMailAllocEnabled() {
        return prefs().getBoolean(KEY_ORG_MAIL_ALLOC, true);
    }

    /** A regular expression of hosts, or null. */
    public static String getConfigWhiteDomain() {
        return prefs().getString(KEY_WHITE_DOMAIN, null);
    }

    public static final String KEY_EMAIL_ONLY = "email_only_mode";

    /** Whether third-party mailboxes are bound by address alone, with no servers or credentials. */
    public static boolean isEmailOnlyMode() {
        return prefs().getBoolean(KEY_EMAIL_ONLY, false);
    }

    public static final String KEY_TEMP_MAIN = "use_temp_main_fragment";

    /** Whether the mail home uses the interim list fragment. */
    public static boolean useTempMainFragment() {
        return prefs().getBoolean(KEY_TEMP_MAIN, false);
    }

    public static boolean isSubscribeSquareMode() {
        return prefs().getBoolean("subscribe_square_mode", false);
    }

    public static boolean isNewAccountMode() {
        return prefs().getBoolean("new_account_mode", false);
    }

    public static boolean isStickyDesktopSupported() {
        return prefs().getBoolean("sticky_desktop_supported", false);
    }

    public static boolean isOneKeyTurboEnabled() {
        return prefs().getBoolean("one_key_turbo_enabled", false);
    }

    /** Whether the compose page's sender choices follow the account being written from, not the default one. */
    public static boolean isSenderSelectorForCurrentAccount() {
        return prefs().getBoolean("sender_selector_current_account", true);
    }

    /** Whether photos and videos for a mail are taken with the system camera (else the web camera page). */
    public static boolean isSystemCameraEnabled() {
        return prefs().getBoolean("system_camera_enabled", true);
    }

    /** Whether the account's recipients are picked on the resource picker web page. */
    public static boolean isResourcePickerEnabled(String accountName) {
        return accountName != null && prefs().getBoolean("resource_picker_enabled", false);
    }
}
