package owt.conference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Iterator;
import java.util.Map;

import owt.base.MediaConstraints;
import owt.base.RemoteStream;
import owt.base.Stream;
import owt.conference.api.IRemoteStream;

/**
 * A stream of the conference room as the signalling server describes it (its "id", "type",
 * "media" and "info": owner and attributes). Its audio ssrc map (the ssrcs of its audio, for the
 * server's audio selection) starts empty and is kept for the stream.
 */
public class RemoteStreamInfo extends RemoteStream implements IRemoteStream {
    private final boolean hasAudio;
    private final Map<Long, Long> audioSsrcMap = new HashMap<>();
    private final String type;
    private final boolean hasVideo;
    private final VideoContentType videoContentType;
    private StreamStatus videoStatus;
    public String userId;
    public long version;
    public boolean forceVisible;

    public RemoteStreamInfo(JSONObject info) throws JSONException {
        id = info.getString("id");
        type = info.optString("type", "forward");
        JSONObject media = info.optJSONObject("media");
        JSONObject audio = media == null ? null : media.optJSONObject("audio");
        JSONObject video = media == null ? null : media.optJSONObject("video");
        hasAudio = audio != null;
        hasVideo = video != null;
        videoStatus = status(video);
        videoContentType = video == null ? VideoContentType.Unknown : VideoContentType.of(video.optString("source"));
        JSONObject streamInfo = info.optJSONObject("info");
        origin = streamInfo == null ? null : streamInfo.optString("owner", null);
        attributes = new HashMap<>();
        if (streamInfo != null) {
            readAttributes(streamInfo.optJSONObject("attributes"));
            forceVisible = streamInfo.optBoolean("forceVisible");
        }
        readTracks(audio, video);
    }

    private static StreamStatus status(JSONObject track) {
        return track == null || "active".equals(track.optString("status", "active")) ? StreamStatus.Active : StreamStatus.Inactive;
    }

    private void readAttributes(JSONObject json) {
        if (json == null) {
            return;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            attributes.put(key, json.optString(key));
        }
    }

    @Override
    public boolean hasAudio() {
        return hasAudio;
    }

    @Override
    public boolean hasVideo() {
        return hasVideo;
    }

    public Map<Long, Long> getAudioSsrcMap() {
        return audioSsrcMap;
    }

    /** "forward" (a participant's stream) or "mixed". */
    public String type() {
        return type;
    }

    public boolean isAudioOnly() {
        return hasAudio && !hasVideo;
    }

    public boolean isForceVisible() {
        return forceVisible;
    }

    public VideoContentType getVideoContentType() {
        return videoContentType;
    }

    public StreamStatus getVideoStatus() {
        return videoStatus;
    }

    /** The id of the engine stream that receives it, once subscribed. */
    public String getMediaStreamId() {
        return mediaStream == null ? "" : mediaStream.getId();
    }

    /** The simulcast layers' ssrcs; none, as no simulcast is sent here. */
    public Map<Long, Long> getSimulcastSsrcMap() {
        return null;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /** The server's new description of the stream: its attributes are taken. */
    public void updateAttributes(JSONObject value, boolean visible) {
        JSONObject info = value == null ? null : value.optJSONObject("info");
        if (info != null) {
            attributes.clear();
            readAttributes(info.optJSONObject("attributes"));
        }
    }

    /** The stream's network health; the participant monitor keeps it, the stream does not. */
    public void updateNetworkHealth(boolean receiving, boolean cutOff, long aliveTimeStamp) {
    }

    public void updateTrackStatus(MediaConstraints.TrackKind kind, boolean active) {
        if (kind != MediaConstraints.TrackKind.AUDIO) {
            videoStatus = active ? StreamStatus.Active : StreamStatus.Inactive;
        }
    }

    /** Tells the stream's listener of a track's status; no listener hears it here. */
    public void notifyTrackStatus(MediaConstraints.TrackKind kind, boolean active) {
    }

    /** Its tracks as a one-connection server sends them: track ids, media stream id and ssrc groups. */
    private String audioTrackId = "";
    private String videoTrackId = "";
    private String msId = "";
    private final List<Stream.SsrcGroup> audioSsrcGroups = new ArrayList<>();
    private final List<Stream.SsrcGroup> videoSsrcGroups = new ArrayList<>();
    /** What a video subscription may ask for (media.video.optional.parameters). */
    public final SubscriptionCapabilities.VideoCapabilities subscriptionCapabilities = new SubscriptionCapabilities.VideoCapabilities();

    private void readTracks(JSONObject audio, JSONObject video) {
        if (audio != null) {
            audioTrackId = audio.optString("trackId");
            msId = audio.optString("msid", msId);
            readSsrcGroups(audio.optJSONArray("ssrcGroup"), audioSsrcGroups);
        }
        if (video != null) {
            videoTrackId = video.optString("trackId");
            msId = video.optString("msid", msId);
            readSsrcGroups(video.optJSONArray("ssrcGroup"), videoSsrcGroups);
            JSONObject optional = video.optJSONObject("optional");
            subscriptionCapabilities.read(optional == null ? null : optional.optJSONObject("parameters"));
        }
    }

    private static void readSsrcGroups(JSONArray array, List<Stream.SsrcGroup> groups) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                Stream.SsrcGroup group = new Stream.SsrcGroup();
                group.ssrc = json.optLong("ssrc");
                group.rtxSsrc = json.optLong("rtxSsrc");
                group.fecSsrc = json.optLong("fecSsrc");
                groups.add(group);
            }
        }
    }

    public String audioTrackId() {
        return audioTrackId;
    }

    public String videoTrackId() {
        return videoTrackId;
    }

    public String msId() {
        return msId.isEmpty() ? id : msId;
    }

    public List<Stream.SsrcGroup> getAudioSsrcGroup() {
        return audioSsrcGroups;
    }

    public List<Stream.SsrcGroup> getVideoSsrcGroup() {
        return videoSsrcGroups;
    }
}
