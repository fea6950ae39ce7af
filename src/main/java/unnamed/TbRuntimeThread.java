package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The light-app runtime's worker thread: runs tasks one after another, off the main thread. */
public final class TbRuntimeThread {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TbRuntimeThread() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
