package unnamed;

/** One entry of a batch ack's detailStatus: the session id the server gave a track, and its result. */
public class AckDetail {
    private final int code;
    private final String message;
    private final String sessionId;
    private final String originId;
    private final String originType;

    public AckDetail(int code, String message, String sessionId, String originId, String originType) {
        this.code = code;
        this.message = message;
        this.sessionId = sessionId;
        this.originId = originId;
        this.originType = originType;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getOriginId() {
        return originId;
    }
}
