package com.alibaba.android.dingtalkbase.widgets.views.calendarview.data;

import java.util.Calendar;
import java.util.Date;

/**
 * A day of the calendar view: year, month (1 to 12) and day of the month.
 */
public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The start of the day in the default time zone. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }
}
