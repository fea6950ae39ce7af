/*
 * Wraps a mail calendar's EventInstanceObject as an IEvent for the schedule's lists, and records
 * whether it comes from a calendar shared with the user. The day it is listed under and its list
 * key are both derived from the instance's start time.
 */
package com.alibaba.android.calendar.data.object;

import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.dingtalk.cmailbase.calendar.EventInstanceObject;

/** An event of a mail calendar, in the schedule's lists. */
public class MailEvent implements IEvent {
    private final EventInstanceObject instance;
    private final boolean shareCalendar;

    public MailEvent(EventInstanceObject instance, boolean shareCalendar) {
        this.instance = instance;
        this.shareCalendar = shareCalendar;
    }

    public EventInstanceObject getMailEventInstance() {
        return instance;
    }

    /** An event of a calendar shared with the user, which the user may not change. */
    public boolean isShareCalendar() {
        return shareCalendar;
    }

    @Override
    public boolean isRepeatEvent() {
        return instance != null && instance.repeat;
    }

    @Override
    public long getEventDayStartTime() {
        // Takes the start time and zeroes hour, minute, second and millisecond in the device's
        // default time zone, so every event starting on the same local day gets the same day
        // start.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(instance.getStartMillis());
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    @Override
    public String getUniqueId() {
        // Joins owner account, id and start millis with underscores, so occurrences of one
        // repeating event that start at different times get different keys.
        return instance.getOwerAccount() + "_" + instance.getId() + "_" + instance.getStartMillis();
    }
}
