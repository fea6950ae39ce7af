package com.alibaba.android.calendar.adapter;

import com.alibaba.android.calendar.widget.ICalendarViewEvent;

import java.util.List;

/** A day of the header's strip. */
public class BaseCalendarDayViewHolder {
    /** Gives a day its events and whether it has any (the dot under the day). */
    public interface OnDayEvenDelegate {
        List<ICalendarViewEvent> getDayEventsForDiurnalView(long dayStartMillis);

        boolean hasEvents(long dayStartMillis);
    }
}
