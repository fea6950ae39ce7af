/*
 * The header's month strip: passes its activity, mode, day-event delegate and listener straight to
 * the base adapter and adds nothing of its own.
 */
package com.alibaba.android.calendar.adapter;

import android.app.Activity;

/** The header's month of days. */
public class HeaderMonthViewAdapter extends BaseCalendarDayViewAdapter {
    public HeaderMonthViewAdapter(Activity activity, boolean weekMode, BaseCalendarDayViewHolder.OnDayEvenDelegate dayEventDelegate,
            OnSelectedDayChangeListener listener) {
        super(activity, weekMode, dayEventDelegate, listener);
    }
}
