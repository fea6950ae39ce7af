package unnamed;

/** Whether the app is in the background: none of its activities is on top. */
public final class BackgroundPlayChecker {
    private BackgroundPlayChecker() {
    }

    public static boolean isInBackground() {
        return ActivityStack.getTopActivity() == null;
    }

    /** Prepares a dialog window shown over a playing live; the stand-in window needs nothing set. */
    public static void setupWindow(android.view.Window window) {
    }

    public static boolean isLandscape(android.app.Activity activity) {
        return ActivityStack.isLandscape(activity);
    }

    /** The height of the display cutout at the top of the activity's window; 0 without one. */
    public static int getCutoutHeight(android.app.Activity activity) {
        android.view.WindowInsets insets = activity == null || activity.getWindow() == null ? null
                : activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null || insets.getDisplayCutout() == null ? 0 : insets.getDisplayCutout().getSafeInsetTop();
    }

    public static int getPortraitNavBarSize(android.app.Activity activity) {
        return systemDimension(activity, "navigation_bar_height");
    }

    public static int getLandscapeNavBarSize(android.app.Activity activity) {
        return systemDimension(activity, "navigation_bar_width");
    }

    private static int systemDimension(android.app.Activity activity, String name) {
        if (activity == null) {
            return 0;
        }
        int id = activity.getResources().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
