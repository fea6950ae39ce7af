package com.alibaba.android.dingtalkbase.event;

/** The event center. */
public class EventCenterAPI {
    /** Told of an event. */
    public interface EventListener {
    }
}
