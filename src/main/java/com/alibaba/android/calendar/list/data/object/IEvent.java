package com.alibaba.android.calendar.list.data.object;

/** An event as the schedule lists it. */
public interface IEvent {
    boolean isRepeatEvent();
}
