package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the mail module's pages. */
public final class MailNavigator {
    public static final String PAGE_CHOOSE_PARTICIPANT = "/mail/choose_participant.html";

    private MailNavigator() {
    }

    /** Opens the page that picks participants among the mail's addresses, with the caller's extras. */
    public static void navToChooseParticipant(Context context, final MailDetailModel mail, final Bundle params,
            ApiEventListener listener) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to(PAGE_CHOOSE_PARTICIPANT, intent -> {
            if (params != null) {
                intent.putExtras(params);
            }
            return intent.putExtra("mail_detail", mail);
        });
        if (listener != null) {
            listener.onDataReceived(null);
        }
    }

    /** Opens the conversation of the mail's group chat; the listener hears null once it is asked to open. */
    public static void navToGroupChat(android.app.Activity activity, String conversationId, MailDetailModel mail,
            boolean fromNotification, ApiEventListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("conversation_id", conversationId);
        bundle.putSerializable("mail_detail", mail);
        com.alibaba.android.dingtalkim.base.IMInterface.getInstance().navigateToConversation(activity, conversationId, bundle, fromNotification);
        if (listener != null) {
            listener.onDataReceived(null);
        }
    }
}
