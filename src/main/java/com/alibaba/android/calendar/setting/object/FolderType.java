package com.alibaba.android.calendar.setting.object;

/** Where a calendar folder comes from: shared calendars, Ding tasks, the mail calendar or the device's calendars. */
public enum FolderType {
    SHARE_FOLDER, DING_DING, ALI_MAIL, SYSTEM_CALENDAR
}
