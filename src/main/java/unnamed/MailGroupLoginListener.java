/*
 * Continues the navigation to the mail-group participant page after a login check. On success it
 * first tells the optional caller listener, with a null result. It then opens the participant page
 * through the navigator, with MailGroupIntentRewriter copying this object's fields into the
 * intent. On failure it logs the error and passes it on.
 */
package unnamed;

import android.content.Context;

import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class MailGroupLoginListener implements ApiEventListener<Boolean> {
    private static transient IpChange $ipChange;
    public final ApiEventListener listener;
    public final Context context;
    public final String accountName;
    public final String addressList;
    public final String mailName;
    public final boolean dingAvailable;
    public final MailSnippetModel snippetModel;
    public final boolean includeServerId;
    public final String serverId;

    @Override
    public void onDataReceived(Boolean result) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "58350902")) {
            change.ipc$dispatch("58350902", new Object[]{this, result});
            return;
        }
        // The listener may be null. Success is reported before the page is opened, so it does not
        // mean the navigation worked.
        if (this.listener != null) {
            this.listener.onDataReceived(null);
        }
        // The page is reached by URL through the NAVIGATOR artifact, with the application's
        // package name. The rewriter gets this listener itself, so the fields are read when the
        // intent is built.
        Logger4.log("navToMailGroupParticipant checkLogin success");
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this.context).to("https://qr.dingtalk.com/mail/maillist_participant.html", AppContextHolder.getInstance().getContext().getPackageName(), new MailGroupIntentRewriter(this));
    }

    @Override
    public void onProgress(Object o, int progress) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-737988846")) {
            change.ipc$dispatch("-737988846", new Object[]{this, o, progress});
        }
    }

    @Override
    public void onException(String code, String message) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "2071257005")) {
            change.ipc$dispatch("2071257005", new Object[]{this, code, message});
            return;
        }
        Logger4.error("navToMailGroupParticipant, checkLogin", code, message);
        // Errors are logged even when there is no listener to receive them.
        if (this.listener != null) {
            this.listener.onException(code, message);
        }
    }

    public MailGroupLoginListener(ApiEventListener listener, Context context, String accountName, String addressList, String mailName, boolean dingAvailable, MailSnippetModel snippetModel, boolean includeServerId, String serverId) {
        this.listener = listener;
        this.context = context;
        this.accountName = accountName;
        this.addressList = addressList;
        this.mailName = mailName;
        this.dingAvailable = dingAvailable;
        this.snippetModel = snippetModel;
        this.includeServerId = includeServerId;
        this.serverId = serverId;
    }
}
