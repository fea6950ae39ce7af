package com.alibaba.android.dingtalk.common.device.bluetooth.bt.api;

import com.alibaba.android.dingtalk.common.device.bluetooth.bt.BluetoothResultBuilder;

/** Hears whether data written to a socket went out. */
public interface OnSendMessageListener {
    void onSendMessage(String socketId, boolean success, BluetoothResultBuilder response);
}
