package unnamed;

import com.alibaba.android.dingtalk.common.device.bluetooth.bt.BluetoothDeviceMirror;
import com.alibaba.android.dingtalk.common.device.bluetooth.bt.BluetoothResultBuilder;

import java.util.Collection;

/** Hears the classic Bluetooth service: devices found, and each socket's state, data and errors. */
public interface BluetoothServiceCallback {
    void onDeviceFound(Collection<BluetoothDeviceMirror> devices);

    void onMessage(String socketId, byte[] message);

    void onListening(String socketId);

    void onError(String socketId, BluetoothResultBuilder.ErrorInfo error);

    void onSocketStateChanged(String socketId, boolean open, BluetoothResultBuilder.ErrorInfo error);
}
