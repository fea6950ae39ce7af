package com.alibaba.android.dingtalk.common.device.bluetooth.bt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/** A classic Bluetooth device as a page sees it: its id (address), name and signal strength. */
public class BluetoothDeviceMirror {
    public String deviceId;
    public String name;
    public int RSSI;

    @SuppressLint("MissingPermission")
    public static BluetoothDeviceMirror of(BluetoothDevice device, int rssi) {
        BluetoothDeviceMirror mirror = new BluetoothDeviceMirror();
        mirror.deviceId = device.getAddress();
        mirror.name = device.getName();
        mirror.RSSI = rssi;
        return mirror;
    }
}
