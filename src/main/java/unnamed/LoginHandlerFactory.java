package unnamed;

import com.alibaba.alimei.mail.account.login.ILoginHandler;

/**
 * The login handlers by type: 2 checks an org mailbox, 1 a mailbox of the user. Both are the
 * org login handler, which loads the account from the server and signs it in again when it may.
 */
public final class LoginHandlerFactory {
    private LoginHandlerFactory() {
    }

    public static ILoginHandler getHandler(int type) {
        return type == 1 || type == 2 ? new OrgLoginHandler() : null;
    }
}
