/*
 * Handles the receiver address found for a conversation id without a colon, after the mail is
 * known not to be the one linked to the group. A missing address shows a dialog to the user
 * instead of reporting an error. An address outside the mail's addresses leads to a forward, with
 * or without confirmation as confirmForward says. An address already in the mail counts as
 * success, and the conversation-open listener is told to open the chat. Lookup errors are logged
 * and passed on.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.idl.model.ReceiverModel;
import com.alibaba.alimei.mail.account.MailDialogManager;
import com.alibaba.alimei.mail.utils.EmailValidator;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

public class GroupChatReceiverListener implements ApiEventListener<ReceiverModel> {
    private static transient IpChange $ipChange;
    public final MailDetailQueryListener queryListener;
    public final MailDetailModel mailDetail;

    @Override
    public void onDataReceived(ReceiverModel model) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-619085071")) {
            change.ipc$dispatch("-619085071", new Object[]{this, model});
            return;
        }
        if (model == null) {
            // Unlike the colon case, a missing receiver shows an empty-receiver dialog and calls
            // no listener, so the caller gets neither success nor failure here.
            MailDialogManager.showReceiverEmptyDialog(this.queryListener.loginListener.activity);
            Logger4.info("[API]checkSendMailAndChat:getMailAddressByCid", "receiver mail empty");
            return;
        }
        List<String> addressList = EmailValidator.getAllAddresses(this.mailDetail);
        // Same participation test as the colon case: forward when the address is empty or not
        // among the mail's addresses.
        if (TextUtils.isEmpty(model.email) || !addressList.contains(model.email)) {
            if (this.queryListener.loginListener.confirmForward) {
                MailChatHelper.showConfirmAndForward(this.queryListener.loginListener.activity, this.queryListener.loginListener.accountName, this.mailDetail, this.queryListener.conversationId, model.email, this.queryListener.listener);
            } else {
                Logger4.info("checkSendMailAndChat", StringHelper.concat("forwardToGroupChat, cid:", this.queryListener.conversationId));
                GroupMailHelper.forwardMail(this.queryListener.loginListener.accountName, this.mailDetail, model.email, true, this.queryListener.listener);
            }
        } else {
            Logger4.info("checkSendMailAndChat", StringHelper.concat("navToGroupChat parti, cid:", this.queryListener.conversationId));
            // Passing null to the conversation-open listener opens the conversation and reports
            // success with a null result.
            this.queryListener.listener.onDataReceived(null);
        }
    }

    @Override
    public void onProgress(Object o, int progress) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "678135436")) {
            change.ipc$dispatch("678135436", new Object[]{this, o, progress});
        }
    }

    @Override
    public void onException(String code, String message) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1883770023")) {
            change.ipc$dispatch("1883770023", new Object[]{this, code, message});
            return;
        }
        Logger4.info("checkSendMailAndChat", StringHelper.concat("err & forwardToGroupChat, cid:", this.queryListener.conversationId));
        this.queryListener.listener.onException(code, message);
    }

    public GroupChatReceiverListener(MailDetailQueryListener queryListener, MailDetailModel mailDetail) {
        this.queryListener = queryListener;
        this.mailDetail = mailDetail;
    }
}
