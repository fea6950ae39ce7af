// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): a JS API call's answer: its JSON, with "error" and "errorMessage" for a failure.
package com.alibaba.ariver.engine.api.bridge.extension;

import com.alibaba.fastjson.JSONObject;

public class BridgeResponse {
    public static final BridgeResponse SUCCESS = new BridgeResponse(new JSONObject());
    public static final BridgeResponse INVALID_PARAM = newError(2, "invalid parameter");
    public static final BridgeResponse UNKNOWN_ERROR = newError(3, "unknown error");

    private final JSONObject value;

    public BridgeResponse(JSONObject value) {
        this.value = value;
    }

    public static BridgeResponse newError(int error, String message) {
        JSONObject value = new JSONObject();
        value.put("error", error);
        value.put("errorMessage", message);
        return new BridgeResponse(value);
    }

    public JSONObject get() {
        return value;
    }
}
