/*
 * Holds at most one TextView in the system WindowManager: show adds it, release removes it, and
 * isShowing tells whether one is held. The view and the manager both come from the application
 * context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

/** The float window that shows a live playing in the background: its title and the anchor's nick. */
public class FloatPlayerHolder {
    private TextView view;
    private WindowManager windowManager;

    public void show(Activity activity, String title, String anchorNick) {
        // A second show while one view is up is ignored; release must come first to change the
        // text.
        if (activity == null || view != null) {
            return;
        }
        view = new TextView(activity.getApplicationContext());
        // A title "Weekly" with the nick "Host" shows "Weekly · Host"; a null or empty nick shows
        // the title alone.
        view.setText(title + (anchorNick == null || anchorNick.isEmpty() ? "" : " · " + anchorNick));
        windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(view, new FloatWindowController().getLayoutParams());
    }

    public boolean isShowing() {
        return view != null;
    }

    public void release(Context context) {
        if (view != null && windowManager != null) {
            windowManager.removeView(view);
        }
        view = null;
        windowManager = null;
    }
}
