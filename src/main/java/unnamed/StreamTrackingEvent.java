/*
 * Builds a tracking event whose type is "stream_" plus the given type. It records the channel,
 * stream, media stream, origin and info as entries. The channel and stream ids are also kept as
 * fields, so callers can read them without going through the entries.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

import owt.base.statistics.events.BaseTrackingEvent;

/** A stream's channel started (publish, subscribe): it opens the channel's tracker under channelId. */
public class StreamTrackingEvent extends BaseTrackingEvent {
    public final String channelId;
    public final String streamId;

    public StreamTrackingEvent(String type, String channelId, String streamId, String mediaStreamId, String origin,
                               String info, ScheduledExecutorService scheduler, Object lock) {
        super("stream_" + type);
        this.channelId = channelId;
        this.streamId = streamId;
        put("channel_id", channelId).put("stream_id", streamId).put("media_stream_id", mediaStreamId)
                .put("origin", origin).put("info", info);
    }
}
