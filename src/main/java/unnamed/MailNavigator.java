/*
 * Opens the mail module's pages by asking the Navigator artifact from Doraemon to go to a page
 * path, with the intent's extras filled in a callback, and opens the group chat through the IM
 * interface. Most openers go through the private open helper. Both navTo methods, when given a
 * listener, hand it null right after asking for the page, before the page has done anything.
 */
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
            // The caller's extras go in first, so a "mail_detail" key among them is overwritten by
            // the mail.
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
        // The chat gets the conversation id and the mail under "conversation_id" and
        // "mail_detail"; putSerializable accepts the mail only because MailDetailModel is
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putString("conversation_id", conversationId);
        bundle.putSerializable("mail_detail", mail);
        com.alibaba.android.dingtalkim.base.IMInterface.getInstance().navigateToConversation(activity, conversationId, bundle, fromNotification);
        if (listener != null) {
            listener.onDataReceived(null);
        }
    }

    /**
     * A null account leaves the intent unchanged; any other value is put under "account_name". For
     * example, openAddMail passes null while openMailSettings passes the caller's account.
     */
    private static void open(Context context, String url, String account) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to(url,
                intent -> account == null ? intent : intent.putExtra("account_name", account));
    }

    public static void openMailPrefix(Context context, String account) {
        open(context, "/mail/mail_prefix.html", account);
    }

    public static void openAddMail(Context context) {
        open(context, "/mail/add_mail.html", null);
    }

    public static void openFolderNotification(Context context) {
        open(context, "/mail/folder_notification.html", null);
    }

    public static void openInnerPicSetting(Context context) {
        open(context, "/mail/inner_pic_setting.html", null);
    }

    public static void openMailSettings(Context context, String account) {
        open(context, "/mail/account_setting.html", account);
    }

    public static void openSignatureV2(Context context, String account) {
        open(context, "/mail/signature_v2.html", account);
    }

    /**
     * Unlike the pages above, this one always puts "account_name", even when it is null, along
     * with the signature id.
     */
    public static void openSignature(Context context, String account, final long signatureId) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to("/mail/signature.html",
                intent -> intent.putExtra("account_name", account).putExtra("signature_id", signatureId));
    }

    public static void openSubscribe(Context context) {
        open(context, "/mail/subscribe.html", null);
    }

    /** The account that the mail screens use. */
    public static String getDefaultAccount() {
        // Reads from the same source as MailAccountUtils.getCurrentAccount.
        return CMailAccountManager.getInstance().getCurrentAccountName();
    }

    /** The id of the user's mail conversation, where new mail is announced. */
    public static String getConversationId(long uid) {
        // For uid 42 this returns "mail_42"; nothing checks that the conversation exists.
        return "mail_" + uid;
    }
}
