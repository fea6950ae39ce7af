package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Sign-in and contact page switches, as the remote configuration hands them down under "login".
 */
public class LoginEnvironment {
    public static boolean isOrgDomainLogin() {
        return GaeaConfigInterface.getInstance().getBooleanValue("login", "login_org_domain", false);
    }

    public static boolean isGlobal() {
        return GaeaConfigInterface.getInstance().getBooleanValue("login", "login_global", false);
    }
}
