package unnamed;

/** The signed-in account, for the conference module. */
public final class ConfAccount {
    private ConfAccount() {
    }

    public static long getOrgId() {
        return Account.getCurrentOrgId();
    }

    /** Opens the account's real-name authentication page. */
    public static void openRealNameAuth(android.content.Context context) {
        new com.alibaba.doraemon.navigator.Navigator(context).to(context.getString(R.string.dt_conf_real_name_auth_url), null);
    }
}
