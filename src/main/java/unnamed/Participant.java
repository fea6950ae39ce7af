package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A participant of the conference room as the signalling server describes it (its "id"). */
public class Participant {
    public final String id;

    public Participant(JSONObject info) throws JSONException {
        id = info.getString("id");
    }

    public String getId() {
        return id;
    }
}
