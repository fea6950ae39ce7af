package unnamed;

import java.util.Calendar;

/** A day of the calendar: its year, month (1 to 12) and day, and its start in milliseconds. */
public class CalendarDay2 {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay2(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public long getMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** The day of the calendar's date, or null for none. */
    public static CalendarDay2 from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay2(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The day's midnight. */
    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getMillis());
        return calendar;
    }
}
