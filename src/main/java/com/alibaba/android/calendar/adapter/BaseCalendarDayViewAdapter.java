package com.alibaba.android.calendar.adapter;

import android.app.Activity;

import com.alibaba.android.calendar.widget.ICalendarDayViewAdapter;

/**
 * The header's strip of days (a week, or a month): its days ask the delegate for their events,
 * and the listener hears the selected day change.
 */
public class BaseCalendarDayViewAdapter implements ICalendarDayViewAdapter {
    protected final Activity activity;
    protected final boolean weekMode;
    protected final BaseCalendarDayViewHolder.OnDayEvenDelegate dayEventDelegate;
    protected final OnSelectedDayChangeListener listener;
    protected boolean darkSkin;

    public BaseCalendarDayViewAdapter(Activity activity, boolean weekMode, BaseCalendarDayViewHolder.OnDayEvenDelegate dayEventDelegate,
            OnSelectedDayChangeListener listener) {
        this.activity = activity;
        this.weekMode = weekMode;
        this.dayEventDelegate = dayEventDelegate;
        this.listener = listener;
    }

    public void renderSkin(boolean dark) {
        darkSkin = dark;
    }

    /** Hears the selected day change, with the day's start. */
    public interface OnSelectedDayChangeListener {
        void onChanged(long startTime);
    }
}
