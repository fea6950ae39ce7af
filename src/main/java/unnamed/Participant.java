package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A participant of the conference room as the signalling server describes it (its "id"). */
public class Participant implements owt.conference.api.IParticipant {
    public final String id;

    public Participant(JSONObject info) throws JSONException {
        id = info.getString("id");
        pid = id;
        userId = info.optString("user", null);
        role = info.optString("role", null);
    }

    public String getId() {
        return id;
    }

    /** The participant's id in the room, its user and its role. */
    public final String pid;
    public final String userId;
    public final String role;
    public volatile boolean left;

    public String getUserId() {
        return userId;
    }

    /** The participant left the room. */
    public void onLeft() {
        left = true;
    }
}
