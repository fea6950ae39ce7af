package com.alibaba.android.calendar.base.model.enumeration;

/** What the owner of a shared calendar lets the user see: here, only when its owner is busy. */
public enum CalendarSharePrivilege {
    VIEW_FREE_BUSY
}
