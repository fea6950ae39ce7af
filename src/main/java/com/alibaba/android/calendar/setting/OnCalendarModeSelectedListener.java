package com.alibaba.android.calendar.setting;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;

/** Told which view mode the user picked in the drawer. */
public interface OnCalendarModeSelectedListener {
    void onSelected(EnumCalendarMode mode);
}
