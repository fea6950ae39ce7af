package unnamed;

import com.alibaba.alimei.emailcommon.Account;

/** The device's mail account settings: an account of a signed-in address. */
public final class AccountService2 {
    private static final AccountService2 INSTANCE = new AccountService2();

    private AccountService2() {
    }

    public static AccountService2 getInstance() {
        return INSTANCE;
    }

    public Account getAccountByMail(String mailAddress) {
        return AccountManager.getInstance().getUserAccount(mailAddress) == null ? null : new Account(mailAddress);
    }
}
