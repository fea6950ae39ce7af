package owt.base.api;

/** The engine's log written to rotating files. */
public interface IFileRotatingLogSink {
    void dispose();
}
