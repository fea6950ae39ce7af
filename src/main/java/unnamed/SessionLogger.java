package unnamed;

/** Logs a session's steps under its tag. */
public class SessionLogger {
    private final String tag;

    public SessionLogger(String tag) {
        this.tag = tag;
    }

    public void record(String step) {
        OneLiveLogger.log(tag, "-", step);
    }
}
