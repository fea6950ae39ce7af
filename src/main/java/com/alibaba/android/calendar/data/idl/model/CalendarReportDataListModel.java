package com.alibaba.android.calendar.data.idl.model;

import java.util.List;

/** A calendar folder's report over a time range, as the server takes it. */
public class CalendarReportDataListModel {
    public String folderId;
    public List<CalendarReportDataModel> reportData;
    public Long reportTime;
    public Long startTime;
    public Long endTime;
    public String tzid;
    public Long maxVersion;
}
