// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): where a JS API call's answer goes.
package com.alibaba.ariver.engine.api.bridge.extension;

import com.alibaba.fastjson.JSONObject;

public interface BridgeCallback {
    void sendJSONResponse(JSONObject response);

    /** The answer; with keep-alive (async) the call may be answered again. */
    void sendJSONResponse(JSONObject response, boolean async);

    void sendBridgeResponse(BridgeResponse response);
}
