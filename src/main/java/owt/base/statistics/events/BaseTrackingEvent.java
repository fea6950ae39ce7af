package owt.base.statistics.events;

import owt.base.statistics.LogItem;

/** A tracked event of the conference client. */
public class BaseTrackingEvent extends LogItem {
    public BaseTrackingEvent(String name) {
        super(name);
    }
}
