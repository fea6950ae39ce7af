package owt.conference;

import org.json.JSONObject;

import owt.base.ActionCallback;

/**
 * Keeps the client's room (participants, streams) the same as the server's: it applies each pushed
 * event in the order of the server's versions and fetches the room again when a version was missed.
 */
public interface IConferenceInfoConsistencyProtector {
    /** Hears an error of the protection. */
    interface ErrorListener {
        void onError(Throwable error);
    }

    /** Sends a message to the server; the callback hears its answer. */
    interface MessageSender {
        void send(String type, JSONObject msg, ActionCallback<JSONObject> callback);
    }

    /** Adds or removes a participant or stream, from its JSON or id. */
    interface Action<T> {
        void apply(T value);
    }

    /** Updates a stream from its id and data. */
    interface UpdateAction {
        void apply(String id, JSONObject data);
    }

    void protectForStreamEvent(Runnable action, String name, JSONObject msg);

    void protectForParticipantEvent(Runnable action, String name, JSONObject msg);

    /** The server's current versions: a newer one than the client's fetches the room. */
    void doSync(long participantsVer, long streamsVer);

    /** Fetches the room and applies what differs. */
    void forceSync();

    /** No more events are applied (the server refuses more queries). */
    void frozen();

    void setErrorListener(ErrorListener listener);
}
