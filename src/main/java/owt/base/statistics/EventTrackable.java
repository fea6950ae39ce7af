package owt.base.statistics;

import owt.base.statistics.LogItem;

/** Takes the tracking events of a client or a channel. */
public interface EventTrackable {
    void track(LogItem item);
}
