package com.alibaba.android.calendar.data.idl.model;

/** One item of a calendar report: an event's key and the state reported. */
public class CalendarReportDataModel {
    public String uniqueId;
    public String recurrenceId;
    public Integer state;
}
