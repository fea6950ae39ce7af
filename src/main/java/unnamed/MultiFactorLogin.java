package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Sign-in and contact page switches, as the remote configuration hands them down under "login".
 */
public class MultiFactorLogin {
    public static boolean isEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("login", "login_multi_factor", false);
    }
}
