package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import owt.conference.RemoteStreamInfo;

/** The room's mixed stream (type "mixed"): the server's mix of the participants' streams. */
public class MixedStream extends RemoteStreamInfo {
    public MixedStream(JSONObject info) throws JSONException {
        super(info);
    }

    /** The mix's layout (the regions of its inputs), as the server last gave it. */
    public volatile org.json.JSONArray layout;
    /** The ids of the streams heard in the mix now, the loudest first. */
    public volatile java.util.List<String> activeInputs = java.util.Collections.emptyList();

    public void updateLayout(org.json.JSONArray layout) {
        this.layout = layout;
    }

    public void setActiveInputs(java.util.List<String> activeInputs) {
        this.activeInputs = activeInputs;
    }
}
