package unnamed;

import com.alibaba.doraemon.impl.health.Statistics.memory.ErrorInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the health errors reported, as "kind: detail".
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private final List<String> reports = new CopyOnWriteArrayList<>();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(ErrorInfo info, String kind) {
        reports.add(kind + ": " + info.detail);
    }

    public void reportAll(List<ErrorInfo> infos, String kind) {
        for (ErrorInfo info : infos) {
            report(info, kind);
        }
    }

    public List<String> getReports() {
        return reports;
    }

    /** Logs a point in the code that should not be reached. */
    public static void report(String where) {
        android.util.Log.w("ErrorReporter", where);
    }
}
