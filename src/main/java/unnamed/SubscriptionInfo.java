package unnamed;

import java.util.HashMap;
import java.util.Map;

import owt.conference.RemoteStreamInfo;

/**
 * A remote stream's subscription over the downlink: the request that made it, the kinds asked for, and the
 * audio and video subscription ids (by track id) that the server gave.
 */
public class SubscriptionInfo {
    private final long requestId;
    private final RemoteStreamInfo stream;
    private final boolean audio;
    private final boolean video;
    private final Map<String, String> audioSubscriptionIds = new HashMap<>();
    private final Map<String, String> videoSubscriptionIds = new HashMap<>();

    public SubscriptionInfo(long requestId, RemoteStreamInfo stream, boolean audio, boolean video) {
        this.requestId = requestId;
        this.stream = stream;
        this.audio = audio;
        this.video = video;
    }

    public long getRequestId() {
        return requestId;
    }

    public RemoteStreamInfo getStream() {
        return stream;
    }

    public void addAudioSubscription(String trackId, String subscriptionId) {
        audioSubscriptionIds.put(trackId, subscriptionId);
    }

    public void addVideoSubscription(String trackId, String subscriptionId) {
        videoSubscriptionIds.put(trackId, subscriptionId);
    }

    public Map<String, String> getAudioSubscriptionIds() {
        return audioSubscriptionIds;
    }

    public Map<String, String> getVideoSubscriptionIds() {
        return videoSubscriptionIds;
    }
}
