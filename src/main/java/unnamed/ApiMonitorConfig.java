package unnamed;

/**
 * What the API monitor keeps of a call.
 */
public class ApiMonitorConfig {
    /** Whether a call's result is kept in its record. */
    public static class ResultOptions {
        public boolean captureResult;
    }
}
