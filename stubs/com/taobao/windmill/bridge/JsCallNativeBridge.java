// Stand-in for the Windmill mini-app runtime (outside code): the native side that the JS engine
// calls into.
package com.taobao.windmill.bridge;

public interface JsCallNativeBridge {
    void postMessage(String modName, String message);

    void dispatchMessage(String modName, String methodName, String message, String param);
}
