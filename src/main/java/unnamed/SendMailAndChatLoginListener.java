/*
 * Starts the send-mail-and-chat flow once the login check succeeds. It holds the inputs later
 * steps read: account, activity, conversation, caller listener, mail id and whether forwarding
 * needs confirmation. After checking the account it fetches the mail detail, and
 * MailDetailQueryListener decides whether to open, forward or confirm. A ConversationOpenListener
 * created here opens the conversation and reports to the caller when that path succeeds.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.alimei.mail.utils.EmailValidator;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.im.Conversation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SendMailAndChatLoginListener implements ApiEventListener<Boolean> {
    private static transient IpChange $ipChange;
    public final String accountName;
    public final Activity activity;
    public final Conversation conversation;
    public final ApiEventListener listener;
    public final String mailId;
    public final boolean confirmForward;

    @Override
    public void onDataReceived(Boolean result) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1381025684")) {
            change.ipc$dispatch("1381025684", new Object[]{this, result});
            return;
        }
        // An account name that fails validation stops the flow. If the current user has a CMail
        // account with that name, the app switches to it; otherwise it only logs. No listener is
        // called in either case.
        if (!EmailValidator.isValidAccount(this.accountName)) {
            if (CMailAccountManager.getInstance().getCMailAccountByAccountName(CurrentUserProvider2.getCurrentUserId(), this.accountName) != null) {
                MailChatHelper.switchToAccount(this.activity, this.accountName, true);
            } else {
                Logger4.log(StringHelper.concat("[checkSendMailAndChat] accountName: ", this.accountName, " not exsits in CMailAccounts"));
            }
            return;
        }
        String cid = this.conversation.conversationId();
        // The open listener is built before the query, so the query listener and the receiver
        // listeners can report success or failure through it. It in turn notifies the caller
        // listener held here.
        ConversationOpenListener openListener = new ConversationOpenListener(this, cid);
        MailAccountService.getMailApi(this.accountName).queryMailDetail(this.mailId, false, new MailDetailQueryListener(this, openListener, cid));
    }

    @Override
    public void onProgress(Object o, int progress) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "66680944")) {
            change.ipc$dispatch("66680944", new Object[]{this, o, progress});
        }
    }

    @Override
    public void onException(String code, String message) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-195375733")) {
            change.ipc$dispatch("-195375733", new Object[]{this, code, message});
            return;
        }
        // The login error is replaced by a fixed 2016 need-login error.
        Logger4.error("[API]checkSendMailAndChat", "2016", "not login");
        if (this.listener != null) {
            this.listener.onException("2016", "need login first");
        }
    }

    public SendMailAndChatLoginListener(String accountName, Activity activity, Conversation conversation, ApiEventListener listener, String mailId, boolean confirmForward) {
        this.accountName = accountName;
        this.activity = activity;
        this.conversation = conversation;
        this.listener = listener;
        this.mailId = mailId;
        this.confirmForward = confirmForward;
    }
}
