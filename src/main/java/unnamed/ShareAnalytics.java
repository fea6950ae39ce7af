package unnamed;

import java.util.Collections;

/** Tracks the events of sharing in a meeting, with whether the user leads the share. */
public final class ShareAnalytics {
    private ShareAnalytics() {
    }

    public static void trackEvent(ShareController controller, String eventName) {
        String sharer = controller != null && controller.isSelfSharer() ? "1" : "0";
        CallbackWrapper.getInstance().customEvent(eventName, Collections.singletonMap("is_sharer", sharer));
    }
}
