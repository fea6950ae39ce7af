package com.alibaba.android.calendar.widget;

/** An adapter of the header's week or month strip of days. */
public interface ICalendarDayViewAdapter {
}
