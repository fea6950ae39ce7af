package com.alibaba.android.calendar.base.model.idl;

/** The key of a calendar event on the server: its folder, unique id and recurrence id. */
public class CalendarUniqueKeyModel {
    public String folderId;
    public String uniqueId;
    public String recurrenceId;
}
