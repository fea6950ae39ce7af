package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the external bundle crashes reported since the app started. */
public final class BundleCrashMonitor {
    private static final BundleCrashMonitor INSTANCE = new BundleCrashMonitor();
    private final AtomicInteger reported = new AtomicInteger();

    public static BundleCrashMonitor getInstance() {
        return INSTANCE;
    }

    public void onBundleCrashReported() {
        reported.incrementAndGet();
    }
}
