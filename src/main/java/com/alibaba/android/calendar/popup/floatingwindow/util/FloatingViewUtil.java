package com.alibaba.android.calendar.popup.floatingwindow.util;

/** Text helpers of the floating event window. */
public final class FloatingViewUtil {
    private FloatingViewUtil() {
    }

    /** The time text of the window's time row; an all-day event's date is marked as such. */
    public static String formatTimeText(String time, boolean allDay) {
        return allDay ? time + " (all day)" : time;
    }
}
