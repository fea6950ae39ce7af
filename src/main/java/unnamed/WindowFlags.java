package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** The full-screen state of a screen's window. */
public final class WindowFlags {
    private WindowFlags() {
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** Keeps the window full screen (or lets it go), as a dialog may have changed it. */
    public static void keepFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
