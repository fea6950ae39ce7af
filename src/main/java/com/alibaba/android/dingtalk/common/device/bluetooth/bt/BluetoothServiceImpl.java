/*
 * Implements classic Bluetooth over the default system adapter. A receiver registered in onCreate
 * keeps each found device by address and passes new ones, or every sighting when duplicates are
 * allowed, to the callback. createBluetoothSocket stores an RFCOMM socket under the caller's
 * socket id, and connect opens it on its own thread, which then keeps reading from it. That thread
 * posts its events to the main looper before the callback hears them. onDestroy stops discovery,
 * closes the sockets and unregisters the receiver, after which onCreate can register it again.
 */
package com.alibaba.android.dingtalk.common.device.bluetooth.bt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.dingtalk.common.device.bluetooth.bt.api.OnSendMessageListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BluetoothServiceCallback;
import unnamed.SocketOptions;

/**
 * Classic Bluetooth over the system adapter: discovery (the devices found are kept by address and
 * told to the callback) and RFCOMM sockets by the page's socket id; a connected socket's data is
 * read on its own thread and told to the callback on the main looper.
 */
@SuppressLint("MissingPermission")
public class BluetoothServiceImpl implements BluetoothService {
    /** The serial port profile, for a socket that names no service. */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * The socket threads post their connection and message events here, so the callback hears them
     * on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Found devices keyed by address, in the order first seen. A repeat sighting replaces the
     * entry with the new RSSI but keeps its place.
     */
    private final Map<String, BluetoothDeviceMirror> found = new LinkedHashMap<>();
    private final Map<String, BluetoothSocket> sockets = new ConcurrentHashMap<>();
    /**
     * The device id for each socket id, written and removed together with the sockets map.
     */
    private final Map<String, String> socketDevices = new ConcurrentHashMap<>();
    private Context context;
    private BluetoothServiceCallback callback;
    /**
     * Read on each ACTION_FOUND to decide whether a device that is already known gets reported
     * again.
     */
    private boolean allowDuplicates;
    private boolean discovering;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                // A missing RSSI extra reads as Short.MIN_VALUE.
                int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                // This check runs before the put below; after the put, every device would look
                // known.
                boolean isNew = !found.containsKey(device.getAddress());
                BluetoothDeviceMirror mirror = BluetoothDeviceMirror.of(device, rssi);
                found.put(device.getAddress(), mirror);
                // A device seen twice reaches the callback once when allowDuplicates is false and
                // twice when it is true, each time as a one-element list.
                if ((isNew || allowDuplicates) && callback != null) {
                    List<BluetoothDeviceMirror> devices = new ArrayList<>();
                    devices.add(mirror);
                    callback.onDeviceFound(devices);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                discovering = false;
            }
        }
    };

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public void onCreate(Context context) {
        // A second onCreate, or a null context, does nothing, so the receiver is registered only
        // once per create and destroy cycle.
        if (this.context != null || context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.context.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        stopBluetoothDevicesDiscovery();
        // Walks a snapshot of the ids, since each close removes its own entry.
        for (String socketId : new ArrayList<>(sockets.keySet())) {
            closeBluetoothSocket(socketId);
        }
        // Unregisters only if onCreate registered the receiver. Clearing context lets a later
        // onCreate register it again.
        if (context != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
        found.clear();
    }

    @Override
    public void setBluetoothCallback(BluetoothServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public BluetoothResultBuilder startBluetoothDevicesDiscovery(boolean allowDuplicates, int interval) {
        BluetoothAdapter adapter = adapter();
        // A missing or switched-off adapter answers error 10001 without starting a scan.
        if (adapter == null || !adapter.isEnabled()) {
            return BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_NOT_AVAILABLE);
        }
        // Stored before the scan starts, so the receiver applies it to the very first results.
        this.allowDuplicates = allowDuplicates;
        // startDiscovery returning false is also answered as "not available".
        discovering = adapter.startDiscovery();
        return discovering ? BluetoothResultBuilder.create(null)
                : BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_NOT_AVAILABLE);
    }

    @Override
    public BluetoothResultBuilder stopBluetoothDevicesDiscovery() {
        BluetoothAdapter adapter = adapter();
        // cancelDiscovery is called only for a scan this service marked as started, and the answer
        // is success either way.
        if (adapter != null && discovering) {
            adapter.cancelDiscovery();
        }
        discovering = false;
        return BluetoothResultBuilder.create(null);
    }

    @Override
    public boolean isDiscovery() {
        return discovering;
    }

    @Override
    public Collection<BluetoothDeviceMirror> getBluetoothDevices() {
        // Returns a copy, so changing the list leaves the found map unchanged.
        return new ArrayList<>(found.values());
    }

    @Override
    public List<BluetoothDeviceMirror> getConnectedDevices() {
        List<BluetoothDeviceMirror> connected = new ArrayList<>();
        for (Map.Entry<String, BluetoothSocket> entry : sockets.entrySet()) {
            if (entry.getValue().isConnected()) {
                // Devices behind connected sockets are reported with an RSSI of 0.
                connected.add(BluetoothDeviceMirror.of(entry.getValue().getRemoteDevice(), 0));
            }
        }
        return connected;
    }

    @Override
    public BluetoothResultBuilder createBluetoothSocket(String deviceId, String socketId, SocketOptions options) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled()) {
            return BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_NOT_AVAILABLE);
        }
        try {
            // A malformed address or uuid throws IllegalArgumentException, which the catch below
            // turns into an error answer.
            BluetoothDevice device = adapter.getRemoteDevice(deviceId);
            // A null or empty uuid falls back to the serial port profile.
            UUID uuid = options.uuid == null || options.uuid.isEmpty() ? SERIAL_PORT : UUID.fromString(options.uuid);
            // Asking for auth or encrypt picks the secure socket; otherwise the insecure one is
            // used, which skips authentication.
            BluetoothSocket socket = options.auth || options.encrypt
                    ? device.createRfcommSocketToServiceRecord(uuid) : device.createInsecureRfcommSocketToServiceRecord(uuid);
            sockets.put(socketId, socket);
            socketDevices.put(socketId, deviceId);
        } catch (IOException | IllegalArgumentException e) {
            // Failures answer with code 10008 and the exception's message, and String.valueOf
            // turns a null message into "null".
            return BluetoothResultBuilder.create(new BluetoothResultBuilder.ErrorInfo(10008, String.valueOf(e.getMessage())));
        }
        return BluetoothResultBuilder.create(null).put("socketId", socketId);
    }

    @Override
    public BluetoothResultBuilder connect(final String socketId) {
        final BluetoothSocket socket = sockets.get(socketId);
        if (socket == null) {
            return BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_SOCKET_NOT_FOUND);
        }
        // socket.connect blocks until the link is up or fails, so it runs on a thread named after
        // the socket. The answer returned here only means the attempt has started.
        new Thread(() -> {
            try {
                socket.connect();
            } catch (IOException e) {
                main.post(() -> {
                    if (callback != null) {
                        // A failed connect leaves the socket in the map, and the callback hears
                        // false with the connection-failed error.
                        callback.onSocketStateChanged(socketId, false, BluetoothResultBuilder.ERROR_CONNECTION_FAILED);
                    }
                });
                return;
            }
            main.post(() -> {
                if (callback != null) {
                    callback.onSocketStateChanged(socketId, true, null);
                }
            });
            // After a successful connect, the same thread stays in the read loop until the stream
            // ends.
            read(socketId, socket);
        }, "bt-socket-" + socketId).start();
        return BluetoothResultBuilder.create(null);
    }

    private void read(final String socketId, BluetoothSocket socket) {
        // Each read delivers at most 1024 bytes. The bytes are copied so the buffer can be reused
        // while the message waits for the main thread, so 1500 bytes arriving at once reach the
        // callback as at least two messages.
        byte[] buffer = new byte[1024];
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                final byte[] message = java.util.Arrays.copyOf(buffer, n);
                main.post(() -> {
                    if (callback != null) {
                        callback.onMessage(socketId, message);
                    }
                });
            }
        } catch (IOException e) {
            // the socket was closed or the link dropped: the state change below says so
        }
        main.post(() -> {
            // A socket closed through closeBluetoothSocket is already gone from the map when this
            // runs, so only drops the page did not ask for are reported.
            if (callback != null && sockets.containsKey(socketId)) {
                callback.onSocketStateChanged(socketId, false, null);
            }
        });
    }

    @Override
    public BluetoothResultBuilder closeBluetoothSocket(String socketId) {
        BluetoothSocket socket = sockets.remove(socketId);
        socketDevices.remove(socketId);
        if (socket == null) {
            return BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_SOCKET_NOT_FOUND);
        }
        try {
            // Closing makes a connect or read blocked on the socket thread throw, which ends that
            // thread.
            socket.close();
        } catch (IOException e) {
            // closing a socket that failed to open
        }
        return BluetoothResultBuilder.create(null);
    }

    @Override
    public void write(final String socketId, final byte[] data, final OnSendMessageListener listener) {
        final BluetoothSocket socket = sockets.get(socketId);
        // An unknown or unconnected socket answers with the socket-not-found error. Writes run on
        // the caller's thread, and the listener hears the result right away, with no main-thread
        // post.
        if (socket == null || !socket.isConnected()) {
            listener.onSendMessage(socketId, false, BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_SOCKET_NOT_FOUND));
            return;
        }
        try {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            listener.onSendMessage(socketId, false, BluetoothResultBuilder.create(
                    new BluetoothResultBuilder.ErrorInfo(10008, String.valueOf(e.getMessage()))));
            return;
        }
        listener.onSendMessage(socketId, true, BluetoothResultBuilder.create(null));
    }
}
