package unnamed;

import com.alibaba.android.slide.util.ILog;

/** Hands the slide feed's log lines to the logger that the app sets. */
public final class LogBridge {
    private static ILog logger;

    private LogBridge() {
    }

    public static void setLogger(ILog log) {
        logger = log;
    }
}
