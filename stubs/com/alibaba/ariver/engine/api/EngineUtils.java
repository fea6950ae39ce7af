// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): sends an event to a page's render.
package com.alibaba.ariver.engine.api;

import com.alibaba.ariver.engine.api.bridge.model.SendToRenderCallback;
import com.alibaba.fastjson.JSONObject;

public final class EngineUtils {
    private EngineUtils() {
    }

    public static void sendToRender(Render render, String event, JSONObject data, SendToRenderCallback callback) {
        if (render == null) {
            return;
        }
        render.sendToRender(event, data);
        if (callback != null) {
            callback.onCallBack(new JSONObject());
        }
    }
}
