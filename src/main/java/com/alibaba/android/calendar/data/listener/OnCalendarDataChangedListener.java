package com.alibaba.android.calendar.data.listener;

/** Hears that the event manager's events changed. */
public interface OnCalendarDataChangedListener {
    void onDataChanged();
}
