/*
 * Builds QR page URLs by appending a path, chosen from current login and page settings, to one
 * fixed host. The path methods re-check those settings on every call, but the five constants call
 * them once at class initialization and keep that result.
 */
package unnamed;

public class QrPageUrls {
    public static final String manageOrgUrl = "https://qr.app.example" + manageOrgPath();
    public static final String addFriendUrl = "https://qr.app.example" + addFriendPath();
    public static final String newUserLoginUrl = "https://qr.app.example" + newUserLoginPath();
    public static final String loginUrl = "https://qr.app.example" + loginPath();
    public static final String loginPwdUrl = "https://qr.app.example" + loginPwdPath();

    /**
     * The first matching check wins, so org-domain login outranks global. For example, a global
     * login with multi-factor on still gets the global password page.
     */
    public static String newUserLoginPath() {
        if (LoginEnvironment.isOrgDomainLogin()) {
            return "/login/sign_with_org_domain.html";
        }
        if (LoginEnvironment.isGlobal()) {
            return "/login_pwd_global.html";
        }
        // Forcing the default page gives the same path as the final fallback, so its only effect
        // is to skip the multi-factor page.
        if (LoginConfig.getInstance().isDefaultLoginPageForced()) {
            return "/new_user_login.html";
        }
        if (MultiFactorLogin.isEnabled()) {
            return "/login_multi_factor.html";
        }
        return "/new_user_login.html";
    }

    public static String loginPwdPath() {
        if (LoginEnvironment.isOrgDomainLogin()) {
            return "/login/sign_with_org_domain.html";
        }
        if (LoginEnvironment.isGlobal()) {
            return "/login_pwd_global.html";
        }
        if (LoginConfig.getInstance().isDefaultLoginPageForced()) {
            return "/login_pwd.html";
        }
        if (MultiFactorLogin.isEnabled()) {
            return "/login_multi_factor.html";
        }
        return "/login_pwd.html";
    }

    public static String addFriendPath() {
        if (AddFriendPage.isV2Enabled()) {
            return "/page/add_friend_v2";
        } else {
            return "/page/add_friend";
        }
    }

    public static String manageOrgPath() {
        return "/manage_org_v2.html";
    }

    /**
     * Only the global setting is checked here.
     */
    public static String loginPath() {
        if (LoginEnvironment.isGlobal()) {
            return "/login/sign_up_global.html";
        } else {
            return "/login.html";
        }
    }
}
