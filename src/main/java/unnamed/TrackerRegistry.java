package unnamed;

import com.android.dns.rpc.tracker.IDnsTracker;

/**
 * Holds the tracker that DNS lookups report to.
 */
public class TrackerRegistry {
    private static volatile IDnsTracker tracker;

    public static void register(IDnsTracker t) {
        tracker = t;
    }

    public static IDnsTracker get() {
        return tracker;
    }
}
