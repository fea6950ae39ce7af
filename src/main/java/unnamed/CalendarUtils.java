package unnamed;

import java.util.Calendar;

/** The week header's badge: the week of the year of the first selected day (0 for none). */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static int toBadgeValue(Calendar day) {
        if (day == null) {
            return 0;
        }
        Calendar copy = (Calendar) day.clone();
        copy.setFirstDayOfWeek(CalendarSettings.getInstance().getFirstDayOfWeek());
        return copy.get(Calendar.WEEK_OF_YEAR);
    }
}
