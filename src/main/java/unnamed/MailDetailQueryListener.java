/*
 * Receives the fetched mail detail and picks the next step of the send-mail-and-chat flow from the
 * conversation id. A null detail or an SDK error is reported to the stored listener. An id with a
 * colon goes to a receiver lookup handled by ForwardChatReceiverListener. Any other id succeeds at
 * once when the mail is the one recorded on the conversation; otherwise it goes to a lookup
 * handled by GroupChatReceiverListener.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class MailDetailQueryListener implements SDKListener<MailDetailModel> {
    private static transient IpChange $ipChange;
    public final SendMailAndChatLoginListener loginListener;
    public final ApiEventListener listener;
    public final String conversationId;

    @Override
    public void onSuccess(MailDetailModel result) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1528081643")) {
            change.ipc$dispatch("-1528081643", new Object[]{this, result});
            return;
        }
        if (result == null) {
            Logger4.error("[API]checkSendMailAndChat:queryMailDetail", "-1", "mail detail not exist");
            this.listener.onException("-1", "Invalid Parameters mail detail not exist");
        } else if (this.conversationId.contains(":")) {
            GroupMailHelper.getMailAddressByCid(this.conversationId, new ForwardChatReceiverListener(this, result));
        } else {
            String groupMsgId = this.loginListener.conversation.extension("mail_msg_id");
            // When the conversation's mail_msg_id extension equals this mail's message id, the
            // mail already belongs to this group, so no lookup or forward is needed.
            if (TextUtils.equals(result.messageId, groupMsgId)) {
                Logger4.info("checkSendMailAndChat", StringHelper.concat("navToGroupChat create, cid:", this.conversationId));
                this.listener.onDataReceived(null);
                return;
            }
            GroupMailHelper.getMailAddressByCid(this.conversationId, new GroupChatReceiverListener(this, result));
        }
    }

    @Override
    public void onException(AlimeiSdkException exception) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "695770984")) {
            change.ipc$dispatch("695770984", new Object[]{this, exception});
            return;
        }
        // A null exception falls back to SDKError.Unknown, so it still yields a code and a message
        // to log and pass on.
        String errCode = (exception == null ? SDKError.Unknown : exception.getApiError()).getErrorCode();
        String errMsg = (exception == null ? SDKError.Unknown : exception.getApiError()).getErrorMsg();
        Logger4.error("[API]checkSendMailAndChat:queryMailDetail", errCode, errMsg);
        this.listener.onException(errCode, errMsg);
    }

    public MailDetailQueryListener(SendMailAndChatLoginListener loginListener, ApiEventListener listener, String conversationId) {
        this.loginListener = loginListener;
        this.listener = listener;
        this.conversationId = conversationId;
    }
}
