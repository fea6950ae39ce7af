// Stand-in for the Windmill mini-app runtime (outside code): holds the native bridge that the JS
// engine calls (the SDK's own short names j() and p() are kept: the instance, and set-bridge).
package com.taobao.windmill.bridge;

public class WMLBridgeManager {
    private static final WMLBridgeManager INSTANCE = new WMLBridgeManager();
    private volatile JsCallNativeBridge bridge;

    public static WMLBridgeManager j() {
        return INSTANCE;
    }

    public void p(JsCallNativeBridge nativeBridge) {
        bridge = nativeBridge;
    }

    public JsCallNativeBridge getBridge() {
        return bridge;
    }
}
