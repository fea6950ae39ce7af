/*
 * Wraps one BLE service for a mini app and turns its event-style answers into per-call answers. A
 * call that completes at once is answered straight away. The rest park their callback in a map,
 * keyed by device for connect and disconnect, or by device, service and characteristic for read,
 * write and notify. deviceListener removes and answers a parked callback when the matching event
 * arrives. Other events, and scan results that pass the filters, go to the page's listener.
 * onCreate must run first, since it starts the service and hooks up deviceListener.
 */
package com.alibaba.lightapp.runtime.ariver.extensions.bluetooth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.dingtalk.common.device.bluetooth.BetterBleListener;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleDevice;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleGattCharacteristic;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleResult;
import com.alibaba.android.dingtalk.common.device.bluetooth.sdk.ble.central.scan.BluetoothLeDevice;
import com.alibaba.android.dingtalk.common.device.bluetooth.utils.BleWriteCallback;
import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BetterBleServiceImpl;
import unnamed.ErrorResults;

/**
 * The mini apps' BLE with each call answered on its own callback (no queue): the calls go to a
 * BLE service, and the device's answers are matched to the waiting calls by device and
 * characteristic. Scan results are filtered by the names and ids that the page asked for.
 */
public class BluetoothLeService {
    /**
     * Used when connectBluetoothDevice gets no positive timeout: 10 000 ms.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10_000;
    /** The packet size of a device that agreed to no MTU (23, less the ATT header). */
    private static final int DEFAULT_PACKET = 20;

    private final BetterBleServiceImpl ble = new BetterBleServiceImpl();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Connect calls waiting for a connected event, by device id; a later call for the same device
     * takes the slot.
     */
    private final Map<String, BridgeCallback> connecting = new ConcurrentHashMap<>();
    private final Map<String, BridgeCallback> disconnecting = new ConcurrentHashMap<>();
    /**
     * Reads and notifies are keyed by key(); writing adds a random suffix to it, so each write to
     * one characteristic keeps its own slot.
     */
    private final Map<String, BridgeCallback> reading = new ConcurrentHashMap<>();
    private final Map<String, BridgeCallback> writing = new ConcurrentHashMap<>();
    private final Map<String, BridgeCallback> notifying = new ConcurrentHashMap<>();
    /**
     * The page's listener, which gets adapter changes, filtered scan results, value changes and
     * every connection change.
     */
    private BetterBleListener pageListener;
    /**
     * Null means no filter; startBluetoothDevicesDiscovery sets both lists for each scan.
     */
    private List<String> nameFilter;
    private List<String> idFilter;

    /**
     * Service and characteristic ids are upper-cased so a call's ids match an event's whatever
     * their case; for example, ("AA:BB", "180d", "2a37") gives "AA:BB/180D/2A37". A null id
     * becomes "NULL".
     */
    private static String key(String deviceId, String serviceId, String characteristicId) {
        return deviceId + "/" + String.valueOf(serviceId).toUpperCase() + "/" + String.valueOf(characteristicId).toUpperCase();
    }

    /**
     * Builds {error, errorMessage} from a code and message pair; a null pair gives code "12" and a
     * null message.
     */
    private static JSONObject error(String[] error) {
        JSONObject answer = new JSONObject();
        answer.put("error", error == null ? "12" : error[0]);
        answer.put("errorMessage", error == null ? null : error[1]);
        return answer;
    }

    private final BetterBleListener deviceListener = new BetterBleListener() {
        @Override
        public void onBluetoothAdapterStateChange(boolean available, boolean discovering) {
            if (pageListener != null) {
                pageListener.onBluetoothAdapterStateChange(available, discovering);
            }
        }

        @Override
        public void onBluetoothDeviceFound(List<BleDevice> devices) {
            List<BleDevice> wanted = new ArrayList<>();
            for (BleDevice device : devices) {
                // A device passes only if each list that is set contains its name or id exactly.
                if ((nameFilter == null || nameFilter.contains(device.name)) && (idFilter == null || idFilter.contains(device.deviceId))) {
                    wanted.add(device);
                }
            }
            // An empty batch is not passed on.
            if (!wanted.isEmpty() && pageListener != null) {
                pageListener.onBluetoothDeviceFound(wanted);
            }
        }

        @Override
        public void onBLEDescriptorWrite(String deviceId, String serviceId, String characteristicId, String descriptorId) {
            // The descriptor write that a notify call started ends that call; the key leaves out
            // the descriptor id, so one notify per characteristic can wait.
            BridgeCallback callback = notifying.remove(key(deviceId, serviceId, characteristicId));
            if (callback != null) {
                callback.sendBridgeResponse(BridgeResponse.SUCCESS);
            }
        }

        @Override
        public void onBLECharacteristicWrite(String deviceId, String serviceId, String characteristicId) {
        }

        @Override
        public void onBLECharacteristicValueChange(String deviceId, String serviceId, String characteristicId, String value) {
            // Value changes are not matched to calls; the page's listener gets them all.
            if (pageListener != null) {
                pageListener.onBLECharacteristicValueChange(deviceId, serviceId, characteristicId, value);
            }
        }

        @Override
        public void onBLECharacteristicRead(String deviceId, String serviceId, String characteristicId, String value) {
            BridgeCallback callback = reading.remove(key(deviceId, serviceId, characteristicId));
            if (callback != null) {
                JSONObject answer = new JSONObject();
                // The waiting read is answered with a characteristic object built from the ids and
                // the value read.
                answer.put("characteristic", JSON.toJSON(BleGattCharacteristic.createCharacteristic(serviceId, characteristicId, value)));
                callback.sendJSONResponse(answer);
            }
        }

        @Override
        public void onBLEConnectionStateChange(String deviceId, boolean connected) {
            // A connected event ends the waiting connect call, and a disconnected event ends the
            // waiting disconnect call.
            BridgeCallback callback = (connected ? connecting : disconnecting).remove(deviceId);
            if (callback != null) {
                callback.sendBridgeResponse(BridgeResponse.SUCCESS);
            } else if (!connected && (callback = connecting.remove(deviceId)) != null) {
                callback.sendJSONResponse(error(ErrorResults.ERROR_NO_CONNECTION));
            }
            // The page hears every state change, including those that already answered a call.
            if (pageListener != null) {
                pageListener.onBLEConnectionStateChange(deviceId, connected);
            }
        }
    };

    public void onCreate(Context context) {
        ble.onCreate(context);
        // Hooks up deviceListener, which every waiting call relies on to be answered.
        ble.setBetterBleListener(deviceListener);
    }

    public void onDestroy() {
        ble.onDestroy();
        // Waiting calls are dropped unanswered; a pending connect timeout then finds nothing to
        // remove and does nothing.
        connecting.clear();
        disconnecting.clear();
        reading.clear();
        writing.clear();
        notifying.clear();
    }

    public void setBetterBleListener(BetterBleListener listener) {
        pageListener = listener;
    }

    public void setAppId(String appId) {
        ble.setAppId(appId);
    }

    public void registerBLEState() {
        ble.registerBLEState();
    }

    public void openBluetoothAdapter() {
        ble.openBluetoothAdapter();
    }

    public void closeBluetoothAdapter() {
        ble.closeBluetoothAdapter();
    }

    public boolean isDiscovering() {
        return ble.isDiscovering();
    }

    public void startBluetoothDevicesDiscovery(App app, String[] serviceIds, String[] deviceNames, String[] deviceIds,
            boolean allowDuplicates, int interval, BridgeCallback callback) {
        // Empty arrays count as no filter; for example, no names with ids {"X"} keeps only device
        // X.
        nameFilter = deviceNames == null || deviceNames.length == 0 ? null : Arrays.asList(deviceNames);
        idFilter = deviceIds == null || deviceIds.length == 0 ? null : Arrays.asList(deviceIds);
        // serviceIds go to the service itself, unlike names and ids, which are filtered here.
        BleResult result = ble.startBluetoothDevicesDiscovery(serviceIds, allowDuplicates, interval);
        if (result.success) {
            callback.sendBridgeResponse(BridgeResponse.SUCCESS);
        } else {
            callback.sendJSONResponse(error(result.error));
        }
    }

    public void stopBluetoothDevicesDiscovery() {
        ble.stopBluetoothDevicesDiscovery();
    }

    public List<BluetoothLeDevice> getBluetoothDevices() {
        return ble.getFoundDevices();
    }

    public List<BleDevice> getConnectedBluetoothDevices() {
        return ble.getConnectedBluetoothDevices();
    }

    /** Connects; the call is answered once the device is connected, or fails when the time (ms, else 10 s) is up. */
    public void connectBluetoothDevice(final String deviceId, long timeout, final BridgeCallback callback) {
        // The wait is timed here on the main handler; the service is passed 0.
        BleResult result = ble.connectBluetoothDevice(deviceId, 0);
        if (!result.success) {
            callback.sendJSONResponse(error(result.error));
        } else if (result.syncReturn) {
            callback.sendBridgeResponse(BridgeResponse.SUCCESS);
        } else {
            connecting.put(deviceId, callback);
            main.postDelayed(() -> {
                // remove(deviceId, callback) succeeds only while this same call still waits, so a
                // connect already answered or replaced is not timed out; for example, timeout 0
                // waits 10 000 ms.
                if (connecting.remove(deviceId, callback)) {
                    // The attempt is cancelled with a disconnect before the timeout error goes
                    // back.
                    ble.disconnectBluetoothDevice(deviceId);
                    callback.sendJSONResponse(error(ErrorResults.ERROR_TIMEOUT));
                }
            }, timeout > 0 ? timeout : DEFAULT_CONNECT_TIMEOUT);
        }
    }

    public void disconnectBluetoothDevice(String deviceId, BridgeCallback callback) {
        BleResult result = ble.disconnectBluetoothDevice(deviceId);
        if (!result.success) {
            callback.sendJSONResponse(error(result.error));
        } else {
            // The disconnected event in deviceListener answers this call.
            disconnecting.put(deviceId, callback);
        }
    }

    public void getBluetoothServices(String deviceId, BridgeCallback callback) {
        BleResult result = ble.getBluetoothServices(deviceId);
        JSONObject answer = result.success ? new JSONObject() : error(result.error);
        if (result.success) {
            // services holds the service's result object converted to JSON.
            answer.put("services", JSON.toJSON(result.obj));
        }
        callback.sendJSONResponse(answer);
    }

    public void getBluetoothCharacteristics(String deviceId, String serviceId, BridgeCallback callback) {
        BleResult result = ble.getBluetoothCharacteristics(deviceId, serviceId);
        JSONObject answer = result.success ? new JSONObject() : error(result.error);
        if (result.success) {
            answer.put("characteristics", JSON.toJSON(result.obj));
        }
        callback.sendJSONResponse(answer);
    }

    public void readData(String deviceId, String serviceId, String characteristicId, BridgeCallback callback) {
        BleResult result = ble.readData(deviceId, serviceId, characteristicId);
        if (!result.success) {
            callback.sendJSONResponse(error(result.error));
        } else {
            // onBLECharacteristicRead answers this call.
            reading.put(key(deviceId, serviceId, characteristicId), callback);
        }
    }

    /** Writes the value in packets of the device's MTU; the call is answered once all are written. */
    public void sendData(String deviceId, String serviceId, String characteristicId, Object value, final BridgeCallback callback) {
        final String key = key(deviceId, serviceId, characteristicId) + "/" + UUID.randomUUID();
        // The callback is parked before writeData is called, so an answer from the write callback
        // finds it.
        writing.put(key, callback);
        BleResult result = ble.writeData(deviceId, serviceId, characteristicId, value, new BleWriteCallback() {
            @Override
            public void onWriteSuccess() {
                // remove(key, callback) lets only the first of success, failure or the immediate
                // error answer the call.
                if (writing.remove(key, callback)) {
                    callback.sendBridgeResponse(BridgeResponse.SUCCESS);
                }
            }

            @Override
            public void onWriteFailure(BleResult failure) {
                if (writing.remove(key, callback)) {
                    callback.sendJSONResponse(error(failure.error));
                }
            }
        });
        if (!result.success && writing.remove(key, callback)) {
            callback.sendJSONResponse(error(result.error));
        }
    }

    public void notifyCharacteristicValueChange(String deviceId, String serviceId, String characteristicId, String descriptorId,
            boolean enable, BridgeCallback callback) {
        BleResult result = ble.notifyCharacteristicValueChange(deviceId, serviceId, characteristicId, descriptorId, enable);
        if (!result.success) {
            callback.sendJSONResponse(error(result.error));
        } else if (result.syncReturn) {
            callback.sendBridgeResponse(BridgeResponse.SUCCESS);
        } else {
            notifying.put(key(deviceId, serviceId, characteristicId), callback);
        }
    }

    public void getBLEDeviceRSSI(String deviceId, final BridgeCallback callback) {
        // The RSSI comes back through this callback as {RSSI: value}.
        BleResult result = ble.getBLEDeviceRSSI(deviceId, rssi -> {
            JSONObject answer = new JSONObject();
            answer.put("RSSI", rssi);
            callback.sendJSONResponse(answer);
        });
        if (!result.success) {
            callback.sendJSONResponse(error(result.error));
        }
    }

    /** The device's packet size: the MTU it agreed to less the ATT header, else 20. */
    public void getBLEMTU(String deviceId, BridgeCallback callback) {
        int mtu = ble.getMtu(deviceId);
        JSONObject answer = new JSONObject();
        // For example, an agreed MTU of 185 gives 182, and 0 (none agreed) gives 20.
        answer.put("mtu", mtu == 0 ? DEFAULT_PACKET : mtu - 3);
        callback.sendJSONResponse(answer);
    }

    public void setBleMTU(String deviceId, int mtu, final BridgeCallback callback) {
        // 23 is the smallest ATT MTU that BLE allows, so a smaller request is rejected before the
        // service sees it.
        if (mtu < 23) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }
        BleResult result = ble.setBleMTU(deviceId, mtu, (success, state, message, agreed) -> {
            // A failure's state and message become the error pair; the agreed mtu is set either
            // way.
            JSONObject answer = success ? new JSONObject() : error(new String[]{state, message});
            answer.put("mtu", agreed);
            callback.sendJSONResponse(answer);
        });
        if (!result.success) {
            callback.sendJSONResponse(error(result.error));
        }
    }
}
