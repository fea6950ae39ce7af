package com.alibaba.android.calendar.setting;

import unnamed.CalendarFolder;

/** Told that the user showed or hid a calendar folder. */
public interface OnFolderSelectedListener {
    void onSelected(CalendarFolder folder, boolean visible);
}
