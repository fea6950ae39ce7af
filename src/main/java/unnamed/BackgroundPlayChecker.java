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
}
