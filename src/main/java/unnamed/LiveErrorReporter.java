package unnamed;

/** Reports a call that found no live session: logged with its tag. */
public final class LiveErrorReporter {
    private LiveErrorReporter() {
    }

    public static void report(String tag) {
        OneLiveLogger.log("ErrorReporter-", tag);
    }
    
    public static void log(String tag) {
        OneLiveLogger.log("ErrorReporter-", tag);
    }

    /** Logs a step of a flow for a later error report. */
    public static void trace(String tag) {
        OneLiveLogger.log("ErrorReporter-trace ", tag);
    }
}
