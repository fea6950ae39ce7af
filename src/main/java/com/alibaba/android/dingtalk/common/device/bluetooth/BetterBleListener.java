/*
 * Callbacks that a BLE service sends to its listener: the adapter and scan state, batches of found
 * devices, connection changes, and the results of descriptor writes, characteristic writes, reads
 * and value changes, each one addressed by device, service and characteristic ids.
 */
package com.alibaba.android.dingtalk.common.device.bluetooth;

import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleDevice;

import java.util.List;

/** Hears the adapter, the scan and the connected devices of a BLE service. */
public interface BetterBleListener {
    void onBluetoothAdapterStateChange(boolean available, boolean discovering);

    void onBluetoothDeviceFound(List<BleDevice> devices);

    void onBLEDescriptorWrite(String deviceId, String serviceId, String characteristicId, String descriptorId);

    void onBLECharacteristicWrite(String deviceId, String serviceId, String characteristicId);

    void onBLECharacteristicValueChange(String deviceId, String serviceId, String characteristicId, String value);

    void onBLECharacteristicRead(String deviceId, String serviceId, String characteristicId, String value);

    void onBLEConnectionStateChange(String deviceId, boolean connected);
}
