/*
 * Holds a snapshot of a conference room parsed from a JSON object. The constructor stores the
 * duplicate flag and config helper, then parse reads the room id, participants, feature flags,
 * streams and version counters, in that order. Participants and streams live in synchronized
 * lists. When fixDuplicate is set, id-keyed maps reject repeated ids and back the has and remove
 * methods, which otherwise throw. With audio-selective mode on, addStream indexes each stream
 * under the keys of its audio ssrc map for getAudioStream, and removeStream clears those entries;
 * the mode is decided before streams are parsed because addStream reads it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.mozi.AudioTransportConfig;
import org.webrtc.mozi.McsConfigHelper;

import owt.base.log.OwtLog;

public final class Conference2 {

    /**
     * The top-level "id" of the parsed object, not the room id; it is empty when absent, and
     * getSelfId falls back to it when no participant matched.
     */
    public String objectId;

    /**
     * Read from the room's "participants_ver" key, 0 when absent; setParticipantsVer overwrites
     * it.
     */
    public long participantsVer;

    /**
     * Read from the room's "streams_ver" key, 0 when absent; setStreamsVer overwrites it.
     */
    public long streamsVer;

    public String roomId;

    /**
     * When true, adds skip ids already present and hasParticipant, hasStream, removeParticipant
     * and removeStream may be called; when false those four throw RuntimeException.
     */
    public boolean fixDuplicate;

    /**
     * Stream id to stream; null until the first addStream while fixDuplicate is true.
     */
    public Map<String, owt.conference.RemoteStreamInfo> conferencesById;
    /**
     * Participant id to participant; null until the first addParticipant while fixDuplicate is
     * true.
     */
    public Map<String, Participant> participantsById;
    /**
     * Maps each key of a stream's audio ssrc map to that stream. Filled only while audioSelectiveEnabled
     * is true.
     */
    public final Map<Long, owt.conference.RemoteStreamInfo> audioSelectiveStreams;
    /**
     * Stream id to that stream's audio ssrc map, holding only streams added with a non-empty map
     * while audioSelectiveEnabled was true.
     */
    public Map<String, Map<Long, Long>> selectiveStreamMaps;
    /**
     * Set by initAudioSelective during parse; streams added while it is false are not indexed for
     * audio lookup.
     */
    public boolean audioSelectiveEnabled;
    public boolean simulcastEnabled;
    public McsConfigHelper configHelper;
    /**
     * Read from the room's "collate_enable" and "collate_interval" keys, false and 0 when absent.
     */
    public boolean collateEnabled;
    public long collateInterval;

    /**
     * Held by parse around each addParticipant and by getParticipants; addParticipant and
     * removeParticipant do not take it themselves.
     */
    public final Object participantsLock = new Object();
    public final List<Participant> participants = Collections.synchronizedList(new ArrayList<>());
    /**
     * The participant whose id equals the top-level "id"; stays null if none matches.
     */
    public Participant selfParticipant;

    /**
     * Held by parse around each addStream and by getStreams; addStream and removeStream do not
     * take it themselves.
     */
    public final Object streamsLock = new Object();
    public final List<owt.conference.RemoteStreamInfo> streams = Collections.synchronizedList(new ArrayList<>());

    /**
     * The maps and config helper are set before parse because addStream writes the audio maps and
     * the init methods read configHelper; a missing required key makes parse, and so construction,
     * throw JSONException.
     */
    public Conference2(JSONObject object, boolean fixDuplicate, McsConfigHelper configHelper) throws JSONException {

        super();
        this.fixDuplicate = fixDuplicate;
        audioSelectiveStreams = new HashMap<>();
        selectiveStreamMaps = new HashMap<>();
        this.configHelper = configHelper;
        parse(object);
    }

    /**
     * Ignores null. With fixDuplicate, the first participant seen for an id is kept and later ones
     * are dropped; without it every call appends, duplicates included.
     */
    public void addParticipant(Participant participant) {

        if (participant == null)
            return;

        if (fixDuplicate) {
            if (participantsById == null)
                participantsById = new ConcurrentHashMap<>();
            if (participantsById.containsKey(participant.id))
                return;
            else
                participantsById.put(participant.id, participant);
        }
        participants.add(participant);
    }

    /**
     * Same duplicate rule as addParticipant, keyed by stream id.
     */
    public void addStream(owt.conference.RemoteStreamInfo stream) {
        if (fixDuplicate) {
            if (conferencesById == null)
                conferencesById = new ConcurrentHashMap<>();
            if (conferencesById.containsKey(stream.id()))
                return;
            else
                conferencesById.put(stream.id(), stream);
        }
        streams.add(stream);
        // Initialize audio selective map for remote stream
        if (audioSelectiveEnabled && stream.hasAudio()) {
            Map<Long, Long> map = stream.getAudioSsrcMap();
            if (map != null && map.size() > 0) {
                selectiveStreamMaps.put(stream.id(), map);
                // Every ssrc key points at this stream, and a key already held by another stream
                // is overwritten. Example: a map with keys 111 and 222 sends both 111 and 222 to
                // this stream.
                for (Long key : map.keySet()) {
                    audioSelectiveStreams.put(key, stream);
                }
            }
        }
    }

    public owt.conference.RemoteStreamInfo getAudioStream(long ssrc) {
        // Returns null for ssrc 0, for an empty index (always the case while audio-selective mode
        // is off) and for an unknown key.
        if (audioSelectiveStreams == null || audioSelectiveStreams.size() == 0 || ssrc == 0L) {
            return null;
        }
        return audioSelectiveStreams.get(ssrc);
    }

    /**
     * Returns a read-only view backed by the live list, not a copy, so later adds and removes show
     * through it; the lock covers only creating the view.
     */
    public List<Participant> getParticipants() {

        synchronized (participantsLock) {
            return Collections.unmodifiableList(participants);
        }
    }

    public List<owt.conference.RemoteStreamInfo> getStreams() {

        synchronized (streamsLock) {
            return Collections.unmodifiableList(streams);
        }
    }

    /**
     * Prefers the matched participant's id; otherwise the top-level "id", which is empty when that
     * key was absent.
     */
    public String getSelfId() {

        if (selfParticipant != null)
            return selfParticipant.id;
        else
            return objectId;
    }

    /**
     * Returns false for a null id, or when no participant was ever added with fixDuplicate set.
     */
    public boolean hasParticipant(String id) {

        if (!fixDuplicate)
            throw new RuntimeException("invalid call without mFixDuplicate");
        return id != null && participantsById != null && participantsById.containsKey(id);
    }

    public boolean hasStream(String streamId) {

        if (!fixDuplicate)
            throw new RuntimeException("invalid call without mFixDuplicate");
        return streamId != null && conferencesById != null && conferencesById.containsKey(streamId);
    }

    /**
     * Removes from both the map and the list and returns the removed participant, or null when the
     * id is null or unknown, or no map exists yet.
     */
    public Participant removeParticipant(String id) {

        if (!fixDuplicate)
            throw new RuntimeException("invalid call without mFixDuplicate");

        if (id != null && participantsById != null) {
            Participant participant = participantsById.remove(id);
            if (participant != null)
                participants.remove(participant);

            return participant;
        } else
            return null;
    }

    /**
     * Returns the removed stream or null; the audio cleanup runs whenever the id is non-null and
     * the map exists, even if the id was unknown.
     */
    public owt.conference.RemoteStreamInfo removeStream(String streamId) {

        if (!fixDuplicate)
            throw new RuntimeException("invalid call without mFixDuplicate");

        if (streamId != null && conferencesById != null) {
            owt.conference.RemoteStreamInfo stream = conferencesById.remove(streamId);
            if (stream != null) {
                streams.remove(stream);
            }
            // Remove stream from audio selective
            if (audioSelectiveEnabled) {
                // Drops every entry whose stream has this id. The entries are dropped even
                // when the stream was not in conferencesById.
                List<Long> keys = new ArrayList<>();
                // Keys are gathered first and removed in a second loop because removing from a
                // HashMap while iterating its entry set throws ConcurrentModificationException.
                for (Map.Entry<Long, owt.conference.RemoteStreamInfo> entry : audioSelectiveStreams.entrySet()) {
                    if (streamId.equals(entry.getValue().id())) {
                        keys.add(entry.getKey());
                    }
                }
                for (Long key : keys) {
                    audioSelectiveStreams.remove(key);
                }
                selectiveStreamMaps.remove(streamId);
            }
            return stream;
        } else
            return null;
    }

    /**
     * getJSONObject, getString and getJSONArray throw JSONException when their key is missing, so
     * "room", its "id", its "participants" and "streams" arrays and each stream's "type" are
     * required; the opt reads fall back to defaults.
     */
    public final void parse(JSONObject jsonObject) throws JSONException {

        // Parse room.

        final JSONObject room = jsonObject.getJSONObject("room");

        roomId = room.getString("id");
        objectId = jsonObject.optString("id");

        // Parse participants.
        final JSONArray remoteParticipantInfos = room.getJSONArray("participants");
        for (int i = 0; i < remoteParticipantInfos.length(); i++) {
            final JSONObject remoteParticipantInfoJson = remoteParticipantInfos.getJSONObject(i);

            final Participant participant = new Participant(remoteParticipantInfoJson);
            synchronized (participantsLock) {
                addParticipant(participant);
            }

            // Reads the top-level "id" with getString, so a missing top-level id throws here once
            // the room has a participant, even though objectId tolerated it.
            if (participant.getId().equals(jsonObject.getString("id")))
                selfParticipant = participant;
        }

        // init audio selective
        boolean audioSelectiveEnable = room.optBoolean("audioSelectiveEnableV1", false);
        OwtLog.i("ConferenceInfo", "audioSelectiveEnable " + audioSelectiveEnable);
        // Must run before the stream loop, since addStream indexes audio ssrcs only when
        // audioSelectiveEnabled is already true.
        initAudioSelective(audioSelectiveEnable);

        // init simulcast
        boolean simulcastEnable = room.optBoolean("simulcastEnableV1", false);
        OwtLog.i("ConferenceInfo", "simulcastEnable " + simulcastEnable);
        initSimulcast(simulcastEnable);

        collateEnabled = room.optBoolean("collate_enable", false);
        collateInterval = room.optLong("collate_interval", 0);
        OwtLog.i("ConferenceInfo", "enableCollate : " + collateEnabled + ", collateInterval :" +
                collateInterval);

        // Parse streams.
        final JSONArray remoteStreamInfos = room.getJSONArray("streams");
        for (int j = 0; j < remoteStreamInfos.length(); j++) {
            final JSONObject remoteStreamInfoJson = remoteStreamInfos.getJSONObject(j);
            owt.conference.RemoteStreamInfo remoteStreamInfo;
            // Only the exact type "mixed" yields a MixedStream; any other value builds a plain
            // RemoteStreamInfo.
            if (remoteStreamInfoJson.getString("type").equals("mixed"))
                remoteStreamInfo = new MixedStream(remoteStreamInfoJson);
            else
                remoteStreamInfo = new owt.conference.RemoteStreamInfo(remoteStreamInfoJson);

            synchronized (streamsLock) {
                addStream(remoteStreamInfo);
            }
        }

        participantsVer = room.optLong("participants_ver");
        streamsVer = room.optLong("streams_ver");
    }

    /**
     * Audio-selective mode needs the room flag plus both audio SFU and send-side bandwidth
     * estimation support in the config; configHelper must be non-null when the flag is true.
     */
    public final void initAudioSelective(boolean isEnableAudioSelective) {
        if (isEnableAudioSelective) {
            AudioTransportConfig config = configHelper.getAudioTransportConfig();
            // support SFU and send side bwe audio transport config
            audioSelectiveEnabled = config.isSupportAudioSFU() && config.isSupportSendSideBwe();
        } else {
            audioSelectiveEnabled = false;
        }
        OwtLog.i("ConferenceInfo", "support audioSelective : " + audioSelectiveEnabled);
    }

    /**
     * Example: a lowest valid version of 3 or 4 enables simulcast, while 5 disables it.
     */
    public final void initSimulcast(boolean isEnableSimulcast) {
        if (isEnableSimulcast) {
            // support simulcast when the lowest valid version is at most 4
            simulcastEnabled = 4L >= configHelper.getSimulcastConfig().getLowestValidVersion();
        } else {
            simulcastEnabled = false;
        }

        OwtLog.i("ConferenceInfo", "support simulcast : " + simulcastEnabled);
    }

    public boolean isCollateEnabled() {
        return collateEnabled;
    }

    public long getCollateInterval() {
        return collateInterval;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, Map<Long, Long>> getSelectiveStreamMaps() {
        return selectiveStreamMaps;
    }

    public long getParticipantsVer() {
        return participantsVer;
    }

    public long getStreamsVer() {
        return streamsVer;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isFixDuplicate() {
        return fixDuplicate;
    }

    public Participant getSelfParticipant() {
        return selfParticipant;
    }

    public void setParticipantsVer(long participantsVer) {
        this.participantsVer = participantsVer;
    }

    public void setStreamsVer(long streamsVer) {
        this.streamsVer = streamsVer;
    }

    public boolean isAudioSelectiveEnabled() {
        return audioSelectiveEnabled;
    }

    public boolean isSimulcastEnabled() {
        return simulcastEnabled;
    }
}
