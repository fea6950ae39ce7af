/*
 * Shows a confirmation before the user leaves a live class and acts on the choice. It leaves or
 * terminates the conference session, then clears the shared ClassroomSessionHolder if it still
 * holds this session, then finishes the activity. Build it with the session, activity and fragment
 * manager, then call show().
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.R;

/**
 * Asks before the user leaves a running class: a student leaves, a host may also end the class
 * for everyone. Either way the class's page closes.
 */
public class ClassroomExitHelper {
    private final IConfSession session;
    private final Activity activity;
    private final FragmentManager fragmentManager;

    public ClassroomExitHelper(IConfSession session, Activity activity, FragmentManager fragmentManager) {
        this.session = session;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public void show() {
        // Nothing is shown while there is no activity, the activity is finishing, or there is no
        // fragment manager.
        if (activity == null || activity.isFinishing() || fragmentManager == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(R.string.classroom_exit_confirm)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.classroom_exit_leave, (dialog, which) -> leave(false));
        // Only a host gets the neutral button, which ends the class for every member through
        // terminate(). Everyone else can only leave.
        if (ConfUtils.isHost(session)) {
            builder.setNeutralButton(R.string.classroom_exit_end, (dialog, which) -> leave(true));
        }
        builder.show();
    }

    private void leave(boolean endForAll) {
        if (session != null) {
            if (endForAll) {
                session.terminate();
            } else {
                session.leave();
            }
        }
        // Clears the holder only while it still points at this session, so a session set in the
        // meantime is kept.
        if (ClassroomSessionHolder.INSTANCE.getSession() == session) {
            ClassroomSessionHolder.INSTANCE.setSession(null);
        }
        // The page closes whichever button was chosen, even when session is null.
        activity.finish();
    }
}
