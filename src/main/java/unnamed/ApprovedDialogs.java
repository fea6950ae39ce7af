package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.rimet.R;

/** Offers the user to unmute once the host allowed it: a dialog whose buttons run the given actions. */
public final class ApprovedDialogs {
    private ApprovedDialogs() {
    }

    public static DDAppCompatAlertDialog.Builder create(Activity activity, Runnable onPositive, Runnable onNegative) {
        DDAppCompatAlertDialog.Builder builder = DialogFactory.create(activity);
        builder.setMessage(R.string.dt_conf_approved_unmute_title)
                .setPositiveButton(R.string.dt_conf_approved_unmute_confirm, (dialog, which) -> onPositive.run())
                .setNegativeButton(R.string.dt_conf_approved_unmute_stay, (dialog, which) -> onNegative.run());
        return builder;
    }
}
