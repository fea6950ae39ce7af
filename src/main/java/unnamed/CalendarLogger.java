/*
 * Writes a calendar error to the app log as the message, then its code and reason.
 */
package unnamed;

/** The calendar's error log. */
public final class CalendarLogger {
    private CalendarLogger() {
    }

    public static void logError(String message, String code, String reason) {
        AppLogger2.log(message, " code:", code, " reason:", reason);
    }
}
