/*
 * Connects a reminder view to the per-session ReminderManager. bind hands the view over, so
 * reminders queued before it flush onto it. release dismisses the reminder showing and detaches
 * the view.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.widget.TeleReminderViewV2;

/** The running page's reminder view, bound to its meeting's reminders until released. */
public class ReminderController {
    private final TeleReminderViewV2 view;
    private final FragmentManager fragmentManager;
    private IConfSession session;

    public ReminderController(TeleReminderViewV2 view, FragmentManager fragmentManager) {
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    public void bind(IConfSession session) {
        this.session = session;
        ReminderManager manager = ReminderManager.Companion.getInstance(session);
        if (manager != null) {
            manager.setReminderView(view);
        }
    }

    /** The view shows no reminder any more. */
    public void release() {
        // Only the current reminder is dismissed; reminders arriving after release wait in the
        // manager until a view is set again.
        if (view != null && view.getCurrent() != null) {
            view.dismiss(view.getCurrent());
        }
        if (session != null) {
            ReminderManager manager = ReminderManager.Companion.getInstance(session);
            if (manager != null) {
                manager.setReminderView(null);
            }
        }
        // Clearing the session makes a second release skip the manager step.
        session = null;
    }
}
