package com.alibaba.android.calendar.widget;

/** An adapter of the header's week or month strip of days. */
public interface ICalendarDayViewAdapter {
    /** Selects the day that starts then. */
    void selectDay(long dayStartMillis);

    long getSelectedDay();
}
