/*
 * Records one stream's unsubscribe within a batch: its stream id, the request id it went out
 * under, the callback, and two maps from track id to subscription id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import owt.base.ActionCallback;

/**
 * An unsubscribe sent in one batch-unsubscribe, with the audio and video subscription ids (by track id)
 * that the ack is matched against.
 */
public class UnsubscribeRequest {
    private final String streamId;
    private final long requestId;
    private final ActionCallback<Void> callback;
    private final Map<String, String> audioSubscriptionIds;
    private final Map<String, String> videoSubscriptionIds;

    /**
     * Starts with two empty, mutable maps that callers can fill through the getters.
     */
    public UnsubscribeRequest(String streamId, long requestId, ActionCallback<Void> callback) {
        this(streamId, requestId, callback, new HashMap<>(), new HashMap<>());
    }

    /**
     * The maps are kept as given, not copied, so later changes made by the caller show up here and
     * the reverse.
     */
    public UnsubscribeRequest(String streamId, long requestId, ActionCallback<Void> callback,
                              Map<String, String> audioSubscriptionIds, Map<String, String> videoSubscriptionIds) {
        this.streamId = streamId;
        this.requestId = requestId;
        this.callback = callback;
        this.audioSubscriptionIds = audioSubscriptionIds;
        this.videoSubscriptionIds = videoSubscriptionIds;
    }

    public String getStreamId() {
        return streamId;
    }

    public long getRequestId() {
        return requestId;
    }

    public ActionCallback<Void> getCallback() {
        return callback;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, String> getAudioSubscriptionIds() {
        return audioSubscriptionIds;
    }

    public Map<String, String> getVideoSubscriptionIds() {
        return videoSubscriptionIds;
    }
}
