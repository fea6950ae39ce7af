package unnamed;

/** The mail account that the mail screens show, and its kind. */
public final class MailAccountUtils {
    private MailAccountUtils() {
    }

    public static String getCurrentAccount() {
        return CMailAccountManager.getInstance().getCurrentAccountName();
    }

    /** A third-party mailbox bound to the app (an agent account). */
    public static boolean isAgentAccount(String account) {
        return account != null && CMailAccountService.isThirdPartyAccount(account);
    }
}
