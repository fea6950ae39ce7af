package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background work of the cloud space: a shared pool, and one queue for work that must keep its order. */
public final class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();

    private ThreadUtils() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void executeSerially(Runnable runnable) {
        SERIAL.execute(runnable);
    }
}
