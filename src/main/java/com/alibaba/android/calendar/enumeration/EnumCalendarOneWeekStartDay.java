package com.alibaba.android.calendar.enumeration;

import java.util.Calendar;

/** The day the calendar's weeks start on. */
public enum EnumCalendarOneWeekStartDay {
    SUNDAY(Calendar.SUNDAY),
    MONDAY(Calendar.MONDAY),
    SATURDAY(Calendar.SATURDAY);

    private final int dayOfWeek;

    EnumCalendarOneWeekStartDay(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /** The start day for a Calendar day of the week; another day than these three counts as Monday. */
    public static EnumCalendarOneWeekStartDay fromDayOfWeek(int dayOfWeek) {
        for (EnumCalendarOneWeekStartDay day : values()) {
            if (day.dayOfWeek == dayOfWeek) {
                return day;
            }
        }
        return MONDAY;
    }
}
