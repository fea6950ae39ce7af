package owt.conference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java8.util.function.Function;
import owt.base.ActionCallback;
import owt.base.OwtError;
import owt.base.OwtSessionConfig;
import owt.base.log.OwtLog;
import unnamed.Conference2;
import unnamed.ConferenceInfoFunction;
import unnamed.Participant;

/**
 * The plain consistency protector: a pushed event carries the server's version of the list it
 * changes ("total_ver"). An event at or below the version held is stale and dropped; one past the
 * next version means one was missed, so after applying it the room is fetched again
 * ("get-participants-and-streams"): what differs is added or removed, and the streams both hold
 * are updated from the server's description. Events from a query
 * (version -999) or without a version are applied as they come.
 */
public class ConferenceInfoConsistencyProtectorSimple implements IConferenceInfoConsistencyProtector {
    private static final String TAG = "ConsistencyProtector";
    public static final long QUERY_VERSION = -999L;

    /** One participant or stream of the server's room: its id and JSON. */
    public static final class RoomEntry {
        public final String id;
        public final JSONObject json;

        public RoomEntry(String id, JSONObject json) {
            this.id = id;
            this.json = json;
        }
    }

    /** The id of an entry of the server's room. */
    public static String idOf(RoomEntry entry) {
        return entry.id;
    }

    private final Conference2 conferenceInfo;
    private final Action<JSONObject> addParticipant;
    private final Action<String> removeParticipant;
    private final Action<JSONObject> addStream;
    private final Action<String> removeStream;
    private final UpdateAction updateStream;
    private final MessageSender sender;
    public final OwtSessionConfig sessionConfig;
    private final Executor executor;
    private ErrorListener errorListener;
    public volatile long participantsVer;
    public volatile long streamsVer;
    public volatile boolean isFrozen;

    public ConferenceInfoConsistencyProtectorSimple(Conference2 conferenceInfo, Action<JSONObject> addParticipant,
                                                    Action<String> removeParticipant, Action<JSONObject> addStream,
                                                    Action<String> removeStream, UpdateAction updateStream,
                                                    MessageSender sender, OwtSessionConfig sessionConfig, Executor executor) {
        this.conferenceInfo = conferenceInfo;
        this.addParticipant = addParticipant;
        this.removeParticipant = removeParticipant;
        this.addStream = addStream;
        this.removeStream = removeStream;
        this.updateStream = updateStream;
        this.sender = sender;
        this.sessionConfig = sessionConfig;
        this.executor = executor;
        participantsVer = conferenceInfo.getParticipantsVer();
        streamsVer = conferenceInfo.getStreamsVer();
    }

    @Override
    public void protectForStreamEvent(Runnable action, String name, JSONObject msg) {
        long ver = msg == null ? 0L : msg.optLong("total_ver", 0L);
        long next = protect(action, name, ver, streamsVer);
        streamsVer = next;
    }

    @Override
    public void protectForParticipantEvent(Runnable action, String name, JSONObject msg) {
        long ver = msg == null ? 0L : msg.optLong("total_ver", 0L);
        long next = protect(action, name, ver, participantsVer);
        participantsVer = next;
    }

    /** Applies the event when it is current; answers the version now held. */
    private long protect(Runnable action, String name, long ver, long held) {
        if (isFrozen) {
            OwtLog.w(TAG, name + " dropped: frozen");
            return held;
        }
        try {
            if (ver == QUERY_VERSION || ver == 0L) {
                action.run();
                return held;
            }
            if (ver <= held) {
                OwtLog.w(TAG, name + " dropped: version " + ver + " <= " + held);
                return held;
            }
            action.run();
            if (ver > held + 1) {
                OwtLog.w(TAG, name + " missed versions " + (held + 1) + ".." + (ver - 1));
                executor.execute(this::forceSync);
            }
            return ver;
        } catch (Throwable error) {
            if (errorListener != null) {
                errorListener.onError(error);
            }
            return held;
        }
    }

    @Override
    public void doSync(long participantsVer, long streamsVer) {
        if (participantsVer > this.participantsVer || streamsVer > this.streamsVer) {
            forceSync();
        }
    }

    @Override
    public void forceSync() {
        if (isFrozen) {
            return;
        }
        sender.send("get-participants-and-streams", new JSONObject(), new ActionCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                executor.execute(() -> apply(result));
            }

            @Override
            public void onFailure(OwtError error) {
                OwtLog.w(TAG, "sync failed: " + error);
            }
        });
    }

    private static List<RoomEntry> entries(JSONArray array) throws JSONException {
        List<RoomEntry> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            list.add(new RoomEntry(json.getString("id"), json));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> ids(List<RoomEntry> entries) {
        Function toId = ConferenceInfoFunction.getInstance();
        Set<String> ids = new HashSet<>();
        for (RoomEntry entry : entries) {
            ids.add((String) toId.apply(entry));
        }
        return ids;
    }

    /**
     * Adds what the server has and the client not, removes what the client has and the server not;
     * a list of the answer older than the version held (events came after it) is left alone.
     */
    private void apply(JSONObject room) {
        try {
            if (room.optLong("participants_ver") >= participantsVer) {
                applyParticipants(room);
            }
            if (room.optLong("streams_ver") >= streamsVer) {
                applyStreams(room);
            }
            participantsVer = Math.max(participantsVer, room.optLong("participants_ver"));
            streamsVer = Math.max(streamsVer, room.optLong("streams_ver"));
        } catch (Throwable error) {
            if (errorListener != null) {
                errorListener.onError(error);
            }
        }
    }

    private void applyParticipants(JSONObject room) throws JSONException {
        List<RoomEntry> participants = entries(room.optJSONArray("participants"));
        Set<String> participantIds = ids(participants);
        for (RoomEntry entry : participants) {
            if (!conferenceInfo.hasParticipant(entry.id)) {
                addParticipant.apply(entry.json);
            }
        }
        for (Participant participant : new ArrayList<>(conferenceInfo.getParticipants())) {
            if (!participantIds.contains(participant.getId())) {
                removeParticipant.apply(participant.getId());
            }
        }
    }

    private void applyStreams(JSONObject room) throws JSONException {
        List<RoomEntry> streams = entries(room.optJSONArray("streams"));
        Set<String> streamIds = ids(streams);
        for (RoomEntry entry : streams) {
            if (!conferenceInfo.hasStream(entry.id)) {
                addStream.apply(entry.json);
            } else {
                // the server's description of a stream the client has: its attributes are taken
                updateStream.apply(entry.id, new JSONObject().put("field", ".").put("value", entry.json));
            }
        }
        for (RemoteStreamInfo stream : new ArrayList<>(conferenceInfo.getStreams())) {
            if (!streamIds.contains(stream.id())) {
                removeStream.apply(stream.id());
            }
        }
    }

    @Override
    public void frozen() {
        isFrozen = true;
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }
}
