package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import owt.conference.RemoteStreamInfo;

/** The room's mixed stream (type "mixed"): the server's mix of the participants' streams. */
public class MixedStream extends RemoteStreamInfo {
    public MixedStream(JSONObject info) throws JSONException {
        super(info);
    }
}
