/*
 * Builds an alert dialog asking whether to withdraw a request to unmute, but does not show it. The
 * confirm button runs onPositive and the keep button runs onNegative.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.rimet.R;

/** Takes back the user's request to unmute: a dialog whose buttons run the given actions. */
public final class RevokeDialogs {
    private RevokeDialogs() {
    }

    /**
     * The caller must show the returned builder. Both runnables must be non-null, since a null one
     * throws a NullPointerException when its button is tapped.
     */
    public static DDAppCompatAlertDialog.Builder create(Activity activity, Runnable onPositive, Runnable onNegative) {
        DDAppCompatAlertDialog.Builder builder = DialogFactory.create(activity);
        builder.setMessage(R.string.dt_conf_revoke_apply_unmute_title)
                .setPositiveButton(R.string.dt_conf_revoke_apply_unmute_confirm, (dialog, which) -> onPositive.run())
                .setNegativeButton(R.string.dt_conf_revoke_apply_unmute_keep, (dialog, which) -> onNegative.run());
        return builder;
    }
}
