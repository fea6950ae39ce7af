package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The room's config (JSON) that a join is given. */
public class SessionConfigInfo {
    private final JSONObject json;

    public SessionConfigInfo(JSONObject json) {
        this.json = json;
    }

    /** The config read from the text; its JSON is null when the text is none. */
    public static SessionConfigInfo parse(String config) {
        JSONObject json = null;
        if (config != null && !config.isEmpty()) {
            try {
                json = new JSONObject(config);
            } catch (JSONException e) {
                json = null;
            }
        }
        return new SessionConfigInfo(json);
    }

    public JSONObject getJson() {
        return json;
    }
}
