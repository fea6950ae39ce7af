package unnamed;

import java.util.Collections;

/** Counts the alarms that abuse control dropped, by the reason ("1" too many of the kind, "2" in the cooldown, "3" too many in all). */
public final class AlarmStats {
    private AlarmStats() {
    }

    public static void recordStat(AlarmEvent event, int action, String reason) {
        CallbackWrapper.getInstance().customEvent("alarm_abuse_limited",
                Collections.singletonMap("alarm", event.module + "_" + event.subtype + "_" + action + "_" + reason));
    }
}
