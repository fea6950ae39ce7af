/*
 * connect finds the server from the token's host, registers handlers for each pushed event and
 * then opens the connection. The login answer either sets loggedIn and hands the room info to the
 * observer, or closes the connection and reports the failure. socket and loggedIn are shared
 * between connect, send, disconnect and the socket callbacks. A failed login, a server disconnect
 * and disconnect all clear socket; after that, send answers its ack with an error instead of
 * sending. Participant and stream pushes are sorted by their "action" or "status" field before
 * they reach the observer.
 */
package owt.conference;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.mozi.McsConfigHelper;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;
import owt.base.McsCode;
import owt.base.OwtSessionConfig;
import owt.base.log.OwtLog;
import owt.conference.statistics.ConferenceEventTracker;
import owt.conference.statistics.ISignQualityTracker;
import owt.server.ConferenceServer;
import unnamed.BaseSignalingChannel;
import unnamed.RtcConfigHolder;
import unnamed.SignalingChannelListener;
import unnamed.SignalingEventListener;
import unnamed.TrackingFacade;

/**
 * The client's signalling channel to the conference server named in the token (base64 JSON with
 * its "host"). On "connect" it logs in with the token; the room info of the answer joins the room,
 * an error fails the join. The server's pushes (participants, streams, progress of the channels,
 * text) and its "disconnect" go to the observer. The server here is the in-process stand-in
 * (stubs/owt/server), reached through an Emitter with the socket's events and acks.
 */
public class SignalingChannel extends BaseSignalingChannel {
    private static final String TAG = "SignalingChannel";

    /** Hears the room through the signalling. */
    public interface SignalingChannelObserver {
        void onRoomConnected(JSONObject roomInfo);

        void onRoomConnectFailed(String errMsg);

        void onRoomDisconnected(McsCode reason);

        void onReconnecting();

        void onRoomHeartbeatAlive();

        void onRoomHeartbeatTimeout();

        void onStreamAdded(JSONObject stream) throws JSONException;

        void onStreamRemoved(JSONObject stream) throws JSONException;

        void onStreamUpdated(JSONObject stream) throws JSONException;

        void onTextMessage(String message, String from, String to);

        void onSync(JSONObject sync);

        void onParticipantJoined(JSONObject participant) throws JSONException;

        void onParticipantLeft(JSONObject participant) throws JSONException;

        void onDataChannelMessage(String id, String message);

        void onStreamError(JSONObject error);

        void onProgressMessage(JSONObject progress);

        void onServerFailover(JSONObject message);

        void onServerFailoverSummary(JSONObject summary);

        void onNetworkStatusChanged(String pcId, JSONObject msg);

        void onParticipantSubStatusUpdate(JSONObject subInfo);

        void onRenegotiationRequest(String renegotiationId);
    }

    public final OwtSessionConfig sessionConfig;
    public final String token;
    public final SignalingChannelObserver observer;
    public final ConferenceEventTracker eventTracker;
    public final TrackingFacade trackingFacade;
    public final ISignQualityTracker signQualityTracker;
    public final McsConfigHelper mcsConfigHelper;
    /**
     * Stays empty until a token decodes with a "host", and getServerIp returns whatever it holds.
     */
    private volatile String host = "";
    /**
     * Null before connect and after a failed login, a drop or disconnect; every reader copies it
     * to a local first.
     */
    private volatile ConferenceServer.Connection socket;
    private volatile boolean loggedIn;

    public SignalingChannel(OwtSessionConfig sessionConfig, String token, SignalingChannelObserver observer,
                            ConferenceEventTracker eventTracker, TrackingFacade trackingFacade,
                            ISignQualityTracker signQualityTracker, McsConfigHelper mcsConfigHelper) {
        this.sessionConfig = sessionConfig;
        this.token = token;
        this.observer = observer;
        this.eventTracker = eventTracker;
        this.trackingFacade = trackingFacade;
        this.signQualityTracker = signQualityTracker;
        this.mcsConfigHelper = mcsConfigHelper;
    }

    @Override
    public void connect(RtcConfigHolder rtcConfigHolder) {
        ConferenceServer server;
        try {
            // The token must be base64 with no line wrapping, and its text must be a JSON object
            // with a "host" string.
            JSONObject json = new JSONObject(new String(Base64.decode(token, Base64.NO_WRAP), StandardCharsets.UTF_8));
            host = json.getString("host");
            server = ConferenceServer.find(host);
        } catch (IllegalArgumentException | JSONException | NullPointerException e) {
            server = null;
        }
        if (server == null) {
            observer.onRoomConnectFailed("Invalid token: no server");
            return;
        }
        ConferenceServer.Connection connection = server.connect();
        // socket is set before open so that the "connect" handler can find the connection through
        // the channel.
        socket = connection;
        connection.on("connect", SignalingChannelListener.forChannel(this));
        connection.on("disconnect", SignalingEventListener.create(this));
        connection.on("participant", args -> onParticipant((JSONObject) args[0]));
        connection.on("stream", args -> onStream((JSONObject) args[0]));
        connection.on("progress", args -> observer.onProgressMessage((JSONObject) args[0]));
        connection.on("text", args -> {
            JSONObject text = (JSONObject) args[0];
            observer.onTextMessage(text.optString("message"), text.optString("from"), text.optString("to"));
        });
        connection.on("sync", args -> observer.onSync((JSONObject) args[0]));
        // open comes after every handler is registered.
        connection.open();
    }

    /** The socket's "connect": log in with the token; the answer joins the room or fails it. */
    public static void onSocketConnected(SignalingChannel channel, Object... args) {
        // A null socket here means the channel was already disconnected, so no login is sent.
        ConferenceServer.Connection connection = channel.socket;
        if (connection == null) {
            return;
        }
        JSONObject login = new JSONObject();
        try {
            login.put("token", channel.token);
            login.put("protocol", "1.0");
        } catch (JSONException e) {
            channel.observer.onRoomConnectFailed(e.getMessage());
            return;
        }
        connection.request("login", login, answer -> {
            // Success needs exactly the shape ["ok", room JSON]; for example ["error", "bad
            // token"] fails with "bad token", and a one-element answer fails with "login failed".
            if (answer.length > 1 && "ok".equals(answer[0]) && answer[1] instanceof JSONObject) {
                channel.loggedIn = true;
                channel.observer.onRoomConnected((JSONObject) answer[1]);
            } else {
                // socket is cleared before close so that send stops using this connection.
                channel.socket = null;
                connection.close();
                channel.observer.onRoomConnectFailed(answer.length > 1 ? String.valueOf(answer[1]) : "login failed");
            }
        });
    }

    /** The socket's "disconnect" from the server's side: the room is lost. */
    public static void onSocketDisconnected(SignalingChannel channel, Object... args) {
        OwtLog.w(TAG, "disconnected by the server: " + (args.length > 0 ? args[0] : ""));
        // Only a channel that had logged in reports onRoomDisconnected; a drop before the login
        // answer tells the observer nothing here.
        boolean wasLoggedIn = channel.loggedIn;
        channel.loggedIn = false;
        channel.socket = null;
        if (wasLoggedIn) {
            channel.observer.onRoomDisconnected(McsCode.kMcsSignalOnDrop);
        }
    }

    private void onParticipant(JSONObject participant) {
        try {
            // Actions other than "join" and "leave" are ignored without a log.
            if ("join".equals(participant.optString("action"))) {
                observer.onParticipantJoined(participant);
            } else if ("leave".equals(participant.optString("action"))) {
                observer.onParticipantLeft(participant);
            }
        } catch (JSONException e) {
            OwtLog.e(TAG, "bad participant event: " + participant);
        }
    }

    private void onStream(JSONObject stream) {
        try {
            // A missing "status" reads as "" and falls to the default branch, where it is logged.
            switch (stream.optString("status")) {
                case "add":
                    observer.onStreamAdded(stream);
                    break;
                case "remove":
                    observer.onStreamRemoved(stream);
                    break;
                case "update":
                    observer.onStreamUpdated(stream);
                    break;
                default:
                    OwtLog.w(TAG, "unknown stream event: " + stream);
            }
        } catch (JSONException e) {
            OwtLog.e(TAG, "bad stream event: " + stream);
        }
    }

    @Override
    public void disconnect() {
        // The connection is taken and socket cleared before close, so a send running at the same
        // time sees null rather than a closing connection.
        ConferenceServer.Connection connection = socket;
        socket = null;
        loggedIn = false;
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    public void send(String type, JSONObject message, Ack ack) {
        ConferenceServer.Connection connection = socket;
        if (connection == null) {
            if (ack != null) {
                // The ack hears the same two-argument shape that a failed login answer uses.
                ack.call("error", "not connected");
            }
            return;
        }
        connection.request(type, message, ack);
    }

    @Override
    public String getServerIp() {
        return host;
    }
}
