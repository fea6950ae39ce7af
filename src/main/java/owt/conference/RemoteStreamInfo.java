package owt.conference;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A stream of the conference room as the signalling server describes it (its "id", "type" and
 * "media"). Its audio ssrc map (the ssrcs of its audio, for the server's audio selection) starts
 * empty and is kept for the stream.
 */
public class RemoteStreamInfo {
    private final String id;
    private final boolean hasAudio;
    private final Map<Long, Long> audioSsrcMap = new HashMap<>();

    public RemoteStreamInfo(JSONObject info) throws JSONException {
        id = info.getString("id");
        JSONObject media = info.optJSONObject("media");
        hasAudio = media != null && media.optJSONObject("audio") != null;
    }

    public String id() {
        return id;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public Map<Long, Long> getAudioSsrcMap() {
        return audioSsrcMap;
    }
}
