package unnamed;

/** Why a call failed: a code and a reason. */
public class DDError {
    public final String code;
    public final String reason;

    public DDError(String code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public static String toLogString(DDError error) {
        return error == null ? "null" : error.code + ": " + error.reason;
    }

    /** The reason, as the user is told it. */
    public String getMessage() {
        return reason;
    }

    public static DDError create(String code, String reason) {
        return new DDError(code, reason);
    }

    /** An error that carries only a message. */
    public static DDError ofMessage(String message) {
        return new DDError(null, message);
    }

    /** The error for a log line. */
    public static String describe(DDError error) {
        return toLogString(error);
    }

    /** The error's message; null when there is no error. */
    public static String getMessage(DDError error) {
        return error == null ? null : error.getMessage();
    }

    public static String toMessage(DDError error) {
        return getMessage(error);
    }

    public static DDError of(String message) {
        return new DDError("-1", message);
    }

    public String getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return reason;
    }

    /** An error with a reason only. */
    public static DDError create(String reason) {
        return new DDError(null, reason);
    }
}
