package com.alibaba.android.calendar.data.object;

/**
 * One occurrence of a calendar event as the schedule shows it: its folder, unique id and
 * recurrence, the event and calendar ids, the DING it came from (biz id), and what kind of event
 * it is and the user's part in it.
 */
public class InstanceShowObject {
    /** Where the event lives: the cloud calendar, or a DING-backed schedule. */
    public static final int SOURCE_CLOUD = 1;
    public static final int SOURCE_DING = 2;
    /** The kind of event. */
    public static final int TYPE_SCHEDULE = 0;
    public static final int TYPE_MEETING = 1;
    public static final int TYPE_TASK = 2;
    public static final int TYPE_NOTE = 3;
    public static final int TYPE_TODO = 4;

    public String folderId;
    public String uniqueId;
    public long recurrenceId;
    public long startTimeMillis;
    public String bizId;
    public long calendarId;
    public long eventId;
    public int source = SOURCE_CLOUD;
    public int type = TYPE_SCHEDULE;
    public boolean repeat;
    public boolean shared;
    public boolean organizer;
    public boolean invited;
    public boolean forwarded;
    public boolean readOnly;
    /** What the views show: the title (and the one the event was created with), place, room and end. */
    public String subject;
    public String originSubject;
    public String location;
    public String meetingRoom;
    public long endTimeMillis;
    public boolean allDay;
    /** The colour of the event's folder, and the folder's name (shown for shared calendars). */
    public int color;
    public String folderName;
    /** The organizer cancelled the event; the user's answer to it ("accept", "reject", or null for none yet). */
    public boolean canceled;
    public String response;
    /** What the owner of a shared calendar lets the user see, or null when the calendar is the user's own. */
    public com.alibaba.android.calendar.base.model.enumeration.CalendarSharePrivilege privilege;

    public String getFolderId() {
        return folderId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /** The occurrence's recurrence id, or its start time for an event that does not repeat. */
    public long getRecurrenceIdOrStartTime() {
        return recurrenceId > 0 ? recurrenceId : startTimeMillis;
    }

    public String getBizId() {
        return bizId;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public long getEventId() {
        return eventId;
    }

    public long getInstanceStartTimeMillis() {
        return startTimeMillis;
    }

    public void setInstanceStartTimeMillis(long millis) {
        startTimeMillis = millis;
    }

    public long getInstanceEndTimeMillis() {
        return endTimeMillis;
    }

    public void setInstanceEndTimeMillis(long millis) {
        endTimeMillis = millis;
    }

    public com.alibaba.android.calendar.base.model.enumeration.CalendarSharePrivilege getPrivilege() {
        return privilege;
    }
}
