package com.alibaba.android.calendarui.widget.base;

/** A length of time that the calendar views lay out. */
public interface Duration {
}
