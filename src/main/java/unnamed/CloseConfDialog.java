/*
 * Builds and shows the three-button dialog a host sees on leaving a meeting, wiring each button
 * straight to the conference session.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.R;

/** The host's confirmation on the leave button: end the meeting for all, or leave it running. */
public final class CloseConfDialog {
    private CloseConfDialog() {
    }

    /**
     * Positive ends the meeting for everyone through terminate(). Neutral only leaves through
     * leave(). Negative just closes the dialog. The shown dialog is returned so the caller can
     * dismiss it.
     */
    public static AlertDialog show(Context context, Object host, IConfSession conf) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.conf_exit_close_title)
                .setPositiveButton(R.string.conf_exit_end_for_all, (d, which) -> conf.terminate())
                .setNeutralButton(R.string.dt_conf_leave_conf, (d, which) -> conf.leave())
                .setNegativeButton(R.string.conf_exit_cancel, null)
                .create();
        dialog.show();
        return dialog;
    }
}
