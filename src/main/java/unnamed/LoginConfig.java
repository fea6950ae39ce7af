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
}
