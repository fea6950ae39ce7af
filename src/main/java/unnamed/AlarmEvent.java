package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An alarm of a module: its kind and the values that describe it. */
public class AlarmEvent {
    public String module;
    public int subtype;
    public Map<String, String> params = new HashMap<>();

    /** What the alarm says, and which logs go with it (null for none). */
    public String desc;
    public Target target;

    /** The logs uploaded with an alarm: type 0 none, 1 the day's log, other types the last hours' logs of the tag. */
    public static class Target {
        public final int type;
        public final String tag;

        public Target(int type, String tag) {
            this.type = type;
            this.tag = tag;
        }
    }
}
