package com.alibaba.android.dingtalk.common.device.bluetooth;

/** Hears a connected device's signal strength. */
public interface BleRSSIListener {
    void onRSSIUpdate(int rssi);
}
