/*
 * Positive-button handler of the forward confirmation dialog. It logs the conversation id and
 * forwards the mail to the conversation's address, using the values held by the dialog task. The
 * dialog task's listener receives the forward result.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ForwardConfirmClickListener implements DialogInterface.OnClickListener {
    private static transient IpChange $ipChange;
    public final ForwardConfirmDialogTask dialogTask;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "466588169")) {
            change.ipc$dispatch("466588169", new Object[]{this, dialog, which});
            return;
        }
        Logger4.info("showConfirmAndForward", StringHelper.concat("showConfirmAndForward, cid:", this.dialogTask.conversationId));
        // The true flag matches the direct forward paths, so confirmed and unconfirmed forwards
        // call forwardMail the same way.
        GroupMailHelper.forwardMail(this.dialogTask.accountName, this.dialogTask.mailDetail, this.dialogTask.email, true, this.dialogTask.listener);
    }

    public ForwardConfirmClickListener(ForwardConfirmDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }
}
