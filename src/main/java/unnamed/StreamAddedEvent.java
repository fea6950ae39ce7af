package unnamed;

import owt.base.statistics.events.BaseTrackingEvent;

/** A stream was added to the room. */
public class StreamAddedEvent extends BaseTrackingEvent {
    public StreamAddedEvent(owt.conference.RemoteStreamInfo stream) {
        super("stream_added");
        put("stream", stream.id()).put("origin", stream.origin());
    }
}
