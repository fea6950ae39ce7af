/*
 * Runnable that shows a confirmation dialog before a mail is forwarded into a conversation. It
 * holds every value the forward needs, and the positive-button listener reads them from the task.
 * Send forwards the mail. Cancel only logs the conversation id and calls no listener. The dialog
 * is built on the stored activity, so run has to execute on that activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ForwardConfirmDialogTask implements Runnable {
    private static transient IpChange $ipChange;
    public final Activity activity;
    public final String conversationId;
    public final String accountName;
    public final MailDetailModel mailDetail;
    public final String email;
    /**
     * Receives the forward result when the user confirms. Cancelling never calls it, so the caller
     * gets no callback in that case.
     */
    public final ApiEventListener listener;

    @Override
    public void run() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "427874749")) {
            change.ipc$dispatch("427874749", new Object[]{this});
            return;
        }
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this.activity);
        // Texts are read through the application context, while the dialog itself is bound to the
        // activity.
        builder.setMessage(AppContextHolder.getInstance().getContext().getString(AppResources.dt_mail_sharetoconv_confirm_v2));
        builder.setPositiveButton(AppContextHolder.getInstance().getContext().getString(AppResources.send), new ForwardConfirmClickListener(this));
        builder.setNegativeButton(AppContextHolder.getInstance().getContext().getString(AppResources.dt_cmail_cancel), new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-1857439670")) {
                    change.ipc$dispatch("-1857439670", new Object[]{this, dialog, which});
                    return;
                }
                Logger4.info("showConfirmAndForward", StringHelper.concat("showConfirmAndForward cancel, cid:", ForwardConfirmDialogTask.this.conversationId));
            }
        });
        builder.show();
    }

    public ForwardConfirmDialogTask(Activity activity, String conversationId, String accountName, MailDetailModel mailDetail, String email, ApiEventListener listener) {
        this.activity = activity;
        this.conversationId = conversationId;
        this.accountName = accountName;
        this.mailDetail = mailDetail;
        this.email = email;
        this.listener = listener;
    }
}
