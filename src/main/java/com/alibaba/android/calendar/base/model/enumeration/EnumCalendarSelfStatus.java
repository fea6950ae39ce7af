package com.alibaba.android.calendar.base.model.enumeration;

/** The user's own answer to an event: not yet given (INIT, UNKNOWN), accepted or declined. */
public enum EnumCalendarSelfStatus {
    INIT,
    UNKNOWN,
    ACCEPT,
    DECLINE
}
