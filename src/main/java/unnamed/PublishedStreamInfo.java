package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import owt.base.LocalStream;
import owt.base.Stream;

/**
 * A local stream published over the uplink: the request that published it, the SSRC groups drawn for each
 * track, and the audio and video session ids (by prefixed track id) that the server gave.
 */
public class PublishedStreamInfo {
    private final long requestId;
    private final LocalStream localStream;
    private final PublishOptions options;
    private final Map<String, List<Stream.SsrcGroup>> ssrcGroups = new HashMap<>();
    private final Map<String, String> audioSessionIds = new HashMap<>();
    private final Map<String, String> videoSessionIds = new HashMap<>();

    public PublishedStreamInfo(long requestId, LocalStream localStream, PublishOptions options) {
        this.requestId = requestId;
        this.localStream = localStream;
        this.options = options;
    }

    public long getRequestId() {
        return requestId;
    }

    public LocalStream getLocalStream() {
        return localStream;
    }

    public void setSsrcGroups(String trackId, List<Stream.SsrcGroup> groups) {
        ssrcGroups.put(trackId, groups);
    }

    public Map<String, List<Stream.SsrcGroup>> getSsrcGroups() {
        return ssrcGroups;
    }

    public void addAudioSession(String trackId, String sessionId) {
        audioSessionIds.put(trackId, sessionId);
    }

    public void addVideoSession(String trackId, String sessionId) {
        videoSessionIds.put(trackId, sessionId);
    }

    public Map<String, String> getAudioSessionIds() {
        return audioSessionIds;
    }

    public Map<String, String> getVideoSessionIds() {
        return videoSessionIds;
    }
}
