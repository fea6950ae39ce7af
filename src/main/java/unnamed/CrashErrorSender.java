package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends business errors (external bundle crashes) to the error reporter; this build has no
 * reporter service, so the reports are logged and kept, in the order sent.
 */
public final class CrashErrorSender {
    private static final CrashErrorSender INSTANCE = new CrashErrorSender();
    private final List<ExternalCrashReport> sent = new CopyOnWriteArrayList<>();

    public static CrashErrorSender getInstance() {
        return INSTANCE;
    }

    public void send(Context context, ExternalCrashReport report) {
        ImLogger2.log("Exclusive", report.bizType, " ", report.summary);
        sent.add(report);
    }

    public List<ExternalCrashReport> getSentReports() {
        return sent;
    }
}
