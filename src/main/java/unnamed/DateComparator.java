/*
 * Matches a Calendar against a CalendarDay2 by year, month and day, and answers false when either
 * is null. Calendar.MONTH counts from 0, so January (0) plus 1 must equal a getMonth of 1.
 */
package unnamed;

import java.util.Calendar;

/** Whether a calendar's date is the given day. */
public final class DateComparator {
    private DateComparator() {
    }

    public static boolean isSameDay(Calendar calendar, CalendarDay2 day) {
        return calendar != null && day != null && calendar.get(Calendar.YEAR) == day.getYear()
                && calendar.get(Calendar.MONTH) + 1 == day.getMonth() && calendar.get(Calendar.DAY_OF_MONTH) == day.getDay();
    }
}
