package com.alibaba.android.calendar.data.listener;

/** Hears that the event manager's holidays and make-up work days changed. */
public interface OnHolidayArrangementChangedListener {
    void onDataChanged();
}
