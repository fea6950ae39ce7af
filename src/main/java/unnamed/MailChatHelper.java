package unnamed;

import android.app.Activity;

import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** Mail and chat together: the mailbox the mail screens show, and forwarding a mail into a chat. */
public final class MailChatHelper {
    private MailChatHelper() {
    }

    /** Makes the account the current one of the mail screens. */
    public static void switchToAccount(Activity activity, String accountName, boolean notify) {
        CMailAccountManager.getInstance().setCurrentAccountName(accountName);
    }

    /** Asks whether to forward the mail to the conversation's address, then forwards it. */
    public static void showConfirmAndForward(Activity activity, String accountName, MailDetailModel mail,
            String conversationId, String email, ApiEventListener listener) {
        MainThreadHandler.getHandler().post(new ForwardConfirmDialogTask(activity, conversationId, accountName, mail, email, listener));
    }
}
