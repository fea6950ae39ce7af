package com.alibaba.android.dingtalk.common.device.bluetooth.utils;

import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleResult;

/** Hears the end of a write of several packets. */
public interface BleWriteCallback {
    void onWriteSuccess();

    void onWriteFailure(BleResult result);
}
