package unnamed;

/** Tracks the live module's clicks and events. */
public final class LiveTrackUtils {
    private LiveTrackUtils() {
    }

    public static void trackEvent(String event) {
        CallbackWrapper.getInstance().ctrlClicked(event);
    }
}
