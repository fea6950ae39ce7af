/*
 * Both calls go through the service locator to a remote mail service and report back through an
 * ApiEventListener. Each turns the service's own result into what the caller expects: a receiver
 * model for the address lookup, and null for a finished forward.
 */
package unnamed;

import com.alibaba.alimei.idl.model.ReceiverModel;
import com.alibaba.alimei.idl.service.CMailIService;
import com.alibaba.alimei.idl.service.MailServerIService;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/** The mail side of group conversations: a conversation's mail address, and forwarding mail to it. */
public final class GroupMailHelper {
    private GroupMailHelper() {
    }

    /** The conversation's mail address; null when it has none. */
    public static void getMailAddressByCid(String cid, final ApiEventListener<ReceiverModel> listener) {
        ServiceLocator.get(CMailIService.class).getMailAddressByCid(cid, new RequestHandler<String>() {
            @Override
            public void onSuccess(String email) {
                // A null address from the server is passed on as a null model, not as a model with
                // an empty email.
                ReceiverModel model = null;
                if (email != null) {
                    model = new ReceiverModel();
                    model.email = email;
                }
                listener.onDataReceived(model);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        });
    }

    /** Forwards the mail from the account to the address; the listener hears null on success. */
    public static void forwardMail(String accountName, MailDetailModel mail, String toEmail, boolean keepAttachments,
            final ApiEventListener listener) {
        // mail must not be null, and the server knows it by its server id alone.
        ServiceLocator.get(MailServerIService.class).forwardMail(accountName, mail.serverId, toEmail, keepAttachments, new RequestHandler<Boolean>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Boolean result) {
                // The listener may be null here, and then the result and any error are dropped.
                if (listener != null) {
                    listener.onDataReceived(null);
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
