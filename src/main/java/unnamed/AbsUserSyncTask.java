/*
 * Base for tasks bound to one mail address; loadAccount resolves that address to a logged-in user
 * account and its email account so a subclass can stop when the user is absent.
 */
package unnamed;

import com.alibaba.alimei.emailcommon.Account;
import com.alibaba.alimei.framework.model.UserAccountModel;

public abstract class AbsUserSyncTask extends BaseTask {

    /**
     * email address
     */
    public String mailAddress;

    /**
     * user account model
     */
    public UserAccountModel userAccount;

    public Account account;

    public boolean loadAccount() {
        userAccount = AccountManager.getInstance().getUserAccount(mailAddress);
        if (userAccount == null) {
            String msg = TextUtils2.concat("Sync user basic folder but", mailAddress, " is not login or has logout");
            MailTaskLogger.log("AbsCommonTask", msg);
            DebugLog.log("AbsCommonTask", msg);
            // A null lookup means the address is not logged in; false tells the caller to stop,
            // and account keeps whatever value it had before.
            return false;
        }

        account = AccountService2.getInstance().getAccountByMail(mailAddress);
        return true;
    }
}
