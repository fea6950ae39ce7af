package unnamed;

/** The organizer's cancel of a meeting, with its reason. */
public class CancelEventRequest {
    public final long eventId;
    public final String reason;

    public CancelEventRequest(long eventId, String reason) {
        this.eventId = eventId;
        this.reason = reason;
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
