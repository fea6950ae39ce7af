/*
 * One shared instance serves two roles: it collects health error lines as "kind: detail" in a
 * list, and it logs recorder steps, failures and unreachable points to logcat. Both reporter and
 * getInstance return that same object. The static report overloads log directly, without touching
 * the collected list.
 */
package unnamed;

import com.alibaba.doraemon.impl.health.Statistics.memory.ErrorInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the health errors reported, as "kind: detail".
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    /**
     * CopyOnWriteArrayList lets reports be added from any thread while readers iterate a snapshot
     * without locking; getReports hands out this live list itself.
     */
    private final List<String> reports = new CopyOnWriteArrayList<>();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(ErrorInfo info, String kind) {
        // For kind "memory" and detail "oom" the stored line is "memory: oom".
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

    /** The offline recorder's steps (create, preStart, end), as they start, end or fail. */
    public static final ErrorReporter reporter = INSTANCE;

    public void reportStart(String step) {
        android.util.Log.i("ErrorReporter", "start " + step);
    }

    public void reportEnd(String step) {
        android.util.Log.i("ErrorReporter", "end " + step);
    }

    public void reportError(String step, String code, String serverCode) {
        android.util.Log.w("ErrorReporter", "error " + step + " " + code + " " + serverCode);
    }

    public void reportFailure(String step, String code) {
        android.util.Log.w("ErrorReporter", "failure " + step + " " + code);
    }

    /**
     * This is static, unlike reportFailure; with step "end" and code "5" it logs "end: 5" at warn
     * level.
     */
    public static void report(String step, String code) {
        android.util.Log.w("ErrorReporter", step + ": " + code);
    }
}
