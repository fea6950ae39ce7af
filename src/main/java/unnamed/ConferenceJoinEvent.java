package unnamed;

import owt.base.statistics.events.BaseTrackingEvent;

/** A join started, with the room's config. */
public class ConferenceJoinEvent extends BaseTrackingEvent {
    public ConferenceJoinEvent(String config, boolean onePc) {
        super("conference_join");
        put("config", config).put("one_pc", onePc);
    }
}
