package unnamed;

import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;

/** Told when a web page renders black; it counts the black screens of the run and traces each. */
public final class BlackScreenHandler {
    private static int count;

    private BlackScreenHandler() {
    }

    public static synchronized void onBlackScreen() {
        count++;
        RuntimeTrace.trace("UCCore", null, "black screen", "count=", count);
    }
}
