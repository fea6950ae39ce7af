package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import owt.base.ActionCallback;

/** What a batch-publish ack gave one stream: its audio and video sessions (by prefixed track id) and whom to tell. */
public class PublishResult {
    private ActionCallback callback;
    private final Map<String, String> audioSessions = new LinkedHashMap<>();
    private final Map<String, String> videoSessions = new LinkedHashMap<>();

    public ActionCallback getCallback() {
        return callback;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public void addAudioSession(String trackId, String sessionId) {
        audioSessions.put(trackId, sessionId);
    }

    public void addVideoSession(String trackId, String sessionId) {
        videoSessions.put(trackId, sessionId);
    }

    public Map<String, String> getAudioSessions() {
        return audioSessions;
    }

    public Map<String, String> getVideoSessions() {
        return videoSessions;
    }
}
