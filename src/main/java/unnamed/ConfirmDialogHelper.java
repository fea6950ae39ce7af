/*
 * Shows a dialog titled with the user's nick that can't be cancelled, and passes the user's choice
 * to the callback; a missing context or user fails at once instead.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/** Asks the user to confirm an action on another user: the callback hears true (confirmed) or false. */
public final class ConfirmDialogHelper {
    private ConfirmDialogHelper() {
    }

    public static void confirm(Context context, UserProfileObject user, final Callback<Boolean> callback) {
        // Goes through CallbackUtils rather than the callback itself, with error code "3".
        if (context == null || user == null) {
            CallbackUtils.onException(callback, "3", "no context or user");
            return;
        }
        // With setCancelable(false), back and outside taps don't close the dialog, so it closes
        // without an answer only if it is dismissed some other way.
        new DDAppCompatAlertDialog.Builder(context)
                .setTitle(user.nick)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onSuccess(Boolean.TRUE))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onSuccess(Boolean.FALSE))
                .setCancelable(false)
                .show();
    }
}
