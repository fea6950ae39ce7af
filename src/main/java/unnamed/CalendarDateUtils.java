/*
 * Turns epoch milliseconds into a Calendar in the default time zone and locale that
 * Calendar.getInstance uses.
 */
package unnamed;

import java.util.Calendar;

/** Calendar helpers of the schedule's views. */
public final class CalendarDateUtils {
    private CalendarDateUtils() {
    }

    public static Calendar convertToCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
