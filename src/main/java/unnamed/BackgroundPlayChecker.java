package unnamed;

/** Whether the app is in the background: none of its activities is on top. */
public final class BackgroundPlayChecker {
    private BackgroundPlayChecker() {
    }

    public static boolean isInBackground() {
        return ActivityStack.getTopActivity() == null;
    }
}
