// Stand-in for the conference (signalling) server, which can't be had: a small in-process server
// that the conference client's signalling channel reaches by the host in its token. It keeps the
// rooms (participants, streams, subscriptions, versions) and answers from them: login joins the
// room, publish/subscribe answer the offers with an SDP of their own and report the channel ready,
// unpublish/logout change the room, and each change is pushed to the other participants; the
// meeting's notifications go to all as texts from no participant (pushToRoom). Another
// device's participant can join, publish and leave through joinRemote/publishRemote/leaveRemote.
// All work runs on the server's own thread, as a network server's answers would arrive.
package owt.server;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

public final class ConferenceServer {
    private static final Map<String, ConferenceServer> SERVERS = new ConcurrentHashMap<>();

    /** The server at that host, started on first use. */
    public static ConferenceServer at(String host) {
        return SERVERS.computeIfAbsent(host, ConferenceServer::new);
    }

    /** The server at that host if one runs, else null. */
    public static ConferenceServer find(String host) {
        return SERVERS.get(host);
    }

    /** Stops every server and forgets their rooms. */
    public static void shutdownAll() {
        for (ConferenceServer server : SERVERS.values()) {
            server.executor.shutdownNow();
        }
        SERVERS.clear();
    }

    /** A participant of a room: a client connection, or another device's (no connection). */
    private static final class Member {
        final String pid;
        final String user;
        final String role;
        final Connection connection;

        Member(String pid, String user, String role, Connection connection) {
            this.pid = pid;
            this.user = user;
            this.role = role;
            this.connection = connection;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("id", pid).put("user", user).put("role", role);
        }
    }

    /** A published stream (or one still being set up). */
    private static final class Publication {
        final String id;
        final String owner;
        final JSONObject media;
        final JSONObject attributes;
        boolean live;

        Publication(String id, String owner, JSONObject media, JSONObject attributes) {
            this.id = id;
            this.owner = owner;
            this.media = media;
            this.attributes = attributes;
        }

        JSONObject toJson() throws JSONException {
            JSONObject info = new JSONObject().put("owner", owner).put("attributes", attributes == null ? new JSONObject() : attributes);
            return new JSONObject().put("id", id).put("type", "forward").put("media", media).put("info", info);
        }
    }

    private static final class Subscription {
        final String id;
        final String pid;
        final String streamId;

        Subscription(String id, String pid, String streamId) {
            this.id = id;
            this.pid = pid;
            this.streamId = streamId;
        }
    }

    private static final class Room {
        final String id;
        final Map<String, Member> members = new LinkedHashMap<>();
        final Map<String, Publication> publications = new LinkedHashMap<>();
        final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
        long participantsVer;
        long streamsVer;

        Room(String id) {
            this.id = id;
        }
    }

    /** What a token lets in: a user into a room, with a role. */
    private static final class Grant {
        final String roomId;
        final String user;
        final String role;

        Grant(String roomId, String user, String role) {
            this.roomId = roomId;
            this.user = user;
            this.role = role;
        }
    }

    /**
     * One client's connection. The client listens on it (Emitter: "connect", "disconnect",
     * "participant", "stream", "progress", "text") and sends its messages with request().
     */
    public final class Connection extends Emitter {
        private volatile boolean open;
        private String pid;
        private Room room;

        /** Opens the connection: "connect" follows on the server's thread. */
        public void open() {
            run(() -> {
                open = true;
                emit("connect");
            });
        }

        /** A message to the server; its answer comes to the ack. */
        public void request(String type, JSONObject message, Ack ack) {
            run(() -> {
                if (!open) {
                    answer(ack, "error", "not connected");
                    return;
                }
                try {
                    handle(this, type, message == null ? new JSONObject() : message, ack);
                } catch (JSONException e) {
                    answer(ack, "error", "bad message: " + e.getMessage());
                }
            });
        }

        /** The client closes its side: its participant leaves the room. */
        public void close() {
            run(() -> {
                if (!open) {
                    return;
                }
                open = false;
                off();
                if (room != null && pid != null) {
                    removeMember(room, pid);
                }
            });
        }

        /** The server drops the connection: the client hears "disconnect". */
        void drop(String reason) {
            open = false;
            emit("disconnect", reason);
            off();
        }

        void push(String event, JSONObject data) {
            if (open) {
                emit(event, data);
            }
        }
    }

    public final String host;
    private final ExecutorService executor;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong();

    private ConferenceServer(String host) {
        this.host = host;
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "conference-server-" + host);
            thread.setDaemon(true);
            return thread;
        });
    }

    private Future<?> run(Runnable runnable) {
        if (executor.isShutdown()) {
            return null;
        }
        return executor.submit(() -> {
            try {
                runnable.run();
            } catch (RuntimeException e) {
                android.util.Log.e("ConferenceServer", "handler failed", e);
            }
        });
    }

    private <T> T call(java.util.concurrent.Callable<T> callable) {
        try {
            return executor.submit(callable).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newId(String prefix) {
        return prefix + "-" + nextId.incrementAndGet();
    }

    /** A token that lets the user into the room once (base64 JSON: host, tokenId). */
    public String createToken(String roomId, String user, String role) {
        String tokenId = UUID.randomUUID().toString();
        grants.put(tokenId, new Grant(roomId, user, role));
        try {
            String json = new JSONObject().put("host", host).put("secure", false).put("tokenId", tokenId).toString();
            return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Connection connect() {
        return new Connection();
    }

    private static void answer(Ack ack, Object... args) {
        if (ack != null) {
            ack.call(args);
        }
    }

    private Room room(String id) {
        Room room = rooms.get(id);
        if (room == null) {
            room = new Room(id);
            rooms.put(id, room);
        }
        return room;
    }

    private void handle(Connection connection, String type, JSONObject message, Ack ack) throws JSONException {
        if ("login".equals(type)) {
            login(connection, message, ack);
            return;
        }
        Room room = connection.room;
        String pid = connection.pid;
        if (room == null || !room.members.containsKey(pid)) {
            answer(ack, "error", "not in a room");
            return;
        }
        switch (type) {
            case "publish": {
                Publication publication = new Publication(newId("pub"), pid, message.optJSONObject("media"),
                        message.optJSONObject("attributes"));
                room.publications.put(publication.id, publication);
                answer(ack, "ok", new JSONObject().put("id", publication.id));
                break;
            }
            case "subscribe": {
                String streamId = from(message.optJSONObject("media"));
                Publication publication = streamId == null ? null : room.publications.get(streamId);
                if (publication == null || !publication.live) {
                    answer(ack, "error", "Stream not found: " + streamId);
                    return;
                }
                Subscription subscription = new Subscription(newId("sub"), pid, streamId);
                room.subscriptions.put(subscription.id, subscription);
                answer(ack, "ok", new JSONObject().put("id", subscription.id));
                break;
            }
            case "soac":
                soac(connection, room, message, ack);
                break;
            case "unpublish": {
                Publication publication = room.publications.get(message.optString("id"));
                if (publication == null || !publication.owner.equals(pid)) {
                    answer(ack, "error", "Stream not found");
                    return;
                }
                removePublication(room, publication);
                answer(ack, "ok");
                break;
            }
            case "unsubscribe": {
                Subscription subscription = room.subscriptions.get(message.optString("id"));
                if (subscription == null || !subscription.pid.equals(pid)) {
                    answer(ack, "error", "Subscription not found");
                    return;
                }
                room.subscriptions.remove(subscription.id);
                answer(ack, "ok");
                break;
            }
            case "set-stream-properties": {
                Publication publication = room.publications.get(message.optString("id"));
                if (publication == null || !publication.owner.equals(pid)) {
                    answer(ack, "error", "Stream not found");
                    return;
                }
                answer(ack, "ok");
                break;
            }
            case "get-participants-and-streams":
                answer(ack, "ok", snapshot(room, message.optJSONArray("ids")));
                break;
            case "text": {
                JSONObject text = new JSONObject().put("from", pid).put("to", message.optString("to", "all"))
                        .put("message", message.opt("message"));
                for (Member member : room.members.values()) {
                    if (member.connection != null && !member.pid.equals(pid)) {
                        member.connection.push("text", text);
                    }
                }
                answer(ack, "ok");
                break;
            }
            case "logout":
                connection.room = null;
                removeMember(room, pid);
                answer(ack, "ok");
                connection.open = false;
                break;
            default:
                onePc(connection, room, type, message, ack);
        }
    }

    private static String from(JSONObject media) {
        if (media == null) {
            return null;
        }
        JSONObject video = media.optJSONObject("video");
        JSONObject audio = media.optJSONObject("audio");
        if (video != null) {
            return video.optString("from", null);
        }
        return audio == null ? null : audio.optString("from", null);
    }

    private void login(Connection connection, JSONObject message, Ack ack) throws JSONException {
        String token = message.optString("token");
        Grant grant = null;
        try {
            JSONObject json = new JSONObject(new String(Base64.decode(token, Base64.NO_WRAP), StandardCharsets.UTF_8));
            grant = grants.remove(json.optString("tokenId"));
        } catch (IllegalArgumentException | JSONException e) {
            grant = null;
        }
        if (grant == null) {
            // the error's code tells the client that the login was refused on its token
            answer(ack, "error", new JSONObject().put("code", 401).put("message", "Invalid token"));
            return;
        }
        if (connection.room != null) {
            answer(ack, "error", "Already logged in");
            return;
        }
        Room room = room(grant.roomId);
        Member member = new Member(newId("p"), grant.user, grant.role, connection);
        addMember(room, member);
        connection.room = room;
        connection.pid = member.pid;
        JSONObject roomJson = snapshot(room, null).put("id", room.id);
        answer(ack, "ok", new JSONObject().put("id", member.pid).put("user", member.user).put("role", member.role)
                .put("room", roomJson));
    }

    private JSONObject snapshot(Room room, JSONArray ids) throws JSONException {
        List<String> only = null;
        if (ids != null) {
            only = new ArrayList<>();
            for (int i = 0; i < ids.length(); i++) {
                only.add(ids.getString(i));
            }
        }
        JSONArray participants = new JSONArray();
        for (Member member : room.members.values()) {
            if (only == null || only.contains(member.pid)) {
                participants.put(member.toJson());
            }
        }
        JSONArray streams = new JSONArray();
        for (Publication publication : room.publications.values()) {
            if (publication.live && (only == null || only.contains(publication.owner))) {
                streams.put(publication.toJson());
            }
        }
        return new JSONObject().put("participants", participants).put("streams", streams)
                .put("participants_ver", room.participantsVer).put("streams_ver", room.streamsVer);
    }

    private void broadcast(Room room, String exceptPid, String event, JSONObject data) {
        for (Member member : room.members.values()) {
            if (member.connection != null && !member.pid.equals(exceptPid)) {
                member.connection.push(event, data);
            }
        }
    }

    private void addMember(Room room, Member member) throws JSONException {
        room.members.put(member.pid, member);
        room.participantsVer++;
        broadcast(room, member.pid, "participant", new JSONObject().put("action", "join").put("data", member.toJson())
                .put("total_ver", room.participantsVer));
    }

    private void removeMember(Room room, String pid) {
        Member member = room.members.remove(pid);
        if (member == null) {
            return;
        }
        try {
            for (Publication publication : new ArrayList<>(room.publications.values())) {
                if (publication.owner.equals(pid)) {
                    removePublication(room, publication);
                }
            }
            room.subscriptions.values().removeIf(subscription -> subscription.pid.equals(pid));
            room.participantsVer++;
            broadcast(room, pid, "participant", new JSONObject().put("action", "leave").put("data", pid)
                    .put("total_ver", room.participantsVer));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void publishLive(Room room, Publication publication) throws JSONException {
        publication.live = true;
        room.streamsVer++;
        broadcast(room, publication.owner, "stream", new JSONObject().put("id", publication.id).put("status", "add")
                .put("data", publication.toJson()).put("total_ver", room.streamsVer));
    }

    private void removePublication(Room room, Publication publication) throws JSONException {
        room.publications.remove(publication.id);
        room.subscriptions.values().removeIf(subscription -> subscription.streamId.equals(publication.id));
        if (publication.live) {
            room.streamsVer++;
            broadcast(room, publication.owner, "stream", new JSONObject().put("id", publication.id).put("status", "remove")
                    .put("total_ver", room.streamsVer));
        }
    }

    /** An offer gets an answer of the server's making and the channel is reported ready; candidates are taken. */
    private void soac(Connection connection, Room room, JSONObject message, Ack ack) throws JSONException {
        String id = message.optString("id");
        JSONObject signaling = message.optJSONObject("signaling");
        Publication publication = room.publications.get(id);
        Subscription subscription = room.subscriptions.get(id);
        boolean own = (publication != null && publication.owner.equals(connection.pid))
                || (subscription != null && subscription.pid.equals(connection.pid));
        if (!own || signaling == null) {
            answer(ack, "error", "Session not found: " + id);
            return;
        }
        answer(ack, "ok");
        // Any signaling other than an offer, such as a candidate, is acknowledged and then dropped
        // here; no ICE runs on the server's side, as it would for a WebRTC endpoint.
        if (!"offer".equals(signaling.optString("type"))) {
            return;
        }
        String sent = subscription == null ? null : subscription.streamId;
        String answerSdp = answer(signaling.getString("sdp"), sent, sent == null ? null : room.publications.get(sent).media);
        connection.push("progress", new JSONObject().put("id", id).put("status", "soac")
                .put("data", new JSONObject().put("type", "answer").put("sdp", answerSdp)));
        // The ready status follows the answer at once, with no ICE or DTLS handshake, which a
        // WebRTC media connection needs before media can flow.
        connection.push("progress", new JSONObject().put("id", id).put("status", "ready"));
        if (publication != null && !publication.live) {
            publishLive(room, publication);
        }
    }

    /** Mirrors the offer: each m-line with its direction turned; what the server sends gets the stream's ssrc. */
    private String answer(String offer, String sentStreamId, JSONObject sentMedia) {
        // The answer holds no ice-ufrag, ice-pwd, fingerprint or candidate lines, all of which a
        // WebRTC answer carries; each m-line is copied from the offer as it stands.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + nextId.incrementAndGet() + " 2 IN IP4 " + host + "\r\ns=-\r\nt=0 0\r\n");
        String kind = null;
        for (String line : offer.split("\r\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2, line.indexOf(' '));
                sdp.append(line).append("\r\n").append("a=mid:").append(kind).append("\r\n");
            } else if (kind != null && line.startsWith("a=") && (line.endsWith("recvonly") || line.endsWith("sendonly")
                    || line.endsWith("sendrecv"))) {
                boolean serverSends = !line.endsWith("sendonly");
                sdp.append(line.endsWith("recvonly") ? "a=sendonly" : line.endsWith("sendonly") ? "a=recvonly" : "a=sendrecv")
                        .append("\r\n");
                if (serverSends && sentStreamId != null && sentMedia != null && sentMedia.has(kind)
                        && !Boolean.FALSE.equals(sentMedia.opt(kind))) {
                    // The server's ssrcs are 20000 plus the shared id counter, not the random
                    // 32-bit values that WebRTC picks.
                    sdp.append("a=ssrc:").append(20000 + nextId.incrementAndGet()).append(" msid:").append(sentStreamId)
                            .append(' ').append(kind).append("\r\n");
                }
            }
        }
        return sdp.toString();
    }

    // Another device's participant (no client connection here).

    /** Another device's user joins the room; answers its participant id. */
    public String joinRemote(String roomId, String user) {
        return call(() -> {
            Member member = new Member(newId("p"), user, "presenter", null);
            addMember(room(roomId), member);
            return member.pid;
        });
    }

    /** That participant publishes a stream (audio and/or video from its camera); answers the stream id. */
    public String publishRemote(String roomId, String pid, boolean audio, boolean video) {
        return call(() -> {
            Room room = room(roomId);
            JSONObject media = new JSONObject();
            if (audio) {
                media.put("audio", new JSONObject().put("source", "mic").put("status", "active"));
            }
            if (video) {
                media.put("video", new JSONObject().put("source", "camera").put("status", "active"));
            }
            Publication publication = new Publication(newId("pub"), pid, media, null);
            room.publications.put(publication.id, publication);
            publishLive(room, publication);
            return publication.id;
        });
    }

    /** That participant leaves the room (its streams with it). */
    public void leaveRemote(String roomId, String pid) {
        call(() -> {
            removeMember(room(roomId), pid);
            return null;
        });
    }

    /** The server drops every connection to the room. */
    public void dropRoom(String roomId, String reason) {
        call(() -> {
            Room room = rooms.remove(roomId);
            if (room != null) {
                for (Member member : room.members.values()) {
                    if (member.connection != null) {
                        member.connection.drop(reason);
                    }
                }
            }
            return null;
        });
    }

    /** The room as the server holds it (participants, live streams, versions), or null. */
    public JSONObject roomState(String roomId) {
        return call(() -> {
            Room room = rooms.get(roomId);
            if (room == null) {
                return null;
            }
            JSONObject state = snapshot(room, null);
            JSONArray subscriptions = new JSONArray();
            for (Subscription subscription : room.subscriptions.values()) {
                subscriptions.put(new JSONObject().put("id", subscription.id).put("pid", subscription.pid)
                        .put("stream", subscription.streamId));
            }
            return state.put("subscriptions", subscriptions);
        });
    }

    // The one-connection client: an uplink and a downlink connection, and batches of per-track publish and
    // subscribe over them, each track answered with its own status; they change the same room.

    /** A track that a one-connection client sends: its publication and kind, under the session id it was given. */
    private static final class TrackSession {
        final String roomId;
        final String publicationId;
        final String kind;

        TrackSession(String roomId, String publicationId, String kind) {
            this.roomId = roomId;
            this.publicationId = publicationId;
            this.kind = kind;
        }
    }

    private final Map<String, TrackSession> trackSessions = new LinkedHashMap<>();

    private static JSONObject detail(String id, String msg, int code) throws JSONException {
        return new JSONObject().put("id", id).put("msg", msg).put("code", code);
    }

    private static List<String> ids(JSONObject message, String kind) {
        List<String> ids = new ArrayList<>();
        JSONArray array = message.optJSONArray(kind);
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }

    private void onePc(Connection connection, Room room, String type, JSONObject message, Ack ack) throws JSONException {
        String pid = connection.pid;
        switch (type) {
            case "create-peer-connection": {
                String answerSdp = answer(message.optString("sdpOffer"), null, null);
                if (!answerSdp.contains("m=")) {
                    // nothing offered yet: the server takes (uplink) or sends (downlink) both kinds
                    String direction = "in".equals(message.optString("direction")) ? "a=recvonly\r\n" : "a=sendonly\r\n";
                    answerSdp += "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:audio\r\n" + direction
                            + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:video\r\n" + direction;
                }
                answer(ack, "ok", new JSONObject().put("connectionId", message.optString("connectionId"))
                        .put("sdpAnswer", answerSdp));
                break;
            }
            case "batch-publish": {
                // one publication for each media stream of the batch, a session for each of its tracks
                JSONObject media = message.optJSONObject("media");
                Map<String, Publication> byMediaStream = new LinkedHashMap<>();
                JSONArray details = new JSONArray();
                for (String kind : new String[] {"audio", "video"}) {
                    JSONArray tracks = media == null ? null : media.optJSONArray(kind);
                    for (int i = 0; tracks != null && i < tracks.length(); i++) {
                        JSONObject track = tracks.getJSONObject(i);
                        String msid = track.optString("msid");
                        Publication publication = byMediaStream.get(msid);
                        if (publication == null) {
                            // the stream is named as the client's media stream, which is all the client knows of it
                            String id = msid.startsWith("MediaStream-") ? msid.substring("MediaStream-".length()) : msid;
                            if (id.isEmpty() || room.publications.containsKey(id)) {
                                id = newId("pub");
                            }
                            publication = new Publication(id, pid, new JSONObject(), track.optJSONObject("attributes"));
                            byMediaStream.put(msid, publication);
                            room.publications.put(publication.id, publication);
                        }
                        publication.media.put(kind, new JSONObject().put("source", track.optString("source"))
                                .put("status", "active").put("trackId", track.optString("trackId")).put("msid", msid)
                                .put("ssrcGroup", track.optJSONArray("uplinkSsrcGroup")));
                        String sessionId = newId("session");
                        trackSessions.put(sessionId, new TrackSession(room.id, publication.id, kind));
                        details.put(detail(sessionId, "ok", 0).put("origin",
                                new JSONObject().put("type", kind).put("id", track.optString("trackId"))));
                    }
                }
                answer(ack, "ok", new JSONObject().put("globalStatus", "ok").put("detailStatus", details));
                for (Publication publication : byMediaStream.values()) {
                    publishLive(room, publication);
                }
                break;
            }
            case "batch-unpublish": {
                JSONArray details = new JSONArray();
                for (String kind : new String[] {"audio", "video"}) {
                    for (String sessionId : ids(message, kind)) {
                        TrackSession session = trackSessions.get(sessionId);
                        Publication publication = session == null || !session.roomId.equals(room.id) ? null
                                : room.publications.get(session.publicationId);
                        if (publication == null || !publication.owner.equals(pid)) {
                            details.put(detail(sessionId, "Session not found", 404));
                            continue;
                        }
                        trackSessions.remove(sessionId);
                        publication.media.remove(session.kind);
                        if (publication.media.length() == 0) {
                            removePublication(room, publication);
                        }
                        details.put(detail(sessionId, "ok", 0));
                    }
                }
                answer(ack, "ok", new JSONObject().put("globalStatus", "ok").put("detailStatus", details));
                break;
            }
            case "batch-subscribe": {
                JSONObject media = message.optJSONObject("media");
                JSONArray details = new JSONArray();
                for (String kind : new String[] {"audio", "video"}) {
                    JSONArray tracks = media == null ? null : media.optJSONArray(kind);
                    for (int i = 0; tracks != null && i < tracks.length(); i++) {
                        String streamId = tracks.getJSONObject(i).optString("from");
                        Publication publication = room.publications.get(streamId);
                        JSONObject origin = new JSONObject().put("type", kind).put("id", streamId);
                        if (publication == null || !publication.live) {
                            details.put(detail(streamId, "Stream not found: " + streamId, 404).put("origin", origin));
                            continue;
                        }
                        if (!publication.media.has(kind)) {
                            // what the stream has is subscribed; a kind it lacks is passed over
                            continue;
                        }
                        Subscription subscription = new Subscription(newId("sub"), pid, streamId);
                        room.subscriptions.put(subscription.id, subscription);
                        details.put(detail(subscription.id, "ok", 0).put("origin", origin));
                    }
                }
                answer(ack, "ok", new JSONObject().put("globalStatus", "ok").put("detailStatus", details));
                break;
            }
            case "batch-unsubscribe": {
                JSONArray details = new JSONArray();
                for (String kind : new String[] {"audio", "video"}) {
                    for (String subscriptionId : ids(message, kind)) {
                        Subscription subscription = room.subscriptions.get(subscriptionId);
                        if (subscription == null || !subscription.pid.equals(pid)) {
                            details.put(detail(subscriptionId, "Subscription not found", 404));
                            continue;
                        }
                        room.subscriptions.remove(subscriptionId);
                        details.put(detail(subscriptionId, "ok", 0));
                    }
                }
                answer(ack, "ok", new JSONObject().put("globalStatus", "ok").put("detailStatus", details));
                break;
            }
            case "collate":
            case "close-peer-connection":
                answer(ack, "ok");
                break;
            default:
                answer(ack, "error", "Unknown message: " + type);
        }
    }

    /** The server pushes a notification of the meeting to each client in the room: a text from no participant. */
    public void pushToRoom(String roomId, JSONObject notification) {
        call(() -> {
            Room room = rooms.get(roomId);
            if (room != null) {
                JSONObject text = new JSONObject().put("from", "").put("to", "all").put("message", notification.toString());
                for (Member member : room.members.values()) {
                    if (member.connection != null) {
                        member.connection.push("text", text);
                    }
                }
            }
            return null;
        });
    }
}
