/*
 * Fixed pairs of error code and message for Bluetooth API answers, where index 0 is the numeric
 * code as text and index 1 is the message.
 */
package unnamed;

/** The errors {code, message} that the mini apps' Bluetooth APIs answer. */
public final class ErrorResults {
    private ErrorResults() {
    }

    /**
     * Callers must only read these arrays, because they are shared, and writing an element changes
     * it for every caller.
     */
    public static final String[] ERROR_TIMEOUT = {"10012", "operation timed out"};
    public static final String[] ERROR_NOT_INIT = {"10000", "Bluetooth adapter not opened"};
    public static final String[] ERROR_NOT_AVAILABLE = {"10001", "Bluetooth adapter not available"};
    public static final String[] ERROR_NO_DEVICE = {"10002", "no such device"};
    public static final String[] ERROR_NO_SERVICE = {"10004", "no such service"};
    public static final String[] ERROR_NO_CHARACTERISTIC = {"10005", "no such characteristic"};
    public static final String[] ERROR_NO_CONNECTION = {"10006", "no connection"};
    public static final String[] ERROR_NOT_SUPPORTED = {"10007", "the characteristic does not allow it"};
    public static final String[] ERROR_SYSTEM = {"10008", "the system refused"};
}
