/*
 * A check step for a BLE call. With no service, it writes the not-initialised error into the
 * call's JSON and sends it, and onNext then returns false. With a service, it adds nothing and
 * onNext returns true.
 */
package com.alibaba.lightapp.runtime.ariver.extensions.bluetooth;

import com.alibaba.android.dingtalk.common.device.bluetooth.BetterBleService;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.workflow.SimpleWorkflowUnit;

import unnamed.ErrorResults;

/** The step that stops a call while there is no BLE service (the adapter was never opened). */
public final class BLEServiceUnit extends SimpleWorkflowUnit {
    private final BetterBleService service;

    private BLEServiceUnit(BetterBleService service) {
        this.service = service;
    }

    public static BLEServiceUnit create(BetterBleService service) {
        return new BLEServiceUnit(service);
    }

    @Override
    public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
        // The error goes into the same object that was passed in, as the fields error and
        // errorMessage.
        if (service == null) {
            jsonObject.put("error", ErrorResults.ERROR_NOT_INIT[0]);
            jsonObject.put("errorMessage", ErrorResults.ERROR_NOT_INIT[1]);
            bridgeCallback.sendJSONResponse(jsonObject);
        }
    }

    @Override
    public boolean onNext() {
        // This is false exactly when onProcess has answered the error.
        return service != null;
    }
}
