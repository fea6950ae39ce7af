/*
 * Shows a confirm dialog whose positive button stops the session's screen cast. Cancel only closes
 * the dialog.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ScreencastService;
import com.alibaba.android.rimet.R;

/** Asks before the user's screen cast to the meeting stops. */
public final class ScreencastStopDialog {
    private ScreencastStopDialog() {
    }

    public static void show(Activity activity, IConfSession session) {
        // A finishing activity cannot host the dialog, and a null session has nothing to stop, so
        // both cases return before the dialog is built.
        if (activity == null || activity.isFinishing() || session == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.classroom_screencast_stop_confirm)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.classroom_screencast_stop, (dialog, which) -> {
                    // The service is looked up when the button is pressed, not when the dialog
                    // opens. A null service does nothing.
                    ScreencastService service = session.getScreencastService();
                    if (service != null) {
                        service.stopScreenCast();
                    }
                })
                .show();
    }
}
