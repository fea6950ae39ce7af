// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): hears the page's answer to an event.
package com.alibaba.ariver.engine.api.bridge.model;

import com.alibaba.fastjson.JSONObject;

public interface SendToRenderCallback {
    void onCallBack(JSONObject data);
}
