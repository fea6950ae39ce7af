package com.alibaba.dingtalk.cmailbase.calendar;

/** One occurrence of a mail calendar's event: the mailbox it is in, its id and its time. */
public class EventInstanceObject {
    public String ownerAccount;
    public long id;
    public long startMillis;
    public long endMillis;
    public boolean repeat;

    public String getOwerAccount() {
        return ownerAccount;
    }

    public long getId() {
        return id;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public String subject;
    /** The user's answer: 0 none yet, 1 accepted, 2 declined. */
    public int selfAttendeeStatus;
    public boolean organizer;

    public int getSelfAttendeeStatus() {
        return selfAttendeeStatus;
    }
}
