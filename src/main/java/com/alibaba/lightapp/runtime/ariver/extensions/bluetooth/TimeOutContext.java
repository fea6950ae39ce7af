package com.alibaba.lightapp.runtime.ariver.extensions.bluetooth;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;

/** A connect call that waits for its device: where its answer goes when the time is up. */
public class TimeOutContext {
    public final BridgeCallback bridgeCallback;
    public final String deviceId;

    public TimeOutContext(BridgeCallback bridgeCallback, String deviceId) {
        this.bridgeCallback = bridgeCallback;
        this.deviceId = deviceId;
    }
}
