/*
 * Turns a system device, or a scan result, into the flat record that pages receive. The address
 * becomes the id, and the system name fills both name and localName. A scan result also adds its
 * RSSI and its scan record, encoded by ByteUtils.
 */
package com.alibaba.android.dingtalk.common.device.bluetooth.model;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import com.alibaba.android.dingtalk.common.device.bluetooth.sdk.ble.central.scan.BluetoothLeDevice;

/** A device as a page sees it: its id (address), name, signal strength and advertisement (hex). */
public class BleDevice {
    public String deviceId;
    public String name;
    public String localName;
    public int RSSI;
    public String advertisData;

    @SuppressLint("MissingPermission")
    public static BleDevice createBleDevice(BluetoothDevice device) {
        BleDevice bleDevice = new BleDevice();
        bleDevice.deviceId = device.getAddress();
        bleDevice.name = device.getName();
        bleDevice.localName = device.getName();
        return bleDevice;
    }

    public static BleDevice convert(BluetoothLeDevice found) {
        BleDevice bleDevice = createBleDevice(found.device);
        bleDevice.RSSI = found.rssi;
        bleDevice.advertisData = unnamed.ByteUtils.encode(found.scanRecord);
        return bleDevice;
    }
}
