// Stand-in for the vendor WebRTC fork (outside code, an engine): the stats of one module of the engine ("bwe", "audio_send_stream", ...).
package org.webrtc.mozi;

import org.json.JSONObject;

public class StatsInfo {
    private final String module;
    private final JSONObject attrs;

    public StatsInfo(String module, JSONObject attrs) {
        this.module = module;
        this.attrs = attrs;
    }

    public String getModule() {
        return module;
    }

    public JSONObject getAttrs() {
        return attrs;
    }
}
