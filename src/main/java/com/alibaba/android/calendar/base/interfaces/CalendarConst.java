package com.alibaba.android.calendar.base.interfaces;

/** Constants of the calendar. */
public final class CalendarConst {
    /** When an all-day event reminds: not at all, on the day, or the day before. */
    public enum SCHEDULE_EVENT_DAY_REMIND_MODE {
        NONE,
        ON_THE_DAY,
        DAY_BEFORE
    }

    private CalendarConst() {
    }
}
