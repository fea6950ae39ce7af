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

    private static final java.util.Set<Activity> PORTRAIT_FORCED = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** The screen was held in portrait (forcePortrait) and not given back. */
    public static boolean isPortraitForced(Activity activity) {
        return activity != null && PORTRAIT_FORCED.contains(activity);
    }

    /** Holds the screen in portrait, for that reason. */
    public static void forcePortrait(Activity activity, String reason) {
        if (activity != null) {
            PORTRAIT_FORCED.add(activity);
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Gives the screen its own orientation back, unless it is still held in portrait. */
    public static void restoreOrientation(Activity activity, boolean keepPortrait) {
        if (activity == null) {
            return;
        }
        if (!keepPortrait) {
            PORTRAIT_FORCED.remove(activity);
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
