package unnamed;

import com.alibaba.alimei.framework.eventcenter.EventCenter;
import com.alibaba.alimei.framework.model.UserAccountModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The mail SDK's accounts: those logged in, by account id or mail address, and the SDK's event center. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private static final EventCenter EVENT_CENTER = new EventCenter();
    private final Map<String, UserAccountModel> accounts = new ConcurrentHashMap<>();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public static AccountManager getAccountService() {
        return INSTANCE;
    }

    public static EventCenter getEventCenter() {
        return EVENT_CENTER;
    }

    /** The logged-in account of that id or address, or null. */
    public UserAccountModel getAccount(String accountId) {
        if (accountId != null && !accounts.containsKey(accountId) && CMailAccountService.isLoggedIn(accountId)) {
            // a mailbox signed in on the device is an account of the mail SDK too
            return new UserAccountModel(accountId);
        }
        return accountId == null ? null : accounts.get(accountId);
    }

    public UserAccountModel getUserAccount(String mailAddress) {
        return getAccount(mailAddress);
    }

    /** A mail account signed in. */
    public void login(UserAccountModel account) {
        accounts.put(account.accountName, account);
    }

    /** The signed-in user's current org id. */
    public long getCurrentOrgId() {
        return OrgManager.getInstance().getCurrentOrgId();
    }
}
