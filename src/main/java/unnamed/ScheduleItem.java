package unnamed;

import java.io.Serializable;

/** A scheduled meeting on the meetings home: its id, title and start time (seconds). */
public class ScheduleItem implements Serializable {
    public String confId;
    public String title;
    public long beginTime;
}
