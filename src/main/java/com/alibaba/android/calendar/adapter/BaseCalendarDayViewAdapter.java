package com.alibaba.android.calendar.adapter;

import android.app.Activity;

import com.alibaba.android.calendar.widget.ICalendarDayViewAdapter;

/**
 * The header's strip of days (a week, or a month): it keeps the selected day and tells the
 * listener when the selection changes; its days ask the delegate for their events.
 */
public class BaseCalendarDayViewAdapter implements ICalendarDayViewAdapter {
    protected final Activity activity;
    protected final boolean weekMode;
    protected final BaseCalendarDayViewHolder.OnDayEvenDelegate dayEventDelegate;
    protected final OnSelectedDayChangeListener listener;
    protected boolean darkSkin;
    private long selectedDay;

    public BaseCalendarDayViewAdapter(Activity activity, boolean weekMode, BaseCalendarDayViewHolder.OnDayEvenDelegate dayEventDelegate,
            OnSelectedDayChangeListener listener) {
        this.activity = activity;
        this.weekMode = weekMode;
        this.dayEventDelegate = dayEventDelegate;
        this.listener = listener;
    }

    @Override
    public void selectDay(long dayStartMillis) {
        if (selectedDay == dayStartMillis) {
            return;
        }
        selectedDay = dayStartMillis;
        if (listener != null) {
            listener.onChanged(dayStartMillis);
        }
    }

    @Override
    public long getSelectedDay() {
        return selectedDay;
    }

    public void renderSkin(boolean dark) {
        darkSkin = dark;
    }

    /** Hears the selected day change, with the day's start. */
    public interface OnSelectedDayChangeListener {
        void onChanged(long startTime);
    }
}
