package com.alibaba.android.dingtalk.common.device.bluetooth;

import android.content.Context;

import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleDevice;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleResult;
import com.alibaba.android.dingtalk.common.device.bluetooth.utils.BleWriteCallback;

import java.util.List;

/**
 * BLE for the mini apps (the central role): the adapter, the scan, and the GATT calls on connected
 * devices by their id (address). A call answers a BleResult; one whose syncReturn is false is
 * finished by the device later, through the BetterBleListener.
 */
public interface BetterBleService {
    void onCreate(Context context);

    void onDestroy();

    void setBetterBleListener(BetterBleListener listener);

    void setAppId(String appId);

    /** Starts telling the listener of the adapter's state changes. */
    void registerBLEState();

    void openBluetoothAdapter();

    void closeBluetoothAdapter();

    boolean isSupportBLE();

    /** The adapter's state: an ordinal of BluetoothState. */
    int getBluetoothState();

    boolean enableBluetooth();

    boolean disableBluetooth();

    boolean isDiscovering();

    BleResult startBluetoothDevicesDiscovery(String[] serviceUuids, boolean allowDuplicates, int interval);

    void stopBluetoothDevicesDiscovery();

    List<BleDevice> getBluetoothDevices();

    List<BleDevice> getConnectedBluetoothDevices();

    BleResult connectBluetoothDevice(String deviceId, int transport);

    BleResult disconnectBluetoothDevice(String deviceId);

    BleResult getBluetoothServices(String deviceId);

    BleResult getBluetoothCharacteristics(String deviceId, String serviceId);

    BleResult readData(String deviceId, String serviceId, String characteristicId);

    /** Writes the value (hex text) in one packet. */
    BleResult sendData(String deviceId, String serviceId, String characteristicId, Object value);

    /** Writes the value (hex text) in packets of the device's MTU; the callback hears the end. */
    BleResult writeData(String deviceId, String serviceId, String characteristicId, Object value, BleWriteCallback callback);

    BleResult notifyCharacteristicValueChange(String deviceId, String serviceId, String characteristicId,
            String descriptorId, boolean enable);

    BleResult getBLEDeviceRSSI(String deviceId, BleRSSIListener listener);

    BleResult setBleMTU(String deviceId, int mtu, BleMTUListener listener);

    /** Whether a write to the characteristic is still under way. */
    boolean isBlueDeviceBusy(String deviceId, String serviceId, String characteristicId);
}
