/*
 * Forwards each call to AppLogger at info level under the caller's tag, or under "FlashMinutes"
 * when no tag is given.
 */
package unnamed;

/** Logs a module's message under its tag. */
public final class AppLogger5 {
    private AppLogger5() {
    }

    public static void log(String tag, String message) {
        AppLogger.log(tag, message);
    }

    public static void logError(String tag, String message) {
        // The tag goes in as the first message part, not as the Log tag, since AppLogger.logError
        // logs under its own tag.
        AppLogger.logError(tag, message);
    }

    public static void info(String tag, String message) {
        AppLogger.log(tag, message);
    }

    public static void log(String message) {
        log("FlashMinutes", message);
    }

    public static void logWithTag(String tag, String message) {
        log(tag, message);
    }
}
