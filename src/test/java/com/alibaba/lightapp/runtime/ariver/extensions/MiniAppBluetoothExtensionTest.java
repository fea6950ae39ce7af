/*
 * Drives MiniAppBluetoothExtension the way the mini-app kernel does. The extension is constructed,
 * initialized and given an App whose active page records each event sent to its Render, then
 * called with an ApiContext for app mini-1 over a Robolectric adapter that is on, with BLE
 * supported and location granted. Answers collects call answers; the parallel events and eventData
 * lists collect page events, which found() filters for device reports. Tests cover opening and
 * scanning, a socket with a malformed service id, an adapter that is off, and connecting under
 * both the callback-based implementation and the default queued one, including timeouts.
 */
package com.alibaba.lightapp.runtime.ariver.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The mini apps' Bluetooth JS APIs, called as the mini-app kernel calls an extension: made, told
 * its app, set up, then its actions with the calling app's context.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniAppBluetoothExtensionTest {
    /**
     * The one device that the scan, socket and connect tests use; only the silent connect uses a
     * second address.
     */
    private static final String DEVICE = "AA:BB:CC:DD:EE:01";
    /**
     * Event names and their data are appended together, so index i in one list matches index i in
     * the other.
     */
    private final List<String> events = new ArrayList<>();
    private final List<JSONObject> eventData = new ArrayList<>();
    private MiniAppBluetoothExtension extension;
    private ApiContext context;
    private BluetoothAdapter adapter;

    /** Records what a call answers. */
    private static final class Answers implements BridgeCallback {
        /**
         * Every answer in arrival order, whichever of the three send methods carried it.
         */
        final List<JSONObject> answers = new ArrayList<>();

        @Override
        public void sendJSONResponse(JSONObject response) {
            answers.add(response);
        }

        @Override
        public void sendJSONResponse(JSONObject response, boolean async) {
            answers.add(response);
        }

        @Override
        public void sendBridgeResponse(BridgeResponse response) {
            // A BridgeResponse is kept as its JSON through get(), so all answers are compared the
            // same way.
            answers.add(response.get());
        }

        /**
         * Fails with an index error when nothing was answered, so tests that expect no answer
         * check answers.isEmpty() instead.
         */
        JSONObject last() {
            return answers.get(answers.size() - 1);
        }
    }

    @Before
    public void miniAppWithTheExtension() {
        Application application = RuntimeEnvironment.getApplication();
        // Location access, the BLE feature and an adapter that is on and enabled make the device
        // able to scan; anAdapterThatIsOffAnswersItsError undoes the last two.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        // The page's renderer records every event the extension sends to the page.
        Render render = (event, data) -> {
            events.add(event);
            eventData.add(data);
        };
        Page page = () -> render;
        App app = new App() {
            @Override
            public String getAppId() {
                return "mini-1";
            }

            @Override
            public Page getActivePage() {
                return page;
            }
        };
        // Calls follow the kernel's order: construct, onInitialized, then setNode with the app,
        // all before any action.
        extension = new MiniAppBluetoothExtension();
        extension.onInitialized();
        extension.setNode(new WeakReference<>(app));
        // The context carries the same app id, mini-1, as the app and the socket test's config
        // key.
        context = new ApiContext("mini-1", Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    @After
    public void appClosed() {
        // Config keys set by a test are reset to null, so the next test starts from the defaults.
        extension.onFinalized();
        GaeaConfigInterface.getInstance().update("feature_switch", "ta_bluetooth_new_impl_android", null);
        GaeaConfigInterface.getInstance().update("general", "fix_230105_ta_bluetooth_support_mini-1_android", null);
    }

    /** What the page was told of the devices found. */
    private List<JSONObject> found() {
        // Keeps the data of each bluetoothDeviceFound event, in the order they were sent.
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            if ("bluetoothDeviceFound".equals(events.get(i))) {
                found.add(eventData.get(i));
            }
        }
        return found;
    }

    /** The device advertises again while the scan runs. */
    private void advertiseAgain(String address, int rssi) {
        // Hands the result straight to each scan callback the shadow scanner holds, as a fresh
        // advertisement would arrive.
        BluetoothDevice device = adapter.getRemoteDevice(address);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, rssi, 0L));
        }
        // Runs work posted to the main looper, so any report the extension posts reaches the page
        // before the test checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openTheAdapterAndFindDevices() {
        // get() reads the answer returned directly rather than one sent through a callback.
        JSONObject opened = extension.openBluetoothAdapter(false, context).get();
        assertEquals(Boolean.TRUE, opened.get("isSupportBLE"));
        assertFalse(opened.containsKey("error"));

        // a device in range advertises: the scan that starts finds it
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(DEVICE), null, -48, 0L));
        Answers start = new Answers();
        // The scan result added above is handed to the scan once it starts; idling the looper
        // delivers the report.
        extension.startBluetoothDevicesDiscovery(start, false, null, false, 0, null, null, context);
        ShadowLooper.idleMainLooper();
        assertFalse(start.last().containsKey("error"));
        assertTrue(extension.isDiscovering());

        assertEquals(1, found().size());
        // The found event carries data.devices, a list; its first entry holds the id and the RSSI
        // of -48 from the added result.
        JSONObject found = ((JSONArray) found().get(0).getJSONObject("data").get("devices")).getJSONObject(0);
        assertEquals(DEVICE, found.getString("deviceId"));
        assertEquals(-48, found.getIntValue("RSSI"));
        // the same device again is not news, unless duplicates were asked for
        advertiseAgain(DEVICE, -40);
        assertEquals(1, found().size());

        Answers devices = new Answers();
        extension.getBluetoothDevices(false, devices);
        // getBluetoothDevices lists the device found, its id at devices[0].
        assertEquals(DEVICE, ((JSONArray) devices.last().get("devices")).getJSONObject(0).getString("deviceId"));

        Answers stop = new Answers();
        // Stopping answers without an error and clears isDiscovering.
        extension.stopBluetoothDevicesDiscovery(false, stop);
        assertFalse(stop.last().containsKey("error"));
        assertFalse(extension.isDiscovering());
    }

    @Test
    public void aSocketWithAMalformedServiceIdIsAnsweredWithAnError() {
        // Sets the per-app key naming mini-1 to true before the socket is created.
        GaeaConfigInterface.getInstance().update("general", "fix_230105_ta_bluetooth_support_mini-1_android", "true");
        extension.openBluetoothAdapter(false, context);
        Answers create = new Answers();
        // "serial-port" is not a UUID, so the socket is refused and no socketId comes back.
        extension.createBluetoothSocket(context, new JSONObject(), create, "rfcomm", "s1", DEVICE, -1, false, false, "serial-port");
        // This error is the number 10008, while the other tests' errors are strings; assertEquals
        // compares types too, so "10008" would not match.
        assertEquals(10008, create.last().get("error"));
        assertNull(create.last().get("socketId"));
    }

    @Test
    public void anAdapterThatIsOffAnswersItsError() {
        // The adapter is off before the extension opens it, so openBluetoothAdapter answers error
        // "4".
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        shadowOf(adapter).setEnabled(false);
        JSONObject opened = extension.openBluetoothAdapter(false, context).get();
        assertEquals("4", opened.get("error"));

        Answers start = new Answers();
        // Scanning on an adapter that is off is refused with "10001", and no scan runs.
        extension.startBluetoothDevicesDiscovery(start, false, null, false, 0, null, null, context);
        assertEquals("10001", start.last().get("error"));
        assertFalse(extension.isDiscovering());

        // a service list of a device that is not connected, with the adapter on again
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        // Switched back on, so that the service lookups below fail only for their own reasons.
        shadowOf(adapter).setEnabled(true);
        Answers services = new Answers();
        // A device that was never connected has no services to list, so the answer is error
        // "10006".
        extension.getBLEDeviceServices(services, DEVICE);
        assertEquals("10006", services.last().get("error"));
        Answers missing = new Answers();
        // An empty device id is answered with "2" and has no services key.
        extension.getBLEDeviceServices(missing, "");
        assertEquals("2", missing.last().get("error"));
        assertNull(missing.last().get("services"));
    }

    @Test
    public void onTheCallbackServiceAConnectIsAnsweredByTheDevice() {
        // Selects the callback-based implementation; appClosed resets the switch.
        GaeaConfigInterface.getInstance().update("feature_switch", "ta_bluetooth_new_impl_android", "true");
        extension.openBluetoothAdapter(false, context);
        // A battery service with one readable characteristic, which the device offers once
        // connected.
        UUID serviceId = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
        BluetoothGattService battery = new BluetoothGattService(serviceId, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        battery.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));

        Answers connect = new Answers();
        extension.connectBLEDevice(DEVICE, 3000, new JSONObject(), connect, context);
        // The connect is not answered at once; it waits for the device.
        assertTrue(connect.answers.isEmpty());
        // The first GATT opened to DEVICE; its service is added before the connection is reported,
        // so discovery after connecting finds it.
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(DEVICE)).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(battery);
        shadowOf(gatt).notifyConnection(DEVICE);
        ShadowLooper.idleMainLooper();
        assertFalse(connect.last().containsKey("error"));
        // The page is also told BLEConnectionStateChanged.
        assertTrue(events.contains("BLEConnectionStateChanged"));

        Answers services = new Answers();
        extension.getBLEDeviceServices(services, DEVICE);
        // Service ids come back upper-cased: 0000180F-0000-1000-8000-00805F9B34FB.
        assertEquals(serviceId.toString().toUpperCase(),
                ((JSONArray) services.last().get("services")).getJSONObject(0).getString("serviceId"));

        // a device that never answers: the connect fails when its time is up
        Answers silent = new Answers();
        // With a 1000 ms timeout, 999 ms on the main looper's clock bring no answer; one more
        // millisecond reaches the timeout and brings error "10012".
        extension.connectBLEDevice("AA:BB:CC:DD:EE:02", 1000, new JSONObject(), silent, context);
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(silent.answers.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("10012", silent.last().get("error"));
    }

    @Test
    public void onTheQueuedServiceAConnectAnsweredByTheDeviceIsNotTimedOutLater() {
        // Without the switch, the default queued implementation handles the connect.
        extension.openBluetoothAdapter(false, context);
        JSONObject request = new JSONObject();
        request.put("deviceId", DEVICE);
        // The request object repeats the device and the 3000 ms timeout.
        request.put("timeout", 3000);
        Answers connect = new Answers();
        extension.connectBLEDevice(DEVICE, 3000, request, connect, context);
        ShadowLooper.idleMainLooper();
        // Idling alone brings no answer before the device reports its connection.
        assertTrue(connect.answers.isEmpty());
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(DEVICE)).getBluetoothGatts().get(0);
        shadowOf(gatt).notifyConnection(DEVICE);
        ShadowLooper.idleMainLooper();
        assertEquals(1, connect.answers.size());
        assertFalse(connect.last().containsKey("error"));

        // the connect's time runs out after the device answered: the call is not answered again
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // Advancing 3000 ms passes the connect's timeout, yet answers stays at one, so the timeout
        // did not answer a second time.
        assertEquals(1, connect.answers.size());
    }
}
