package com.alibaba.android.calendar.list.data.object;

/** An event as the schedule lists it. */
public interface IEvent {
    boolean isRepeatEvent();

    /** The start of the day the event is listed under (0 for an entry that is no event: a header, a hint). */
    default long getEventDayStartTime() {
        return 0L;
    }

    /** The event's key in the list ("" for an entry that is no event). */
    default String getUniqueId() {
        return "";
    }
}
