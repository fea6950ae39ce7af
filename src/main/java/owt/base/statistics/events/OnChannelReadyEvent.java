package owt.base.statistics.events;

/** A media channel became ready, that long (ms, -1 unknown) after it started. */
public class OnChannelReadyEvent extends BaseTrackingEvent {
    public OnChannelReadyEvent(long usedTime) {
        super("channel_ready");
        put("used_time", usedTime);
    }
}
