package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats the times of calendar events for the event windows. */
public final class CalendarTextFormatter {
    private CalendarTextFormatter() {
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm - HH:mm" within a day, else both ends in full. */
    public static String formatTimeRange(long start, long end) {
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        String from = full.format(new Date(start));
        String to = full.format(new Date(end));
        if (from.substring(0, 10).equals(to.substring(0, 10))) {
            to = to.substring(11);
        }
        return from + " - " + to;
    }

    /** The date and time, for the log. */
    public static String format(long millis) {
        return DateUtils2.formatDateTime(millis);
    }

    public static String formatTime(long millis) {
        return DateUtils2.formatDateTime(millis);
    }
}
