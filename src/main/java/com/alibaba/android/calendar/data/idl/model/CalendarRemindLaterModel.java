package com.alibaba.android.calendar.data.idl.model;

/** Asks the server to remind of an event again after some minutes. */
public class CalendarRemindLaterModel {
    public String folderId;
    public String uniqueId;
    public String recurrenceId;
    public Integer minutes;
    public Integer remindType;
}
