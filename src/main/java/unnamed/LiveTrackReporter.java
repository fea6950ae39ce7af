package unnamed;

/** Records an event of a live, with the live it belongs to. */
public final class LiveTrackReporter {
    private LiveTrackReporter() {
    }

    public static void track(String liveUuid, String event) {
        PraiseTracker.trackEvent(event, liveUuid);
    }

    public static void track(String event) {
        PraiseTracker.trackEvent(event);
    }
}
