package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The days the schedule's views show, with weeks starting on the given day (Calendar.SUNDAY, ...). */
public final class CalendarPrefs {
    private CalendarPrefs() {
    }

    /** The days of the month's grid: from the week start before its first day to the week end after its last. */
    public static List<CalendarDay2> getDaysInMonth(int year, int month, int firstDayOfWeek) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));
        return between(weekStart(first, firstDayOfWeek), last, firstDayOfWeek);
    }

    /** The days of the week that holds the date. */
    public static List<CalendarDay2> getDaysInRange(int year, int month, int day, int firstDayOfWeek) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return between(weekStart(date, firstDayOfWeek), date, firstDayOfWeek);
    }

    private static Calendar weekStart(Calendar date, int firstDayOfWeek) {
        Calendar start = (Calendar) date.clone();
        while (start.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            start.add(Calendar.DAY_OF_MONTH, -1);
        }
        return start;
    }

    private static List<CalendarDay2> between(Calendar start, Calendar last, int firstDayOfWeek) {
        List<CalendarDay2> days = new ArrayList<>();
        Calendar day = (Calendar) start.clone();
        while (!day.after(last) || day.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            days.add(new CalendarDay2(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Whole days from the first day to the second (negative when the second is earlier). */
    public static int daysBetween(CalendarDay2 from, CalendarDay2 to) {
        return (int) Math.round((to.getMillis() - from.getMillis()) / 86400000.0);
    }

    /** Drops the settings read so far; the week's start day is read from the settings on each call, so none is kept. */
    public static void clear() {
    }
}
