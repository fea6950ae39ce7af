package com.alibaba.android.dingtalk.common.device.bluetooth.sdk.ble.central.scan;

import android.bluetooth.BluetoothDevice;

/** A device that a BLE scan found: the device, its signal strength and its advertisement. */
public class BluetoothLeDevice {
    public final BluetoothDevice device;
    public final int rssi;
    public final byte[] scanRecord;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }
}
