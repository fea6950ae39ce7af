package com.alibaba.android.calendar.system.event;

/** An occurrence of an event of the device's calendar, by the event's id there. */
public class SystemCalendarInstance {
    private final long eventId;

    public SystemCalendarInstance(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }
}
