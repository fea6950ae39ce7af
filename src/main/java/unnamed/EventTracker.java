/*
 * Routes statistics events to ImLogger2 as log lines prefixed "event " or "custom event ", with
 * any args map appended in its string form.
 */
package unnamed;

import java.util.Map;

/** Commits statistics events to the log. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void commitEvent(String event) {
        ImLogger2.log("event ", event);
    }

    public static void commitEventWithArgs(String event, Map<String, String> args) {
        ImLogger2.log("event ", event, " ", args);
    }

    public static void commitCustomEvent(String event) {
        ImLogger2.log("custom event ", event);
    }

    public static void commitCustomEventWithArgs(String event, Map<String, String> args) {
        ImLogger2.log("custom event ", event, " ", args);
    }

    /**
     * track and trackEvent both behave exactly like commitEvent and add nothing of their own.
     */
    public static void track(String event) {
        commitEvent(event);
    }

    public static void trackEvent(String event) {
        commitEvent(event);
    }
}
