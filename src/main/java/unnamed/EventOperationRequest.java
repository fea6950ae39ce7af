package unnamed;

/** An answer to a meeting: operation 4 accepts, 5 rejects (with its reason). */
public class EventOperationRequest {
    public final long eventId;
    public final int operation;
    public final String content;
    /** The organizer, for an answer to a DING of a meeting. */
    public long ownerId;

    public EventOperationRequest(long eventId, int operation, String content) {
        this.eventId = eventId;
        this.operation = operation;
        this.content = content;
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
