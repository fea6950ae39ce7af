package unnamed;

import java.util.Map;

/** The search's click statistics (this build keeps the record in the log). */
public final class TrackerManager {
    private static final TrackerManager INSTANCE = new TrackerManager();

    private TrackerManager() {
    }

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    public void click(String event, Map<String, String> params) {
        Tracker.track(event + params);
    }
}
