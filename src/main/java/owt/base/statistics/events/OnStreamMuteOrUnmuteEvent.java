package owt.base.statistics.events;

import owt.base.MediaConstraints;

/** A track of a stream was muted or unmuted. */
public class OnStreamMuteOrUnmuteEvent extends BaseTrackingEvent {
    public OnStreamMuteOrUnmuteEvent(String streamId, String ssrc, MediaConstraints.TrackKind kind, boolean muted) {
        super(muted ? "stream_mute" : "stream_unmute");
        put("stream_id", streamId).put("ssrc", ssrc).put("kind", String.valueOf(kind));
    }
}
