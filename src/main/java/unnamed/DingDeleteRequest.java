package unnamed;

/** The removal of a meeting from the user's DING list: its event and new status. */
public class DingDeleteRequest {
    public long eventId;
    public int status;

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** 1: the whole series, 2: this meeting only; with the series' calendar and the instance's key. */
    public int followType;
    public String calendarId;
    public String eventKey;

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }
}
