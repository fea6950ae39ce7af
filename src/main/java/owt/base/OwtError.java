/*
 * Carries an error as an integer code plus a message, with named constants for the known codes;
 * toString renders both fields, e.g. OwtError{errorCode=4001, errorMessage='timeout'}.
 */
package owt.base;

public class OwtError {

    public static final int ERROR_CODE_CONNECTION_AUTH_FAILED = 2121;
    public static final int ERROR_CODE_CONFERENCE_UNKNOWN = 3001;
    public static final int ERROR_CODE_CONFERENCE_INVALID_PARAM = 3003;
    public static final int ERROR_CODE_STREAM_ALREADY_PUBLISH = 5001;
    public static final int ERROR_CODE_STREAM_ALREADY_WORK = 5002;
    public static final int ERROR_CODE_STREAM_NOT_IN_CONFERENCE = 5003;
    public static final int ERROR_CODE_STREAM_INVALID_PARAM = 5004;
    public static final int ERROR_CODE_STREAM_ALREADY_ENDED = 5005;
    public static final int ERROR_CODE_STREAM_NOT_RECEIVE_READY = 5006;
    public static final int ERROR_INVOKE_TIMEOUT = 4001;
    public static final int ERROR_CODE_SUBSCRIBE_RETRY_SERVER = 1500;
    public static final int ERROR_CODE_PEERCONNECTION_FAILED = 8001;

    public final int errorCode;
    public final String errorMessage;

    /**
     * Message-only errors get code 0, which matches none of the constants above.
     */
    public OwtError(String errorMessage) {
        this.errorCode = 0;
        this.errorMessage = errorMessage;
    }

    public OwtError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "OwtError{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
