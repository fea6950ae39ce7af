/*
 * A check step for a BLE call. It reads the adapter state in onProcess, answers the not-available
 * error when the adapter is not on, and keeps the outcome for onNext. onProcess must therefore run
 * before onNext.
 */
package com.alibaba.lightapp.runtime.ariver.extensions.bluetooth;

import com.alibaba.android.dingtalk.common.device.bluetooth.BetterBleService;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BluetoothState;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.workflow.SimpleWorkflowUnit;

import unnamed.ErrorResults;

/** The step that stops a call while the adapter is not on. */
public final class BLEStateUnit extends SimpleWorkflowUnit {
    private final BetterBleService service;
    /**
     * This stays false until onProcess runs, so onNext called first says no.
     */
    private boolean on;

    private BLEStateUnit(BetterBleService service) {
        this.service = service;
    }

    public static BLEStateUnit create(BetterBleService service) {
        return new BLEStateUnit(service);
    }

    @Override
    public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
        // The service reports its state as an int, which is compared with the position of ON in
        // BluetoothState; a null service counts as off.
        on = service != null && service.getBluetoothState() == BluetoothState.ON.ordinal();
        if (!on) {
            jsonObject.put("error", ErrorResults.ERROR_NOT_AVAILABLE[0]);
            jsonObject.put("errorMessage", ErrorResults.ERROR_NOT_AVAILABLE[1]);
            bridgeCallback.sendJSONResponse(jsonObject);
        }
    }

    @Override
    public boolean onNext() {
        return on;
    }
}
