package unnamed;

/** Where the data center's log lines go. */
public interface LogWriter {
    void info(String tag, String content);

    void debug(String tag, String content);

    void warn(String tag, String content);

    void error(String tag, String content);
}
