package unnamed;

import java.util.List;

/** The mailbox the mail pages use when none is named: the current one, else the first signed in. */
public final class AccountHelper {
    private AccountHelper() {
    }

    public static String getDefaultAccountName() {
        String current = CMailAccountManager.getInstance().getCurrentAccountName();
        if (current != null) {
            return current;
        }
        List<String> accounts = CMailAccountService.getLoggedInAccounts();
        return accounts.isEmpty() ? null : accounts.get(0);
    }
}
