package owt.base.utils;

import java.util.concurrent.ThreadFactory;

/** Thread helpers of the conference client. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Daemon threads under that name. */
    public static ThreadFactory createThreadFactory(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
