/*
 * Signs mailboxes in through the mail server service found by ServiceLocator, then marks the
 * account as signed in with CMailAccountService. login sends the password. On success it builds a
 * LoginModel and passes it, with the listener, to MailLoginUtils to bind the mailbox. autoLogin
 * needs no password and answers the listener itself with 0. In both paths a server failure passes
 * its code and reason to the listener, and a null listener is skipped.
 */
package unnamed;

import com.alibaba.alimei.idl.service.MailServerIService;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/** Signs an Ali mailbox in on its server, then binds it to the user. */
public final class AliMailLoginHelper {
    private AliMailLoginHelper() {
    }

    public static void login(final String accountName, final String password, final boolean switchAccount,
            final ApiEventListener<Integer> listener) {
        ServiceLocator.get(MailServerIService.class).login(accountName, password, new RequestHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                CMailAccountService.login(accountName, true);
                LoginModel model = new LoginModel();
                model.accountName = accountName;
                model.password = password;
                model.isSwitchAccount = switchAccount;
                // The listener goes on to the bind step and is not answered here.
                MailLoginUtils.bindEmail(model, null, listener);
            }

            @Override
            public void onException(String code, String reason) {
                if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        });
    }

    /** Signs a bound mailbox in again with its token; answers 0. */
    public static void autoLogin(final String accountName, boolean switchAccount, boolean silent,
            final ApiEventListener<Object> listener) {
        ServiceLocator.get(MailServerIService.class).autoLogin(accountName, new RequestHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The account is marked signed in before the listener hears of it.
                CMailAccountService.login(accountName, true);
                if (listener != null) {
                    listener.onDataReceived(0);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        });
    }
}
