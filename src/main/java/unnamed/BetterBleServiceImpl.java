/*
 * Acts as a BLE central over Android's adapter, scanner and GATT clients. Scan results are kept in
 * found by address; connectBluetoothDevice opens a GATT client held in gatts, and the connection
 * callback adds the address to connected and starts service discovery, after which the read,
 * write, notify, RSSI and MTU calls accept the device. Those calls return at once, and the
 * device's answer comes later in gattCallback and is posted to the listener, or to a per-request
 * listener, on the main looper. writeData splits a value into MTU-sized packets and sends the next
 * one only when the previous write is acknowledged. A disconnect drops that device's state;
 * closeBluetoothAdapter drops all of it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.alibaba.android.dingtalk.common.device.bluetooth.BetterBleListener;
import com.alibaba.android.dingtalk.common.device.bluetooth.BetterBleService;
import com.alibaba.android.dingtalk.common.device.bluetooth.BleMTUListener;
import com.alibaba.android.dingtalk.common.device.bluetooth.BleRSSIListener;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleDevice;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleGattCharacteristic;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleResult;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BluetoothState;
import com.alibaba.android.dingtalk.common.device.bluetooth.sdk.ble.central.scan.BluetoothLeDevice;
import com.alibaba.android.dingtalk.common.device.bluetooth.utils.BleWriteCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BLE over the system's adapter, scanner and GATT clients. The devices that a scan finds are kept
 * by id; each connected device has its GATT client. The device's answers come back on a binder
 * thread and reach the listener on the main looper.
 */
@SuppressLint("MissingPermission")
public class BetterBleServiceImpl implements BetterBleService {
    /** The descriptor that switches a characteristic's notifications. */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** The ATT header that a packet of the MTU leaves no room for. */
    private static final int ATT_HEADER = 3;

    /**
     * Every listener call is posted here, so it runs on the main thread whatever thread the scan
     * or GATT callback came on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Keyed by address in first-found order; finding an address again replaces its entry but keeps
     * its place. The map is synchronized, and getFoundDevices locks it while copying.
     */
    private final Map<String, BluetoothLeDevice> found = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * One GATT client per address, from the connect request until the disconnect callback or
     * closeBluetoothAdapter.
     */
    private final Map<String, BluetoothGatt> gatts = new ConcurrentHashMap<>();
    /**
     * Addresses whose connection callback reported connected; connectedGatt needs an address here
     * and a client in gatts.
     */
    private final Set<String> connected = ConcurrentHashMap.newKeySet();
    /**
     * Only MTUs the device accepted; writeData sizes its packets from them.
     */
    private final Map<String, Integer> mtus = new ConcurrentHashMap<>();
    /**
     * One pending listener per device: a second request before the answer replaces the first
     * listener.
     */
    private final Map<String, BleRSSIListener> rssiListeners = new ConcurrentHashMap<>();
    private final Map<String, BleMTUListener> mtuListeners = new ConcurrentHashMap<>();
    /**
     * Keys of characteristics with a write in flight, in the form built by key; set before the
     * write and cleared on its acknowledgement or refusal.
     */
    private final Set<String> busy = ConcurrentHashMap.newKeySet();
    /** The packets still to write per characteristic ("device/service/characteristic"), with who hears the end. */
    private final Map<String, PacketWrite> packetWrites = new ConcurrentHashMap<>();
    private Context context;
    private BetterBleListener listener;
    private String appId;
    private boolean discovering;
    /**
     * Taken from the last scan start; when true every result for a known device is reported again.
     */
    private boolean allowDuplicates;
    /**
     * Non-null while registered, which makes registerBLEState run once.
     */
    private BroadcastReceiver stateReceiver;

    /**
     * packets is the list still to send; its head is removed as each packet goes out.
     */
    private static final class PacketWrite {
        final List<byte[]> packets;
        final BleWriteCallback callback;

        PacketWrite(List<byte[]> packets, BleWriteCallback callback) {
            this.packets = packets;
            this.callback = callback;
        }
    }

    /**
     * One shared instance, so stopScan stops the scan that was started with it.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onFound(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onFound(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan is no longer running, and the listener is told so.
            discovering = false;
            tellAdapterState();
        }
    };

    /**
     * Records the result by address and reports a device the first time it is seen; later
     * sightings are reported only when duplicates are allowed. A device seen three times with
     * duplicates off gives one report.
     */
    private void onFound(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
        BluetoothLeDevice leDevice = new BluetoothLeDevice(device, result.getRssi(), record);
        boolean isNew = found.put(device.getAddress(), leDevice) == null;
        if ((isNew || allowDuplicates) && listener != null) {
            // One device per report, also for each result of a batch.
            final List<BleDevice> devices = Collections.singletonList(BleDevice.convert(leDevice));
            main.post(() -> listener.onBluetoothDeviceFound(devices));
        }
    }

    /**
     * Shared by all connections, so every callback tells devices apart by the client's address.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            final String id = gatt.getDevice().getAddress();
            final boolean up = newState == BluetoothProfile.STATE_CONNECTED;
            if (up) {
                // Service discovery starts right after connecting; the service and characteristic
                // lookups find nothing until it completes.
                connected.add(id);
                gatt.discoverServices();
            } else {
                // On any other state the device's state is dropped; the address plus "/" prefix
                // matches only this device's write keys.
                connected.remove(id);
                gatts.remove(id);
                mtus.remove(id);
                busy.removeIf(k -> k.startsWith(id + "/"));
                // Removing entries while walking a ConcurrentHashMap key set is allowed; each
                // pending packet write of this device fails with no connection.
                for (String k : packetWrites.keySet()) {
                    final PacketWrite write = k.startsWith(id + "/") ? packetWrites.remove(k) : null;
                    if (write != null) {
                        main.post(() -> write.callback.onWriteFailure(BleResult.fail(ErrorResults.ERROR_NO_CONNECTION)));
                    }
                }
                // The client is closed after its gatts entry is gone, so no later call reaches it.
                gatt.close();
            }
            if (listener != null) {
                // Reports both connecting and disconnecting, with the flag telling which.
                main.post(() -> listener.onBLEConnectionStateChange(id, up));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            final BleGattCharacteristic read = BleGattCharacteristic.of(characteristic);
            final String id = gatt.getDevice().getAddress();
            if (listener != null) {
                main.post(() -> listener.onBLECharacteristicRead(id, read.serviceId, read.characteristicId, read.value));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            final String id = gatt.getDevice().getAddress();
            // Upper-cased so the key matches the one key built when the write was started,
            // whatever case the caller's ids had.
            final String serviceId = characteristic.getService().getUuid().toString().toUpperCase();
            final String characteristicId = characteristic.getUuid().toString().toUpperCase();
            String key = key(id, serviceId, characteristicId);
            // The characteristic is free again whatever the write's status.
            busy.remove(key);
            PacketWrite write = packetWrites.get(key);
            // A packet write in progress takes this branch; a single sendData write falls through
            // to the general listener.
            if (write != null) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    packetWrites.remove(key);
                    main.post(() -> write.callback.onWriteFailure(BleResult.fail(ErrorResults.ERROR_SYSTEM)));
                } else if (write.packets.isEmpty()) {
                    packetWrites.remove(key);
                    main.post(write.callback::onWriteSuccess);
                } else if (!writePacket(gatt, characteristic, key, write.packets.remove(0))) {
                    packetWrites.remove(key);
                    main.post(() -> write.callback.onWriteFailure(BleResult.fail(ErrorResults.ERROR_SYSTEM)));
                }
                // Packet writes end here and never reach the general listener.
                return;
            }
            if (listener != null) {
                main.post(() -> listener.onBLECharacteristicWrite(id, serviceId, characteristicId));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            final BleGattCharacteristic changed = BleGattCharacteristic.of(characteristic);
            final String id = gatt.getDevice().getAddress();
            if (listener != null) {
                main.post(() -> listener.onBLECharacteristicValueChange(id, changed.serviceId, changed.characteristicId, changed.value));
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            final String id = gatt.getDevice().getAddress();
            BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
            final String serviceId = characteristic.getService().getUuid().toString().toUpperCase();
            final String characteristicId = characteristic.getUuid().toString().toUpperCase();
            final String descriptorId = descriptor.getUuid().toString().toUpperCase();
            if (listener != null) {
                main.post(() -> listener.onBLEDescriptorWrite(id, serviceId, characteristicId, descriptorId));
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, final int rssi, int status) {
            // Removed, so each request's listener is called once.
            final BleRSSIListener rssiListener = rssiListeners.remove(gatt.getDevice().getAddress());
            if (rssiListener != null) {
                main.post(() -> rssiListener.onRSSIUpdate(rssi));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, final int mtu, final int status) {
            String id = gatt.getDevice().getAddress();
            boolean ok = status == BluetoothGatt.GATT_SUCCESS;
            if (ok) {
                // A refused MTU leaves any earlier agreed value in place.
                mtus.put(id, mtu);
            }
            final BleMTUListener mtuListener = mtuListeners.remove(id);
            if (mtuListener != null) {
                // On refusal the listener gets 0 as the MTU and the status as text.
                main.post(() -> mtuListener.onResponse(ok, String.valueOf(status), ok ? "ok" : "the device refused", ok ? mtu : 0));
            }
        }
    };

    /**
     * String.valueOf turns a null id into "null" instead of throwing; service and characteristic
     * ids are upper-cased so any case gives one key, while the device id is kept as given.
     */
    private static String key(String deviceId, String serviceId, String characteristicId) {
        return deviceId + "/" + String.valueOf(serviceId).toUpperCase() + "/" + String.valueOf(characteristicId).toUpperCase();
    }

    private BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public void onCreate(Context context) {
        // A null context stays null, and then isSupportBLE returns false and registerBLEState does
        // nothing.
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public void onDestroy() {
        // Scan and connections are closed before the state receiver is unregistered.
        closeBluetoothAdapter();
        if (stateReceiver != null && context != null) {
            context.unregisterReceiver(stateReceiver);
        }
        stateReceiver = null;
    }

    @Override
    public void setBetterBleListener(BetterBleListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void registerBLEState() {
        // Registers once, and only after onCreate was given a context.
        if (stateReceiver != null || context == null) {
            return;
        }
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A broadcast without the extra counts as off.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                // Turning off ends the scan flag; only the settled on and off states are reported,
                // not the turning states.
                if (state == BluetoothAdapter.STATE_OFF) {
                    discovering = false;
                }
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    tellAdapterState();
                }
            }
        };
        context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    private void tellAdapterState() {
        if (listener != null) {
            // Both values are read now, not when the post runs, so the report shows the state at
            // this moment.
            final boolean available = getBluetoothState() == BluetoothState.ON.ordinal();
            final boolean scanning = discovering;
            main.post(() -> listener.onBluetoothAdapterStateChange(available, scanning));
        }
    }

    @Override
    public void openBluetoothAdapter() {
        // Only reports the current state; the adapter is not switched on here.
        tellAdapterState();
    }

    @Override
    public void closeBluetoothAdapter() {
        // Stops the scan first, then disconnects and closes each client and empties the found,
        // connection, busy and packet maps.
        stopBluetoothDevicesDiscovery();
        for (BluetoothGatt gatt : gatts.values()) {
            gatt.disconnect();
            gatt.close();
        }
        gatts.clear();
        connected.clear();
        found.clear();
        busy.clear();
        packetWrites.clear();
    }

    @Override
    public boolean isSupportBLE() {
        // Needs an adapter, a context and the LE feature.
        return adapter() != null && context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @Override
    public int getBluetoothState() {
        BluetoothAdapter adapter = adapter();
        if (adapter == null) {
            return BluetoothState.UNKNOWN.ordinal();
        }
        // The on and off states map to ON and OFF; the turning states are reported as RESETTING,
        // and no adapter as UNKNOWN.
        switch (adapter.getState()) {
            case BluetoothAdapter.STATE_ON:
                return BluetoothState.ON.ordinal();
            case BluetoothAdapter.STATE_OFF:
                return BluetoothState.OFF.ordinal();
            default:
                return BluetoothState.RESETTING.ordinal();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean enableBluetooth() {
        // false without an adapter; otherwise the adapter's own answer, and the new state arrives
        // later by the state broadcast.
        return adapter() != null && adapter().enable();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean disableBluetooth() {
        return adapter() != null && adapter().disable();
    }

    @Override
    public boolean isDiscovering() {
        return discovering;
    }

    @Override
    public BleResult startBluetoothDevicesDiscovery(String[] serviceUuids, boolean allowDuplicates, int interval) {
        // No scanner while the adapter is missing or off, which fails as not available.
        BluetoothLeScanner scanner = adapter() == null || !adapter().isEnabled() ? null : adapter().getBluetoothLeScanner();
        if (scanner == null) {
            return BleResult.fail(ErrorResults.ERROR_NOT_AVAILABLE);
        }
        List<ScanFilter> filters = new ArrayList<>();
        if (serviceUuids != null) {
            for (String uuid : serviceUuids) {
                try {
                    filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(uuid)).build());
                } catch (IllegalArgumentException e) {
                    // The first malformed id ends the call before any scan starts.
                    return BleResult.fail(new String[]{"2", "invalid service id: " + uuid});
                }
            }
        }
        if (filters.isEmpty()) {
            // a filter that lets every device through
            filters.add(new ScanFilter.Builder().build());
        }
        // A negative interval becomes 0, so results are reported one by one as they come.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(Math.max(interval, 0)).build();
        this.allowDuplicates = allowDuplicates;
        // A running scan is stopped first, so the new filters and settings replace it.
        if (discovering) {
            scanner.stopScan(scanCallback);
        }
        scanner.startScan(filters, settings, scanCallback);
        discovering = true;
        tellAdapterState();
        // Returns once the scan is started; devices arrive later through onFound.
        return BleResult.ok(null, true);
    }

    @Override
    public void stopBluetoothDevicesDiscovery() {
        // Nothing to stop, so no state report either.
        if (!discovering) {
            return;
        }
        discovering = false;
        BluetoothLeScanner scanner = adapter() == null ? null : adapter().getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        tellAdapterState();
    }

    /** The devices that the scans found since the adapter was opened. */
    public List<BluetoothLeDevice> getFoundDevices() {
        // A synchronized map must be locked while it is iterated, here by the copy.
        synchronized (found) {
            return new ArrayList<>(found.values());
        }
    }

    @Override
    public List<BleDevice> getBluetoothDevices() {
        List<BleDevice> devices = new ArrayList<>();
        for (BluetoothLeDevice device : getFoundDevices()) {
            devices.add(BleDevice.convert(device));
        }
        return devices;
    }

    @Override
    public List<BleDevice> getConnectedBluetoothDevices() {
        List<BleDevice> devices = new ArrayList<>();
        // An address still marked connected but with no client is skipped.
        for (String id : connected) {
            BluetoothGatt gatt = gatts.get(id);
            if (gatt != null) {
                devices.add(BleDevice.createBleDevice(gatt.getDevice()));
            }
        }
        return devices;
    }

    @Override
    public BleResult connectBluetoothDevice(String deviceId, int transport) {
        // The adapter must be present and on before an address is even checked.
        if (adapter() == null || !adapter().isEnabled()) {
            return BleResult.fail(ErrorResults.ERROR_NOT_AVAILABLE);
        }
        if (!BluetoothAdapter.checkBluetoothAddress(deviceId)) {
            return BleResult.fail(ErrorResults.ERROR_NO_DEVICE);
        }
        // An already connected device is reported as done without a new client.
        if (connected.contains(deviceId)) {
            return BleResult.ok(null, true);
        }
        BluetoothDevice device = adapter().getRemoteDevice(deviceId);
        // Connects directly rather than waiting for the device, over the transport the caller
        // gives.
        BluetoothGatt gatt = device.connectGatt(context, false, gattCallback, transport);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_SYSTEM);
        }
        // Connecting again before the first attempt connected replaces the earlier client, which
        // is closed.
        BluetoothGatt previous = gatts.put(deviceId, gatt);
        if (previous != null) {
            previous.close();
        }
        return BleResult.ok(null, false);
    }

    @Override
    public BleResult disconnectBluetoothDevice(String deviceId) {
        BluetoothGatt gatt = gatts.get(deviceId);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CONNECTION);
        }
        // Only asks to disconnect; the state is dropped when the connection callback reports it.
        gatt.disconnect();
        return BleResult.ok(null, false);
    }

    /**
     * Null unless the connection callback reported connected and a client exists.
     */
    private BluetoothGatt connectedGatt(String deviceId) {
        return connected.contains(deviceId) ? gatts.get(deviceId) : null;
    }

    @Override
    public BleResult getBluetoothServices(String deviceId) {
        BluetoothGatt gatt = connectedGatt(deviceId);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CONNECTION);
        }
        List<JSONObject> services = new ArrayList<>();
        // Lists what discovery found so far; before it completes the list may be empty.
        for (BluetoothGattService service : gatt.getServices()) {
            JSONObject item = new JSONObject();
            item.put("serviceId", service.getUuid().toString().toUpperCase());
            item.put("isPrimary", service.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY);
            services.add(item);
        }
        return BleResult.ok(services, true);
    }

    /**
     * Malformed id text gives null, which the callers report as no characteristic.
     */
    private BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, String serviceId, String characteristicId) {
        try {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceId));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicId));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public BleResult getBluetoothCharacteristics(String deviceId, String serviceId) {
        BluetoothGatt gatt = connectedGatt(deviceId);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CONNECTION);
        }
        BluetoothGattService service;
        try {
            // A malformed service id is reported as no service.
            service = gatt.getService(UUID.fromString(serviceId));
        } catch (IllegalArgumentException e) {
            service = null;
        }
        if (service == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_SERVICE);
        }
        List<BleGattCharacteristic> characteristics = new ArrayList<>();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            characteristics.add(BleGattCharacteristic.of(characteristic));
        }
        return BleResult.ok(characteristics, true);
    }

    @Override
    public BleResult readData(String deviceId, String serviceId, String characteristicId) {
        BluetoothGatt gatt = connectedGatt(deviceId);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CONNECTION);
        }
        BluetoothGattCharacteristic characteristic = characteristic(gatt, serviceId, characteristicId);
        if (characteristic == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CHARACTERISTIC);
        }
        // A refused read fails now; an accepted one answers later in onCharacteristicRead.
        if (!gatt.readCharacteristic(characteristic)) {
            return BleResult.fail(ErrorResults.ERROR_NOT_SUPPORTED);
        }
        // Carries back the ids with no value yet.
        return BleResult.ok(BleGattCharacteristic.createCharacteristic(serviceId, characteristicId, null), false);
    }

    @SuppressWarnings("deprecation")
    private boolean writePacket(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, String key, byte[] packet) {
        characteristic.setValue(packet);
        busy.add(key);
        if (!gatt.writeCharacteristic(characteristic)) {
            busy.remove(key);
            return false;
        }
        return true;
    }

    @Override
    public BleResult sendData(String deviceId, String serviceId, String characteristicId, Object value) {
        BluetoothGatt gatt = connectedGatt(deviceId);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CONNECTION);
        }
        BluetoothGattCharacteristic characteristic = characteristic(gatt, serviceId, characteristicId);
        // A null from the decoding is reported as a value that is no hex text.
        byte[] bytes = ByteUtils.decode(value == null ? null : value.toString());
        if (characteristic == null || bytes == null) {
            return BleResult.fail(characteristic == null ? ErrorResults.ERROR_NO_CHARACTERISTIC : new String[]{"2", "the value is no hex text"});
        }
        // The whole value goes as one write, with no splitting and no packet entry, so its
        // acknowledgement reaches the general listener.
        if (!writePacket(gatt, characteristic, key(deviceId, serviceId, characteristicId), bytes)) {
            return BleResult.fail(ErrorResults.ERROR_NOT_SUPPORTED);
        }
        return BleResult.ok(null, false);
    }

    @Override
    public BleResult writeData(String deviceId, String serviceId, String characteristicId, Object value, BleWriteCallback callback) {
        BluetoothGatt gatt = connectedGatt(deviceId);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CONNECTION);
        }
        BluetoothGattCharacteristic characteristic = characteristic(gatt, serviceId, characteristicId);
        byte[] bytes = ByteUtils.decode(value == null ? null : value.toString());
        if (characteristic == null || bytes == null) {
            return BleResult.fail(characteristic == null ? ErrorResults.ERROR_NO_CHARACTERISTIC : new String[]{"2", "the value is no hex text"});
        }
        // Packet size is the MTU less the ATT header: an agreed MTU of 185 gives 182 bytes, and
        // the 23 used when none was agreed gives 20.
        int size = (mtus.containsKey(deviceId) ? mtus.get(deviceId) : 23) - ATT_HEADER;
        List<byte[]> packets = new ArrayList<>();
        // Cuts the value into full packets and a shorter last one.
        for (int i = 0; i < bytes.length; i += size) {
            packets.add(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + size)));
        }
        // An empty value still goes as one empty packet, so the callback hears an outcome.
        if (packets.isEmpty()) {
            packets.add(bytes);
        }
        String key = key(deviceId, serviceId, characteristicId);
        // Stored before the first write so its acknowledgement finds it; it replaces any earlier
        // entry for the same key.
        packetWrites.put(key, new PacketWrite(packets, callback));
        // The first packet leaves the list here; onCharacteristicWrite sends the rest.
        if (!writePacket(gatt, characteristic, key, packets.remove(0))) {
            packetWrites.remove(key);
            return BleResult.fail(ErrorResults.ERROR_NOT_SUPPORTED);
        }
        return BleResult.ok(null, false);
    }

    @Override
    @SuppressWarnings("deprecation")
    public BleResult notifyCharacteristicValueChange(String deviceId, String serviceId, String characteristicId,
            String descriptorId, boolean enable) {
        BluetoothGatt gatt = connectedGatt(deviceId);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CONNECTION);
        }
        BluetoothGattCharacteristic characteristic = characteristic(gatt, serviceId, characteristicId);
        if (characteristic == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CHARACTERISTIC);
        }
        if (!gatt.setCharacteristicNotification(characteristic, enable)) {
            return BleResult.fail(ErrorResults.ERROR_NOT_SUPPORTED);
        }
        // Without a descriptor id the client configuration descriptor is used.
        UUID descriptorUuid = CLIENT_CONFIG;
        if (descriptorId != null && !descriptorId.isEmpty()) {
            try {
                descriptorUuid = UUID.fromString(descriptorId);
            } catch (IllegalArgumentException e) {
                return BleResult.fail(new String[]{"2", "invalid descriptor id: " + descriptorId});
            }
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
        if (descriptor == null) {
            // no configuration descriptor: the switch above is all there is
            return BleResult.ok(null, true);
        }
        // Indication is switched on where the characteristic supports it, notification otherwise;
        // turning off writes the same disable value either way.
        boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        descriptor.setValue(!enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                : indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // The outcome of the descriptor write arrives later in onDescriptorWrite.
        if (!gatt.writeDescriptor(descriptor)) {
            return BleResult.fail(ErrorResults.ERROR_NOT_SUPPORTED);
        }
        return BleResult.ok(null, false);
    }

    @Override
    public BleResult getBLEDeviceRSSI(String deviceId, BleRSSIListener listener) {
        BluetoothGatt gatt = connectedGatt(deviceId);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CONNECTION);
        }
        // Stored before the request so a quick answer finds it, and taken back if the request is
        // refused.
        rssiListeners.put(deviceId, listener);
        if (!gatt.readRemoteRssi()) {
            rssiListeners.remove(deviceId);
            return BleResult.fail(ErrorResults.ERROR_SYSTEM);
        }
        return BleResult.ok(null, false);
    }

    @Override
    public BleResult setBleMTU(String deviceId, int mtu, BleMTUListener listener) {
        BluetoothGatt gatt = connectedGatt(deviceId);
        if (gatt == null) {
            return BleResult.fail(ErrorResults.ERROR_NO_CONNECTION);
        }
        // Stored before the request so a quick answer finds it, and taken back if the request is
        // refused.
        mtuListeners.put(deviceId, listener);
        if (!gatt.requestMtu(mtu)) {
            mtuListeners.remove(deviceId);
            return BleResult.fail(ErrorResults.ERROR_SYSTEM);
        }
        return BleResult.ok(null, false);
    }

    /** The MTU that the device agreed to, or 0 where none was asked. */
    public int getMtu(String deviceId) {
        // Also 0 after a refused request or a disconnect, which removes the stored MTU.
        Integer mtu = mtus.get(deviceId);
        return mtu == null ? 0 : mtu;
    }

    @Override
    public boolean isBlueDeviceBusy(String deviceId, String serviceId, String characteristicId) {
        // Uses the same key as the writes, so it is true only while a write on that characteristic
        // awaits its acknowledgement.
        return busy.contains(key(deviceId, serviceId, characteristicId));
    }
}
