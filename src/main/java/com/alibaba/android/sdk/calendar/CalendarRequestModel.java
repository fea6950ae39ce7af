package com.alibaba.android.sdk.calendar;

import java.io.Serializable;

/**
 * A request about occurrences of a calendar event: the event (folder, unique id), the occurrence
 * (recurrence id or start), the scope (EnumCalendarScope's value), and for an answer its response
 * ("accept", "accept_all", "reject") and reason, for a cancel its reason and whether the
 * participants are told.
 */
public class CalendarRequestModel implements Serializable {
    public String folderId;
    public String uniqueId;
    public String recurrenceId;
    public String scope;
    public String response;
    public String reason;
    public Boolean notifyParticipants;
}
