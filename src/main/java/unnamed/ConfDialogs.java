package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.android.rimet.R;

/** The meeting's reminder dialogs: licence, busy rooms and the meeting's time running out. */
public final class ConfDialogs {
    private ConfDialogs() {
    }

    /** The meeting runs without a licence; onConfirm (may be null) runs when the user agrees. */
    public static AlertDialog showLicenseDialog(Activity activity, Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return show(new AlertDialog.Builder(activity)
                .setMessage(R.string.conf_remind_license)
                .setPositiveButton(R.string.conf_remind_ok, (d, w) -> run(onConfirm)));
    }

    /** The meeting's rooms are busy: back to the meeting, or (when rooms is not null) to the rooms. */
    public static AlertDialog showRoomDialog(Activity activity, Runnable toMeeting, Runnable toRooms) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(R.string.conf_remind_rooms_busy)
                .setPositiveButton(R.string.conf_remind_back_to_meeting, (d, w) -> run(toMeeting));
        if (toRooms != null) {
            builder.setNegativeButton(R.string.conf_remind_view_rooms, (d, w) -> run(toRooms));
        }
        return show(builder);
    }

    /** The meeting's time runs out: back to the meeting, or close (release). */
    public static AlertDialog showTimeEndDialog(Activity activity, Runnable toMeeting, Runnable release) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.conf_remind_time_end)
                .setPositiveButton(R.string.conf_remind_back_to_meeting, (d, w) -> run(toMeeting))
                .setNegativeButton(R.string.conf_remind_ok, (d, w) -> run(release))
                .setOnCancelListener(d -> run(release))
                .create();
        dialog.show();
        return dialog;
    }

    private static AlertDialog show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
