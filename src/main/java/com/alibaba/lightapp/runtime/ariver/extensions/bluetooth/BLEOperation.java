package com.alibaba.lightapp.runtime.ariver.extensions.bluetooth;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;

/** A queued BLE call: its action, its arguments and where its answer goes. */
public class BLEOperation {
    public final String action;
    public final JSONObject param;
    public final BridgeCallback bridgeCallback;

    public BLEOperation(String action, JSONObject param, BridgeCallback bridgeCallback) {
        this.action = action;
        this.param = param;
        this.bridgeCallback = bridgeCallback;
    }
}
