package unnamed;

public class BackgroundPlayChecker {
    public static boolean isInBackground() { return false; }
}
