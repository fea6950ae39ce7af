package unnamed;

import java.util.List;

/** The users to whom the calendar is shared, that the risk dialog asks about. */
public class CalendarShareRiskDataEvent {
    public List<Long> userIds;
}
