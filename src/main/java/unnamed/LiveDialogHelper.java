package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.mozisdk.utils.DDCallback;

/** The live stream's dialogs. */
public final class LiveDialogHelper {
    private LiveDialogHelper() {
    }

    /** Asks the user to verify a real name before streaming: yes is a success, no a failure. */
    public static void showRealNameAuthDialog(Context context, DDCallback<Boolean> callback) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.dt_conf_live_real_name_auth_message)
                .setPositiveButton(R.string.dt_conf_live_real_name_auth_go, (dialog, which) -> callback.onSuccess(true))
                .setNegativeButton(R.string.dt_conf_live_real_name_auth_cancel, (dialog, which) -> callback.onFail(null))
                .show();
    }
}
