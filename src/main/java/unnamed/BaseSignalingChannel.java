package unnamed;

import org.json.JSONObject;

import io.socket.client.Ack;

/** The conference client's link to the signalling server: connect, send a message with its ack, disconnect. */
public abstract class BaseSignalingChannel {
    public abstract void connect(RtcConfigHolder rtcConfigHolder);

    public abstract void disconnect();

    public abstract void send(String type, JSONObject message, Ack ack);

    /** The server's address ("" before connecting). */
    public abstract String getServerIp();

    /** The media sessions (publications and subscriptions) that this channel's client holds in the room. */
    public final java.util.Set<String> sessionIds = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public void addSession(String sessionId) {
        sessionIds.add(sessionId);
    }

    public void removeSession(String sessionId) {
        sessionIds.remove(sessionId);
    }
}
