package com.alibaba.android.dingtalk.common.device.bluetooth.model;

/**
 * What a BLE call gives back: success, or the error {code, message}; syncReturn says whether this
 * is the whole answer (false: the device answers later, through the listener); obj carries a value.
 */
public class BleResult {
    public boolean success;
    public boolean syncReturn = true;
    public String[] error;
    public Object obj;

    public static BleResult ok(Object obj, boolean syncReturn) {
        BleResult result = new BleResult();
        result.success = true;
        result.obj = obj;
        result.syncReturn = syncReturn;
        return result;
    }

    public static BleResult fail(String[] error) {
        BleResult result = new BleResult();
        result.error = error;
        return result;
    }

    public String getErrorCode() {
        return error == null || error.length < 1 ? null : error[0];
    }

    public String getErrorMessage() {
        return error == null || error.length < 2 ? null : error[1];
    }
}
