/*
 * Builds, but does not show, the dialog that asks the host to unmute the user; the caller shows
 * the returned builder.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.rimet.R;

/** Asks the host to unmute the user: a dialog whose buttons run the given actions. */
public final class ApplyDialogs {
    private ApplyDialogs() {
    }

    /**
     * Neither runnable is checked here: a null one throws only when its button is tapped.
     */
    public static DDAppCompatAlertDialog.Builder create(Activity activity, Runnable onPositive, Runnable onNegative) {
        DDAppCompatAlertDialog.Builder builder = DialogFactory.create(activity);
        builder.setMessage(R.string.dt_conf_apply_unmute_title)
                .setPositiveButton(R.string.dt_conf_apply_unmute_confirm, (dialog, which) -> onPositive.run())
                .setNegativeButton(R.string.dt_common_cancel, (dialog, which) -> onNegative.run());
        return builder;
    }
}
