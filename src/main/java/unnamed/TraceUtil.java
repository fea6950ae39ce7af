package unnamed;

/** Traces sections of work to the log. */
public final class TraceUtil {
    private TraceUtil() {
    }

    public static TraceSection begin(String name) {
        ImLogger2.log(name, " begin");
        return new TraceSection(name);
    }

    /** Ends the section; null (a section that failed to begin) is ignored. */
    public static void end(TraceSection section) {
        if (section != null) {
            ImLogger2.log(section.name, " end");
        }
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Traces a step of a job (a failure or a value on the way) to the log. */
    public static void trace(String tag, String message) {
        d(tag, message);
    }
}
