/*
 * The contract for classic Bluetooth used by the mini apps. Discovery reports the devices it
 * finds, and each socket is named by a socket id the caller chooses; the socket is created for a
 * device, then connected, written to and closed. Calls answer with a BluetoothResultBuilder, while
 * connection changes, incoming data and write results reach the registered callback or listener.
 */
package com.alibaba.android.dingtalk.common.device.bluetooth.bt;

import android.content.Context;

import com.alibaba.android.dingtalk.common.device.bluetooth.bt.api.OnSendMessageListener;

import java.util.Collection;
import java.util.List;

import unnamed.BluetoothServiceCallback;
import unnamed.SocketOptions;

/** Classic Bluetooth for the mini apps: discovery, and sockets to devices. */
public interface BluetoothService {
    void onCreate(Context context);

    void onDestroy();

    void setBluetoothCallback(BluetoothServiceCallback callback);

    BluetoothResultBuilder startBluetoothDevicesDiscovery(boolean allowDuplicates, int interval);

    BluetoothResultBuilder stopBluetoothDevicesDiscovery();

    boolean isDiscovery();

    Collection<BluetoothDeviceMirror> getBluetoothDevices();

    List<BluetoothDeviceMirror> getConnectedDevices();

    BluetoothResultBuilder createBluetoothSocket(String deviceId, String socketId, SocketOptions options);

    BluetoothResultBuilder connect(String socketId);

    BluetoothResultBuilder closeBluetoothSocket(String socketId);

    void write(String socketId, byte[] data, OnSendMessageListener listener);
}
