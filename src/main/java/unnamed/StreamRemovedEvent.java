/*
 * A tracking event of type "stream_removed" whose only entry is the id of the stream that left.
 */
package unnamed;

import owt.base.statistics.events.BaseTrackingEvent;

/** A stream left the room. */
public class StreamRemovedEvent extends BaseTrackingEvent {
    public StreamRemovedEvent(String streamId) {
        super("stream_removed");
        put("stream", streamId);
    }
}
