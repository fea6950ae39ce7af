/*
 * Prefixes each format string with [Task] before handing it to CSpaceLogger.
 */
package unnamed;

/** The file transfers' log. */
public final class TaskLog {
    private TaskLog() {
    }

    public static void log(String format, Object... args) {
        CSpaceLogger.log("[Task]" + format, args);
    }
}
