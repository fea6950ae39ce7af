/*
 * The header's week strip: reuses the month adapter unchanged and passes all four arguments
 * through, weekMode included.
 */
package com.alibaba.android.calendar.adapter;

import android.app.Activity;

/** The header's week of days. */
public class HeaderWeekViewAdapter extends HeaderMonthViewAdapter {
    public HeaderWeekViewAdapter(Activity activity, boolean weekMode, BaseCalendarDayViewHolder.OnDayEvenDelegate dayEventDelegate,
            OnSelectedDayChangeListener listener) {
        super(activity, weekMode, dayEventDelegate, listener);
    }
}
