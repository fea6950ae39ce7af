package owt.base.statistics.events;

/** The server set up the channel with that id. */
public class OnSetupChannelSuccessEvent extends BaseTrackingEvent {
    public OnSetupChannelSuccessEvent(String id) {
        super("setup_channel_success");
        put("id", id);
    }
}
