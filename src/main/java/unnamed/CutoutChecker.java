package unnamed;

/** Whether the screen has a display cutout (notch) that the live's top bar must keep clear of. */
public final class CutoutChecker {
    private CutoutChecker() {
    }

    public static boolean hasDisplayCutout() {
        android.app.Activity activity = ActivityStack.getTopActivity();
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        android.view.WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
