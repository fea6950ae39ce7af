package owt.base.statistics.events;

/** A media channel stopped after living that long (ms, -1 unknown). */
public class OnChannelStoppedEvent extends BaseTrackingEvent {
    public OnChannelStoppedEvent(long lastTime) {
        super("channel_stopped");
        put("last_time", lastTime);
    }
}
