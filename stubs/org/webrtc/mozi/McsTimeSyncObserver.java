// Stand-in for the vendor WebRTC fork (outside code, an engine): hears the engine's time sync messages, to send them to the server.
package org.webrtc.mozi;

import org.json.JSONObject;

public interface McsTimeSyncObserver {
    void onTimeSyncMessage(String type, JSONObject msg);
}
