package unnamed;

/** Whether a mailbox is another provider's (no aliases or reminders of the app's mail service). */
public final class AccountChecker {
    private AccountChecker() {
    }

    public static boolean isExternalAccount(String accountName) {
        return CMailAccountService.isThirdPartyAccount(accountName);
    }
}
