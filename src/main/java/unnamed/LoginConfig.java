package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Sign-in settings, as the remote configuration hands them down under "login".
 */
public class LoginConfig {
    private static final LoginConfig INSTANCE = new LoginConfig();

    public static LoginConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDefaultLoginPageForced() {
        return GaeaConfigInterface.getInstance().getBooleanValue("login", "default_login_page_forced", false);
    }

    /** Whether a lock screen that asks for auth is skipped when the user has no passcode. */
    public static boolean skipLockScreenWithoutPasscode() {
        return GaeaConfigInterface.getInstance().getBooleanValue("login", "skip_lock_screen_without_passcode", false);
    }
}
