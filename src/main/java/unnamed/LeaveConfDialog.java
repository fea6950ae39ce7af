/*
 * Builds and shows an AlertDialog asking whether to leave the meeting. Confirming calls leave() on
 * the given session.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.R;

/** A member's confirmation on the leave button. */
public final class LeaveConfDialog {
    private LeaveConfDialog() {
    }

    public static AlertDialog show(Context context, Object host, IConfSession conf) {
        // The session is touched only when leave is tapped. Cancel has no listener and only
        // dismisses.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.conf_exit_leave_title)
                .setPositiveButton(R.string.dt_conf_leave_conf, (d, which) -> conf.leave())
                .setNegativeButton(R.string.conf_exit_cancel, null)
                .create();
        dialog.show();
        // Returned already showing, so the caller can dismiss it.
        return dialog;
    }
}
