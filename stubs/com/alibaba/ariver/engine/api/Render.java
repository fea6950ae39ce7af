// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): the view that draws a page; it takes the events sent to the page.
package com.alibaba.ariver.engine.api;

import com.alibaba.fastjson.JSONObject;

public interface Render {
    void sendToRender(String event, JSONObject data);
}
