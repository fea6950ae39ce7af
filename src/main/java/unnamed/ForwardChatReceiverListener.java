/*
 * Handles the receiver address found for a conversation id that contains a colon, once the mail
 * detail is known. If the conversation's address is missing, or is not among the mail's addresses,
 * the mail is forwarded to it. The confirmForward flag decides whether that forward waits for a
 * confirmation dialog or happens at once. If the address already takes part in the mail, it is
 * stored as the chat receiver and the group chat for the mail is opened. Forward outcomes go to
 * the query listener's listener, but the group chat branch reports to the login listener's own
 * listener.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.idl.model.ReceiverModel;
import com.alibaba.alimei.mail.utils.EmailValidator;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

public class ForwardChatReceiverListener implements ApiEventListener<ReceiverModel> {
    private static transient IpChange $ipChange;
    public final MailDetailQueryListener queryListener;
    public final MailDetailModel mailDetail;

    @Override
    public void onDataReceived(ReceiverModel model) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1555595026")) {
            change.ipc$dispatch("1555595026", new Object[]{this, model});
            return;
        }
        // A null model means no receiver address was found for the conversation. It is reported as
        // error 2017 with a localized message, and nothing is forwarded.
        if (model == null) {
            this.queryListener.listener.onException("2017", ResourceUtils.getString(AppResources.dt_cmail_no_mail_available));
            Logger4.info("[API]checkSendMailAndChat:getMailAddressByCid", "receiver mail empty");
            return;
        }
        List<String> addressList = EmailValidator.getAllAddresses(this.mailDetail);
        // Forward when the address is empty or not among the addresses
        // EmailValidator.getAllAddresses collects from the mail. Example: the mail holds a@x and
        // b@y and the conversation address is c@z; it is not contained, so the mail is forwarded
        // to c@z.
        if (TextUtils.isEmpty(model.email) || !addressList.contains(model.email)) {
            if (this.queryListener.loginListener.confirmForward) {
                MailChatHelper.showConfirmAndForward(this.queryListener.loginListener.activity, this.queryListener.loginListener.accountName, this.mailDetail, this.queryListener.conversationId, model.email, this.queryListener.listener);
            } else {
                Logger4.info("checkSendMailAndChat", StringHelper.concat("forwardChat, cid:", this.queryListener.conversationId));
                GroupMailHelper.forwardMail(this.queryListener.loginListener.accountName, this.mailDetail, model.email, true, this.queryListener.listener);
            }
        } else {
            Logger4.info("checkSendMailAndChat", StringHelper.concat("forwardChat parti, cid:", this.queryListener.conversationId));
            // The receiver is filled in only when the mail has none yet, so an existing
            // chatMailReceiver is kept.
            if (TextUtils.isEmpty(this.mailDetail.chatMailReceiver)) {
                this.mailDetail.chatMailReceiver = model.email;
            }
            // Here the result goes to the login listener's own listener, not to the
            // conversation-open listener, so OpenConversationTask is not queued in this branch.
            MailNavigator.navToGroupChat(this.queryListener.loginListener.activity, this.queryListener.conversationId, this.mailDetail, false, this.queryListener.loginListener.listener);
        }
    }

    @Override
    public void onProgress(Object o, int progress) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1047345461")) {
            change.ipc$dispatch("-1047345461", new Object[]{this, o, progress});
        }
    }

    @Override
    public void onException(String code, String message) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-485663962")) {
            change.ipc$dispatch("-485663962", new Object[]{this, code, message});
            return;
        }
        // Lookup errors are passed on unchanged, with the conversation id logged first.
        Logger4.info("checkSendMailAndChat", StringHelper.concat("err & forwardChat, cid:", this.queryListener.conversationId));
        this.queryListener.listener.onException(code, message);
    }

    public ForwardChatReceiverListener(MailDetailQueryListener queryListener, MailDetailModel mailDetail) {
        this.queryListener = queryListener;
        this.mailDetail = mailDetail;
    }
}
