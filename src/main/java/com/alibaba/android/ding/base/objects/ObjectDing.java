package com.alibaba.android.ding.base.objects;

import java.io.Serializable;

/** A DING: its id. */
public class ObjectDing implements Serializable {
    public String dingId;

    public String getDingId() {
        return dingId;
    }

    /** A meeting's state as the user's DING list keeps it. */
    public enum DingOperationStatus {
        NORMAL(0),
        DELETED(2);

        private final int value;

        DingOperationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The calendar event of a meeting DING: its id, its calendar and the key of its instance in a series. */
    public String eventId;
    public String calendarId;
    public String eventKey;
    /** Who created the DING (the meeting's organizer). */
    public long ownerId;
    /** A meeting of a series; a series whose instances can't be chosen apart is repeatDisabled. */
    public boolean repeating;
    public boolean repeatDisabled;
    /** The user's answer: 0 none, 4 accepted, 5 rejected; a cancelled meeting is cancelled. */
    public int response;
    public boolean cancelled;

    public String getEventIdString() {
        return eventId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    /** How a DING reaches its receivers: in the app, by SMS, by a phone call, by a voice call. */
    public enum TypeNotification {
        APP,
        SMS,
        CALL,
        VO_IP
    }
}
