package unnamed;

/** Whether an activity shows in a split (parallel, multi-window) view beside another. */
public final class MagicWindowUtils {
    private MagicWindowUtils() {
    }

    public static boolean isInMagicWindow(android.app.Activity activity) {
        return activity != null && activity.isInMultiWindowMode();
    }
}
