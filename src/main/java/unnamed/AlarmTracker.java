package unnamed;

import java.util.Collections;

/** Counts the alarms raised ("0") and those sent ("1"), by the path (1 IM robot, 2 report). */
public final class AlarmTracker {
    private AlarmTracker() {
    }

    public static void track(AlarmEvent event, int action, String stage) {
        CallbackWrapper.getInstance().customEvent("alarm_track",
                Collections.singletonMap("alarm", event.module + "_" + event.subtype + "_" + action + "_" + stage));
    }
}
