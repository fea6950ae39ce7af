/*
 * Exposes Bluetooth adapter, discovery, GATT, MTU and pairing calls to mini-app pages, and relays
 * device events back to the active page as render events. A feature switch sends each GATT-style
 * call one of two ways. The first goes straight to BluetoothLeService, which answers by itself.
 * The second is a legacy path that queues connect, disconnect, read, write and notify requests in
 * operationList, so only the head request runs against BetterBleService at a time. A legacy
 * request that finishes synchronously posts message 0 to TaskHandler; one that waits on the device
 * parks its callback in h5BridgeContextMap and posts a delayed timeout message. The shared
 * betterBleListener turns device events into handler messages that answer the oldest parked call,
 * and each answered call, timeout or message 0 pops the queue head and starts the next request.
 */
package com.alibaba.lightapp.runtime.ariver.extensions;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.collection.ArrayMap;

import com.alibaba.android.dingtalk.common.device.bluetooth.BetterBleListener;
import com.alibaba.android.dingtalk.common.device.bluetooth.BetterBleService;
import com.alibaba.android.dingtalk.common.device.bluetooth.BleMTUListener;
import com.alibaba.android.dingtalk.common.device.bluetooth.BleRSSIListener;
import com.alibaba.android.dingtalk.common.device.bluetooth.bt.BluetoothResultBuilder;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleDevice;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleGattCharacteristic;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BleResult;
import com.alibaba.android.dingtalk.common.device.bluetooth.model.BluetoothState;
import com.alibaba.android.dingtalk.common.device.bluetooth.sdk.ble.central.scan.BluetoothLeDevice;
import com.alibaba.android.dingtalk.common.device.bluetooth.sdk.bound.BluetoothBond;
import com.alibaba.android.dingtalk.common.device.bluetooth.sdk.bound.OnBondStateListener;
import com.alibaba.android.dingtalk.common.device.bluetooth.utils.BleWriteCallback;
import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.page.PageDestroyPoint;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.BLEOperation;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.BLEServiceUnit;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.BLEStateUnit;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.BluetoothLeService;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.TimeOutContext;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.workflow.SimpleWorkflowUnit;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.workflow.Workflow;
import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContextHolder;
import unnamed.BetterBleServiceImpl;
import unnamed.DeviceVersionUtil;
import unnamed.ErrorResults;
import unnamed.FeatureSwitch2;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;

/**
 * minapp bluetooth bridge extension
 */
@Keep
public class MiniAppBLEBridgeExtension implements BridgeExtension, PageDestroyPoint, NodeAware<App> {

    private static final String TAG = "Bluetooth#MiniAppBLEBridgeExtension";

    /**
     * Event names sent to the active page's render by betterBleListener; each payload wraps its
     * fields in an object under KEY_DATA.
     */
    public static final String EVENT_BLE_CHARACTERISTIC_VALUE_CHANGE = "BLECharacteristicValueChange";
    public static final String EVENT_BLE_CONNECTION_STATE_CHANGE = "BLEConnectionStateChanged";
    public static final String EVENT_BLUETOOTH_DEVICE_FOUND = "bluetoothDeviceFound";
    public static final String EVENT_BLUETOOTH_ADAPTER_STATE_CHANGE = "bluetoothAdapterStateChange";

    /**
     * Keys read from bridge parameters and written into responses; KEY_AVAILABLE and
     * KEY_DISCOVERING also appear in the adapter state event.
     */
    public static final String KEY_IS_SUPPORT_BLE = "isSupportBLE";
    public static final String KEY_AVAILABLE = "available";
    public static final String KEY_DISCOVERING = "discovering";
    public static final String KEY_DEVICE_IDS = "deviceIds";
    public static final String KEY_DEVICE_NAMES = "deviceNames";
    public static final String KEY_ALLOWDUPLICATESKEY = "allowDuplicatesKey";
    public static final String KEY_INTERVAL = "interval";
    public static final String KEY_SERVICES = "services";
    public static final String KEY_POWER_STATUS = "powerStatus";

    public static final String KEY_DEVICES = "devices";
    public static final String KEY_DEVICE_ID = "deviceId";

    public static final String KEY_MTU = "mtu";

    public static final String KEY_DATA = "data";


    /**
     * Values of KEY_POWER_STATUS returned by getBLEDeviceStatus: 5 means supported and on, 4
     * supported and off, 3 supported in any other state, and 2 means BLE is not supported.
     */
    public static final int BLE_STATUS_OFF = 4;
    public static final int BLE_STATUS_UNKNOWN = 3;
    public static final int BLE_STATUS_NOT_SUPPORT = 2;
    public static final int BLUE_STATUS_OPEN = 5;

    public static final String INCLUDE_CLASSIC = "includeClassic";

    public static final String DEVICE_ID_SAMPLE = "EC:56:23:4F:4B:95";
    /**
     * Action names tag each queued BLEOperation, key h5BridgeContextMap and map to message codes
     * in getMessageWhatFromAction and getActionFromMessage, so all five must stay in step with
     * those two methods.
     */
    private static final String FUNC_CONNECT_BLE_DEVICE = "connectBLEDevice";
    private static final String FUNC_DISCONNECT_BLE_DEVICE = "disconnectBLEDevice";
    private static final String FUNC_WRITE_BLE_CHARACTERISTIC_VALUE = "writeBLECharacteristicValue";
    private static final String FUNC_READ_BLE_CHARACTERISTIC_VALUE = "readBLECharacteristicValue";
    private static final String FUNC_NOTIFY_BLE_CHARACTERISTIC_VALUE_CHANGE = "notifyBLECharacteristicValueChange";
    /**
     * Error responses carry a code under KEY_ERROR and text under KEY_ERROR_MESSAGE; setErrorInfo
     * fills both from a two-entry array.
     */
    public static final String KEY_ERROR = "error";
    public static final String KEY_ERROR_MESSAGE = "errorMessage";
    public static final String KEY_DESCRIPTOR_ID = "descriptorId";
    public static final String KEY_CHARACTERISTIC_ID = "characteristicId";
    public static final String KEY_SERVICE_ID = "serviceId";
    public static final String KEY_VALUE = "value";
    public static final String KEY_STATE = "state";
    public static final String KEY_TIMEOUT = "timeout";
    public static final String KEY_TRANSPORT = "transport";
    public static final String KEY_CHARACTERISTIC = "characteristic";
    public static final String KEY_CHARACTERISTICS = "characteristics";
    public static final String KEY_CONNECTED = "connected";
    public static final String KEY_DELAY_MILLIS = "delayMillis";
    /**
     * Read by openBluetoothAdapter; the value takes effect only for app ids listed in the
     * auto-close config, otherwise mAutoClose is forced to false.
     */
    public static final String KEY_AUTO_CLOSE_ON_PAGE_OFF = "autoClose";
    /**
     * Created on the main looper in the constructor, so every timeout, callback and queue-advance
     * message is handled on the main thread in the order it becomes due.
     */
    private TaskHandler handler;

    /**
     * Legacy implementation; enableBluetooth, disableBluetooth, getBLEDeviceStatus and
     * onPageDestroy use it whichever path the feature switch picks.
     */
    private BetterBleService bleService;
    /**
     * Implementation used while FeatureSwitch2.isBluetoothNewImplEnabled() is true; it answers
     * callbacks itself, so its calls never touch operationList or h5BridgeContextMap.
     */
    private BluetoothLeService mBluetoothLeService;
    /**
     * Set by setNode and again by the legacy write path; read by supportMultiPacket and by the
     * gray-list check when the adapter opens.
     */
    private String mCurrentAppId;
    private App mCurrentApp;
    /**
     * FIFO of legacy requests. Only the head is in progress and it stays in the list until a
     * handler message pops it, which is why a size of 1 right after adding means the new request
     * must be started now.
     */
    private CopyOnWriteArrayList<BLEOperation> operationList;
    /**
     * A callback code equals its timeout code plus this shift; for example 104 minus 100 gives 4,
     * the read timeout, which getActionFromMessage maps back to the read action.
     */
    private static final int MSG_SHIFT = 100;
    /**
     * Codes 1 to 5 are delayed timeout messages, one per queued action; message.obj holds the
     * parked callback, or a TimeOutContext for connect.
     */
    private static final int MSG_TIMEOUT_CONNECT_BLE_DEVICE = 1;
    private static final int MSG_TIMEOUT_DISCONNECT_BLE_DEVICE = 2;
    private static final int MSG_TIMEOUT_WRITE_BLE_CHARACTERISTIC = 3;
    private static final int MSG_TIMEOUT_READ_BLE_CHARACTERISTIC = 4;
    private static final int MSG_TIMEOUT_NOTIFY_BLE_CHARACTERISTIC = 5;
    /**
     * Upper bound in milliseconds on how long onBLECharacteristicWrite polls for the device to
     * stop being busy before it reports the write.
     */
    private static final int WRITE_OR_READ_CHARACTER_MAX_TIMEOUT = 2000;

    /**
     * Posted by betterBleListener when the device reports the matching event; each code is its
     * timeout code plus MSG_SHIFT.
     */
    private static final int MSG_CALLBACK_CONNECT_BLE_DEVICE = 101;
    private static final int MSG_CALLBACK_DISCONNECT_BLE_DEVICE = 102;
    private static final int MSG_CALLBACK_WRITE_BLE_CHARACTERISTIC = 103;
    private static final int MSG_CALLBACK_READ_BLE_CHARACTERISTIC = 104;
    private static final int MSG_CALLBACK_NOTIFY_BLE_CHARACTERISTIC = 105;

    /**
     * Posted when a legacy request finishes without waiting for the device. handleMessage has no
     * case for it, so it falls through to popping the queue head.
     */
    private static final int MSG_OPERATION_HANDLED = 0;

    /**
     * Two-entry {code, message} arrays: index 0 goes to KEY_ERROR and index 1 to
     * KEY_ERROR_MESSAGE.
     */
    private static final String[] ERROR_SERVICE_ID_INVALID = {"2", "服务 id 不可用"};
    /**
     * Parallel arrays indexed by a BluetoothState ordinal minus one in openBluetoothAdapterInner,
     * so they cover ordinals 1 to 4 only.
     */
    private static final String[] ERROR_CODE_ARRAY = {"4", "3", "4", "3"};
    private static final String[] BLUETOOTH_STATE_STR = {"蓝牙未打开", "与系统服务的链接暂时丢失", "未授权示例应用使用蓝牙功能", "未知错误"};
    private static final String[] ERROR_PARAM_LACK = {"2", "缺少参数"};
    private static final String[] ERROR_MESSAGE_INVALID_PARAM = {"2", "无效参数"};
    /**
     * Wait before a parked notify call is resolved by its timeout; the notify timeout answers with
     * an empty result rather than an error code.
     */
    private static final int MSG_DELAY_TIME_FOR_NOTIFY = 10_000;
    /**
     * Wait before a parked disconnect, read or write call times out, and the connect wait used
     * when the request gives no positive timeout.
     */
    private static final int MSG_DELAY_TIME = 10_000;

    /**
     * Callbacks parked per action until a device callback or a timeout answers them. Each list is
     * FIFO: callback messages answer index 0, while timeouts remove the exact callback they carry.
     */
    private Map<String, List<BridgeCallback>> h5BridgeContextMap;
    /**
     * Characteristics returned by readData for reads still waiting on the device, oldest first; a
     * read callback or a read timeout removes index 0.
     */
    private List<BleGattCharacteristic> readCharacteristicList;

    /**
     * Last MTU reported per device id by the legacy setBLEMTU listener, read back by the legacy
     * getBLEMTU.
     */
    private Map<String, Integer> mDeviceMTUMap = new ArrayMap<>();

    /**
     * Requested before pairing on API 31 and later, where BLUETOOTH_CONNECT is a runtime
     * permission in addition to location.
     */
    private static final String[] ABOVE_AND_EQUAL_31_PERMISSION_CONNECTION_BLUETOOTH = {"android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};


    /**
     * Location permissions used for pairing below API 31 and for discovery on every API level.
     */
    private static final String[] BELOW_31_PERMISSION_CONNECTION_BLUETOOTH = {
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"};


    /**
     * Request code passed with the pairing permission request; discovery passes 1 instead.
     */
    private static final int PERMISSION_REQUEST_CODE = 1026;

    private static final String CONFIG_KEY_BLE_CONNECT_MAX_TIMEOUT = "BLE_CONNECT_MAXTIMEOUT";
    /**
     * Upper bound in milliseconds for a queued connect timeout; handleConnection clamps larger
     * values down to it.
     */
    private int mMaxTimeout = 15000;

    /**
     * Returned by castInt for null, non-numeric and non-positive Integer values;
     * connectBleDeviceInner rejects any negative timeout as an invalid parameter.
     */
    private static final int INVALID_TIMEOUT = -1;

    /**
     * When true, onPageDestroy closes the legacy adapter. Only openBluetoothAdapter writes it,
     * copying the request flag when enableAutoClose allows the app.
     */
    private boolean mAutoClose;

    /**
     * Set by openBluetoothAdapter; the pairing, unpairing and bonded-device workflows answer error
     * 1 while it is false. Nothing in this class sets it back to false.
     */
    private boolean mInit;

    /**
     * Created in onInitialized and used by makeBluetoothPairImpl, cancelBluetoothPair and
     * getBluetoothPairs.
     */
    private BluetoothBond mBluetoothBond;

    /**
     * Registered on both services in onInitialized. Device events become render events for the
     * active page, and completion events become handler messages that answer calls parked by the
     * legacy path.
     */
    private BetterBleListener betterBleListener = new BetterBleListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onBluetoothAdapterStateChange(boolean available, boolean discovering) {
            // When a replacement is registered for this method id, the call is forwarded to it and
            // this body is skipped; every method below starts with the same check.
            if (AndroidInstantRuntime.support($ipChange, "-1201193338")) {
                $ipChange.ipc$dispatch("-1201193338", new Object[]{this, new Boolean(available), new Boolean(discovering)});
                return;
            }
            JSONObject result = new JSONObject();
            // When DeviceVersionUtil.useStringValue() holds, available is sent as the text "true"
            // or "false"; discovering stays a boolean either way.
            if (DeviceVersionUtil.useStringValue()) {
                result.put(KEY_AVAILABLE, String.valueOf(available));
            } else {
                result.put(KEY_AVAILABLE, available);
            }
            result.put(KEY_DISCOVERING, discovering);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_DATA, result);
            // Without a bound App the event is built and then dropped; it is also dropped when the
            // App has no active page.
            if (mCurrentApp == null) {
                return;
            }
            Page activePage = mCurrentApp.getActivePage();
            if (activePage != null) {
                EngineUtils.sendToRender(activePage.getRender(), EVENT_BLUETOOTH_ADAPTER_STATE_CHANGE, jsonObject,
                        null);
            }
            RuntimeTrace.trace(TAG, "onBluetoothAdapterStateChange " + result);
        }

        @Override
        public void onBluetoothDeviceFound(List<BleDevice> devices) {
            if (AndroidInstantRuntime.support($ipChange, "-584974505")) {
                $ipChange.ipc$dispatch("-584974505", new Object[]{this, devices});
                return;
            }
            // A null list is sent as an empty devices array rather than skipped, so the page
            // always gets KEY_DEVICES.
            if (devices == null) {
                devices = new ArrayList<>();
            }
            JSONObject result = new JSONObject();
            result.put(KEY_DEVICES, JSON.toJSON(devices));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_DATA, result);
            if (mCurrentApp == null) {
                return;
            }
            Page activePage = mCurrentApp.getActivePage();
            if (activePage != null) {
                EngineUtils.sendToRender(activePage.getRender(), EVENT_BLUETOOTH_DEVICE_FOUND, jsonObject, null);
            }
            RuntimeTrace.trace(TAG, "onBluetoothDeviceFound " + result);
        }

        @Override
        public void onBLEDescriptorWrite(String deviceId, String serviceId, String characteristicId, String descriptorId) {
            if (AndroidInstantRuntime.support($ipChange, "1895385175")) {
                $ipChange.ipc$dispatch("1895385175", new Object[]{this, deviceId, serviceId, characteristicId, descriptorId});
                return;
            }
            // A descriptor write is what completes a legacy notify request, so this answers the
            // oldest parked notify call and pops the queue.
            handler.sendEmptyMessage(MSG_CALLBACK_NOTIFY_BLE_CHARACTERISTIC);
            RuntimeTrace.trace(TAG,"onBLEDescriptorWrite address=" + deviceId + ", serviceUUID=" + serviceId
                    + ", characteristicUUID=" + characteristicId + ",descriptorUUID=" + descriptorId);
        }

        @Override
        public void onBLECharacteristicWrite(String deviceId, String serviceId, String characteristicId) {
            if (AndroidInstantRuntime.support($ipChange, "-1556841479")) {
                $ipChange.ipc$dispatch("-1556841479", new Object[]{this, deviceId, serviceId, characteristicId});
                return;
            }

            RuntimeTrace.trace(TAG,"onBLECharacteristicWrite address=" + deviceId + ", serviceUUID=" + serviceId
                    + ", characteristicUUID=" + characteristicId + ", isDeviceBusy=" + (bleService != null && bleService.isBlueDeviceBusy(deviceId, serviceId, characteristicId)));
            // The write is reported at once unless the wait-busy switch is on, bleService exists
            // and the device is still busy for this characteristic; the order of the checks keeps
            // isBlueDeviceBusy from running on a null service.
            if (!FeatureSwitch2.isWaitWriteBusyEnabled() || bleService == null || !bleService.isBlueDeviceBusy(deviceId, serviceId, characteristicId)) {
                handler.sendEmptyMessage(MSG_CALLBACK_WRITE_BLE_CHARACTERISTIC);
                return;
            }
            // wait until the device is no longer busy, at most WRITE_OR_READ_CHARACTER_MAX_TIMEOUT
            long start = System.currentTimeMillis();
            // Checks every 50 ms, so the 2000 ms bound allows about 40 checks; the write is
            // reported afterwards whether or not the device became free.
            while (System.currentTimeMillis() - start < WRITE_OR_READ_CHARACTER_MAX_TIMEOUT) {
                if (!bleService.isBlueDeviceBusy(deviceId, serviceId, characteristicId)) {
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            RuntimeTrace.trace(TAG,"onBLECharacteristicWrite waiting cost=" + (System.currentTimeMillis() - start));
            // Posted only after the wait, so the parked write is answered once the device is free
            // or the bound has run out.
            handler.sendEmptyMessage(MSG_CALLBACK_WRITE_BLE_CHARACTERISTIC);
        }

        @Override
        public void onBLECharacteristicValueChange(String address, String serviceId, String characteristicId, String value) {
            if (AndroidInstantRuntime.support($ipChange, "1244176353")) {
                $ipChange.ipc$dispatch("1244176353", new Object[]{this, address, serviceId, characteristicId, value});
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_DEVICE_ID, address);
            jsonObject.put(KEY_SERVICE_ID, serviceId);
            jsonObject.put(KEY_CHARACTERISTIC_ID, characteristicId);
            jsonObject.put(KEY_VALUE, value);

            JSONObject result = new JSONObject();
            result.put(KEY_DATA, jsonObject);
            if (mCurrentApp == null) {
                return;
            }
            Page activePage = mCurrentApp.getActivePage();
            if (activePage != null) {
                EngineUtils.sendToRender(activePage.getRender(), EVENT_BLE_CHARACTERISTIC_VALUE_CHANGE, result, null);
            }
            RuntimeTrace.trace(TAG, "onBLECharacteristicValueChange " + value);
        }

        @Override
        public void onBLECharacteristicRead(String address, String serviceId, String characteristicId, String value) {
            if (AndroidInstantRuntime.support($ipChange, "950408834")) {
                $ipChange.ipc$dispatch("950408834", new Object[]{this, address, serviceId, characteristicId, value});
                return;
            }
            RuntimeTrace.trace(TAG,"onBLECharacteristicRead address=" + address + ", serviceUUID=" + serviceId
                    + ", characteristicUUID=" + characteristicId + ",data=" + value);
            // The read value travels in message.obj and becomes KEY_CHARACTERISTIC in the answer
            // to the oldest parked read.
            BleGattCharacteristic characteristic = BleGattCharacteristic.createCharacteristic(serviceId, characteristicId, value);
            Message message = handler.obtainMessage(MSG_CALLBACK_READ_BLE_CHARACTERISTIC, characteristic);
            handler.sendMessage(message);
        }

        @Override
        public void onBLEConnectionStateChange(String address, boolean connected) {
            if (AndroidInstantRuntime.support($ipChange, "-286555602")) {
                $ipChange.ipc$dispatch("-286555602", new Object[]{this, address, new Boolean(connected)});
                return;
            }
            // Posted before the null App check, so parked connect and disconnect calls are still
            // answered when the event cannot reach a page.
            if (connected) {
                handler.sendEmptyMessage(MSG_CALLBACK_CONNECT_BLE_DEVICE);
            } else {
                handler.sendEmptyMessage(MSG_CALLBACK_DISCONNECT_BLE_DEVICE);
            }
            JSONObject result = new JSONObject();
            result.put(KEY_DEVICE_ID, address);
            result.put(KEY_CONNECTED, connected);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_DATA, result);

            if (mCurrentApp == null) {
                return;
            }
            Page activePage = mCurrentApp.getActivePage();
            if (activePage != null) {
                EngineUtils.sendToRender(activePage.getRender(), EVENT_BLE_CONNECTION_STATE_CHANGE, jsonObject, null);
            }
            RuntimeTrace.trace(TAG, "onBLEConnectionStateChange " + result);
        }
    };
    private static transient IpChange $ipChange;

    public MiniAppBLEBridgeExtension() {
        // Bound to the main looper whatever thread creates the extension, so handleMessage and the
        // queue it drives always run on the main thread.
        handler = new TaskHandler(Looper.getMainLooper());
    }

    /**
     * Returns the App bound by setNode, or null before a node is set.
     */
    public App getApp() {
        if (AndroidInstantRuntime.support($ipChange, "791242341")) {
            return (App) $ipChange.ipc$dispatch("791242341", new Object[]{this});
        }
        return mCurrentApp;
    }

    public BetterBleService getBleService() {
        if (AndroidInstantRuntime.support($ipChange, "-977733929")) {
            return (BetterBleService) $ipChange.ipc$dispatch("-977733929", new Object[]{this});
        }
        return bleService;
    }

    /**
     * connect ble device
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void connectBLEDevice(@BindingParam(KEY_DEVICE_ID) final String deviceId,
                                 @BindingParam(KEY_TIMEOUT) final long timeOut,
                                 @BindingRequest JSONObject jsonObject,
                                 @BindingCallback BridgeCallback bridgeCallback,
                                 @BindingApiContext final ApiContext apiContext) {
        if (AndroidInstantRuntime.support($ipChange, "-2085770366")) {
            $ipChange.ipc$dispatch("-2085770366", new Object[]{this, deviceId, new Long(timeOut), jsonObject, bridgeCallback, apiContext});
            return;
        }
        RuntimeTrace.trace(TAG, "[connectBLEDevice] deviceId=" + deviceId + ", timeout=" + timeOut + ", params=" + jsonObject);
        // Wrapped before the branch so both paths answer through the same object, which traces
        // each response when createProxy's switch is on.
        bridgeCallback = createProxy(FUNC_CONNECT_BLE_DEVICE, bridgeCallback);
        // The new path uses the bound deviceId and timeout directly; the legacy path reads device
        // id, timeout and transport again from the request JSON when its turn comes.
        if (enableNewImpl()) {
            mBluetoothLeService.connectBluetoothDevice(deviceId, timeOut, bridgeCallback);
        } else {
            // Queued rather than run: it starts now only if the queue was empty, otherwise once
            // every earlier legacy request has been popped.
            addToOperationList(FUNC_CONNECT_BLE_DEVICE, jsonObject, bridgeCallback);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void disconnectBLEDevice(@BindingParam(KEY_DEVICE_ID) String deviceId,
                                    @BindingRequest JSONObject jsonObject,
                                    @BindingCallback BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "1720751163")) {
            $ipChange.ipc$dispatch("1720751163", new Object[]{this, deviceId, jsonObject, bridgeCallback});
            return;
        }
        // Same routing as connect; on the legacy path the device id is read from the request JSON
        // inside disconnectBleDeviceInner.
        bridgeCallback = createProxy(FUNC_DISCONNECT_BLE_DEVICE, bridgeCallback);
        if (enableNewImpl()) {
            mBluetoothLeService.disconnectBluetoothDevice(deviceId, bridgeCallback);
        } else {
            addToOperationList(FUNC_DISCONNECT_BLE_DEVICE, jsonObject, bridgeCallback);
        }
    }

    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse openBluetoothAdapter(@BindingParam(KEY_AUTO_CLOSE_ON_PAGE_OFF) boolean autoClose,
                                               @BindingApiContext ApiContext apiContext) {
        if (AndroidInstantRuntime.support($ipChange, "-781647488")) {
            return (BridgeResponse) $ipChange.ipc$dispatch("-781647488", new Object[]{this, new Boolean(autoClose), apiContext});
        }
        // State listening is registered on whichever implementation is active before the adapter
        // is opened by openBluetoothAdapterInner.
        if (enableNewImpl()) {
            mBluetoothLeService.registerBLEState();

        } else {
            bleService.registerBLEState();
        }
        // autoClose from the page is honoured only for apps in the auto-close config; otherwise it
        // is forced off, so onPageDestroy leaves the adapter open.
        if (enableAutoClose(apiContext.getAppId())) {
            mAutoClose = autoClose;
        } else {
            mAutoClose = false;
        }
        // Marks the adapter as opened for the pairing workflows, whatever
        // openBluetoothAdapterInner then reports.
        mInit = true;

        // The inner call first clears every queued legacy request, parked callback and pending
        // handler message, then reports support and state.
        BridgeResponse response = openBluetoothAdapterInner();
        RuntimeTrace.trace(TAG,"openBluetoothAdapter", response.get());
        return response;
    }

    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse closeBluetoothAdapter() {
        if (AndroidInstantRuntime.support($ipChange, "-1052392303")) {
            return (BridgeResponse) $ipChange.ipc$dispatch("-1052392303", new Object[]{this});
        }
        RuntimeTrace.trace(TAG, "closeBluetoothAdapter");
        // The new path returns success without clearing the legacy queue or parked callbacks.
        if (enableNewImpl()) {
            mBluetoothLeService.closeBluetoothAdapter();
            return BridgeResponse.SUCCESS;
        } else {
            // Legacy close drops queued requests, parked callbacks and pending handler messages,
            // so calls still parked get no answer after this.
            if (bleService != null) {
                bleService.closeBluetoothAdapter();
                JSONObject jsonObject = new JSONObject();
                clearOperations();
                return new BridgeResponse(jsonObject);
            } else {
                // Without a service the queue is still cleared, and the generic error "12" is
                // returned.
                clearOperations();
                return createErrorBridgeResult(false);
            }
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void getBluetoothAdapterState(@BindingCallback BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-1509422810")) {
            $ipChange.ipc$dispatch("-1509422810", new Object[]{this, bridgeCallback});
            return;
        }
        // The new path always reports available as true; only discovering comes from the service.
        if (enableNewImpl()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_DISCOVERING, mBluetoothLeService.isDiscovering());
            jsonObject.put(KEY_AVAILABLE, true);
            bridgeCallback.sendJSONResponse(jsonObject);
            RuntimeTrace.trace(TAG,  "getBluetoothAdapterState params=" + jsonObject);
        } else {
            // Legacy path: the two leading units receive bleService and the last unit answers,
            // using isDiscovering, which falls back to false when bleService is null.
            Workflow.create(bridgeCallback)
                    .addUnit(BLEServiceUnit.create(bleService))
                    .addUnit(BLEStateUnit.create(bleService))
                    .addUnit(new SimpleWorkflowUnit() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                            if (AndroidInstantRuntime.support($ipChange, "-303072284")) {
                                $ipChange.ipc$dispatch("-303072284", new Object[]{this, jsonObject, bridgeCallback});
                                return;
                            }
                            jsonObject.put(KEY_DISCOVERING, isDiscovering());
                            jsonObject.put(KEY_AVAILABLE, true);
                            bridgeCallback.sendJSONResponse(jsonObject);
                        }
                    }).onTrigger();
        }
    }

    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse disableBluetooth() {
        if (AndroidInstantRuntime.support($ipChange, "470895738")) {
            return (BridgeResponse) $ipChange.ipc$dispatch("470895738", new Object[]{this});
        }
        // Clears queued legacy requests first, then turns the radio off through bleService
        // whichever implementation is active; a missing service or a false return both give
        // UNKNOWN_ERROR.
        clearOperations();
        if (bleService == null) {
            return BridgeResponse.UNKNOWN_ERROR;
        }
        if (bleService.disableBluetooth()) {
            return BridgeResponse.SUCCESS;
        } else {
            return BridgeResponse.UNKNOWN_ERROR;
        }
    }

    /**
     * 开启蓝牙
     */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse enableBluetooth() {
        if (AndroidInstantRuntime.support($ipChange, "1551540479")) {
            return (BridgeResponse) $ipChange.ipc$dispatch("1551540479", new Object[]{this});
        }
        // Same shape as disableBluetooth: the queue is cleared first, then the legacy service
        // turns the radio on.
        clearOperations();
        if (bleService == null) {
            return BridgeResponse.UNKNOWN_ERROR;
        }
        if (bleService.enableBluetooth()) {
            return BridgeResponse.SUCCESS;
        } else {
            return BridgeResponse.UNKNOWN_ERROR;
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void getBLEDeviceRSSI(@BindingCallback BridgeCallback bridgeCallback,
                                 @BindingParam(KEY_DEVICE_ID) String deviceId) {
        if (AndroidInstantRuntime.support($ipChange, "1965643656")) {
            $ipChange.ipc$dispatch("1965643656", new Object[]{this, bridgeCallback, deviceId});
            return;
        }

        bridgeCallback = createProxy("getBLEDeviceRSSI", bridgeCallback);
        // The new path hands the id and callback to BluetoothLeService, which answers by itself.
        if (enableNewImpl()) {
            RuntimeTrace.trace(TAG,  "getBLEDeviceRSSI  mCurrentAppId=" + mCurrentAppId + ", deviceId=" + deviceId);
            mBluetoothLeService.getBLEDeviceRSSI(deviceId, bridgeCallback);
        } else {
            Workflow.create(bridgeCallback)
                    .addUnit(BLEServiceUnit.create(bleService))
                    .addUnit(BLEStateUnit.create(bleService))
                    .addUnit(new SimpleWorkflowUnit() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProcess(JSONObject jsonObject, final BridgeCallback bridgeCallback) {
                            if (AndroidInstantRuntime.support($ipChange, "-1950435226")) {
                                $ipChange.ipc$dispatch("-1950435226", new Object[]{this, jsonObject, bridgeCallback});
                                return;
                            }
                            // An empty or null device id is answered with the missing-parameter
                            // error before any service call.
                            if (TextUtils.isEmpty(deviceId)) {
                                setErrorInfo(jsonObject, ERROR_PARAM_LACK);
                                bridgeCallback.sendJSONResponse(jsonObject);
                                return;
                            }
                            // The listener answers the call with an object holding the RSSI value
                            // each time the service reports a reading.
                            BleRSSIListener bleRSSIListener = new BleRSSIListener() {
                                private static transient IpChange $ipChange;

                                @Override
                                public void onRSSIUpdate(int rssi) {
                                    if (AndroidInstantRuntime.support($ipChange, "876761551")) {
                                        $ipChange.ipc$dispatch("876761551", new Object[]{this, new Integer(rssi)});
                                        return;
                                    }
                                    JSONObject responseJsonObj = new JSONObject();
                                    responseJsonObj.put("RSSI", rssi);
                                    bridgeCallback.sendJSONResponse(responseJsonObj);
                                }
                            };
                            BleResult result = bleService.getBLEDeviceRSSI(deviceId, bleRSSIListener);
                            // A failed request is answered here with the service's code, converted
                            // to an Integer, and its message; on success the answer comes from the
                            // listener instead.
                            if (!result.success) {
                                bridgeCallback.sendBridgeResponse(BridgeResponse.newError(Integer.valueOf(result.getErrorCode()),
                                        result.getErrorMessage()));
                            }
                        }
                    }).onTrigger();
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void readBLECharacteristicValue(@BindingRequest JSONObject jsonObject,
                                           @BindingCallback BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-630042197")) {
            $ipChange.ipc$dispatch("-630042197", new Object[]{this, jsonObject, bridgeCallback});
            return;
        }
        bridgeCallback = createProxy(FUNC_READ_BLE_CHARACTERISTIC_VALUE, bridgeCallback);
        RuntimeTrace.trace(TAG,  "readBLECharacteristicValue params=" + jsonObject);
        if (enableNewImpl()) {
            // All three ids must be present as keys; a key that is present but holds null still
            // passes this check.
            if (!jsonObject.containsKey(KEY_DEVICE_ID)
                    || !jsonObject.containsKey(KEY_SERVICE_ID)
                    || !jsonObject.containsKey(KEY_CHARACTERISTIC_ID)) {
                JSONObject result = new JSONObject();
                setErrorInfo(result, ERROR_PARAM_LACK);
                bridgeCallback.sendJSONResponse(result);
            } else {
                // BluetoothLeService answers the callback itself, so nothing here touches the
                // legacy queue.
                mBluetoothLeService.readData(jsonObject.getString(KEY_DEVICE_ID),
                        jsonObject.getString(KEY_SERVICE_ID), jsonObject.getString(KEY_CHARACTERISTIC_ID), bridgeCallback);
            }
        } else {
            // Legacy read is queued and later run by readBleCharacteristicValueInner, which
            // repeats the key check.
            addToOperationList(FUNC_READ_BLE_CHARACTERISTIC_VALUE, jsonObject, bridgeCallback);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void writeBLECharacteristicValue(@BindingRequest final JSONObject jsonObject,
                                            @BindingApiContext ApiContext apiContext,
                                            @BindingCallback BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-650054739")) {
            $ipChange.ipc$dispatch("-650054739", new Object[]{this, jsonObject, apiContext, bridgeCallback});
            return;
        }
        RuntimeTrace.trace(TAG,  "writeBLECharacteristicValue params=" + jsonObject);
        // Wrapped once and held in a final variable, since both branches answer through it.
        final BridgeCallback finalBridgeCallback = createProxy(FUNC_WRITE_BLE_CHARACTERISTIC_VALUE, bridgeCallback);
        if (enableNewImpl()) {
            // Unlike read, write also requires KEY_VALUE; the value is passed on as whatever
            // object the JSON holds.
            if (!jsonObject.containsKey(KEY_DEVICE_ID)
                    || !jsonObject.containsKey(KEY_SERVICE_ID)
                    || !jsonObject.containsKey(KEY_CHARACTERISTIC_ID)
                    || !jsonObject.containsKey(KEY_VALUE)) {
                JSONObject result = new JSONObject();
                setErrorInfo(result, ERROR_PARAM_LACK);
                finalBridgeCallback.sendJSONResponse(result);
            } else {
                mBluetoothLeService.sendData(jsonObject.getString(KEY_DEVICE_ID),
                        jsonObject.getString(KEY_SERVICE_ID), jsonObject.getString(KEY_CHARACTERISTIC_ID),
                        jsonObject.get(KEY_VALUE), finalBridgeCallback);
            }
        } else {
            // Stored before queuing because writeBleCharacteristicValueInner later reads
            // mCurrentAppId to decide, through supportMultiPacket, whether to release the queue
            // before writing.
            mCurrentAppId = apiContext.getAppId();
            addToOperationList(FUNC_WRITE_BLE_CHARACTERISTIC_VALUE, jsonObject, finalBridgeCallback);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void notifyBLECharacteristicValueChange(@BindingRequest JSONObject jsonObject,
                                                   @BindingCallback BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "1342936456")) {
            $ipChange.ipc$dispatch("1342936456", new Object[]{this, jsonObject, bridgeCallback});
            return;
        }
        bridgeCallback = createProxy(FUNC_NOTIFY_BLE_CHARACTERISTIC_VALUE_CHANGE, bridgeCallback);
        if (enableNewImpl()) {
            if (!jsonObject.containsKey(KEY_DEVICE_ID)
                    || !jsonObject.containsKey(KEY_SERVICE_ID)
                    || !jsonObject.containsKey(KEY_CHARACTERISTIC_ID)) {
                JSONObject result = new JSONObject();
                setErrorInfo(result, ERROR_PARAM_LACK);
                bridgeCallback.sendJSONResponse(result);
            } else {
                // Notifications default to on, and KEY_STATE switches them off when false.
                // KEY_DESCRIPTOR_ID is optional and is passed as null when absent.
                boolean enable = true;
                if (jsonObject.containsKey(KEY_STATE)) {
                    enable = jsonObject.getBoolean(KEY_STATE);
                }
                mBluetoothLeService.notifyCharacteristicValueChange(jsonObject.getString(KEY_DEVICE_ID),
                        jsonObject.getString(KEY_SERVICE_ID), jsonObject.getString(KEY_CHARACTERISTIC_ID),
                        jsonObject.getString(KEY_DESCRIPTOR_ID), enable, bridgeCallback);
            }
        } else {
            // Legacy notify is queued; it completes when onBLEDescriptorWrite posts the notify
            // callback, or when the notify timeout fires.
            addToOperationList(FUNC_NOTIFY_BLE_CHARACTERISTIC_VALUE_CHANGE, jsonObject, bridgeCallback);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void getBluetoothDevices(@BindingParam("includeClassic") boolean includeClassic,
                                    @BindingCallback BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-2037322787")) {
            $ipChange.ipc$dispatch("-2037322787", new Object[]{this, new Boolean(includeClassic), bridgeCallback});
            return;
        }

        bridgeCallback = createProxy("getBluetoothDevices", bridgeCallback);
        if (enableNewImpl()) {
            // Each scanned BluetoothLeDevice is converted to BleDevice, so the new path sends
            // BleDevice JSON under KEY_DEVICES like the legacy one.
            List<BluetoothLeDevice> devices = mBluetoothLeService.getBluetoothDevices();
            List<BleDevice> bleDevices = new ArrayList<>();
            for (BluetoothLeDevice device : devices) {
                bleDevices.add(BleDevice.convert(device));
            }
            JSONObject result = new JSONObject();
            result.put(KEY_DEVICES, JSON.toJSON(bleDevices));
            bridgeCallback.sendJSONResponse(result);
        } else {
            Workflow.create(bridgeCallback)
                    .addUnit(BLEServiceUnit.create(bleService))
                    .addUnit(BLEStateUnit.create(bleService))
                    .addUnit(new SimpleWorkflowUnit() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                            if (AndroidInstantRuntime.support($ipChange, "164929393")) {
                                $ipChange.ipc$dispatch("164929393", new Object[]{this, jsonObject, bridgeCallback});
                                return;
                            }
                            // When the legacy service returns null, the response carries no
                            // KEY_DEVICES entry at all.
                            List<BleDevice> devices = bleService.getBluetoothDevices();
                            if (devices != null) {
                                jsonObject.put(KEY_DEVICES, JSON.toJSON(devices));
                            }
                            bridgeCallback.sendJSONResponse(jsonObject);
                        }
                    }).onTrigger();
        }
    }

    /**
     * Runs only after the location permission grant. services is JSON array text of service UUID
     * strings, so ["a","b"] becomes a two-entry uuids array, while empty or null services leaves
     * uuids null and applies no service filter.
     */
    private void startBluetoothDevicesDiscoveryImpl(final BridgeCallback bridgeCallback, final boolean includeClassic,
                                                    final String services, final boolean allowDuplicatesKey,
                                                    final int interval, final String[] deviceNames,
                                                    final String[] deviceIds, ApiContext apiContext) {
        if (AndroidInstantRuntime.support($ipChange, "748619677")) {
            $ipChange.ipc$dispatch("748619677", new Object[]{this, bridgeCallback, new Boolean(includeClassic), services,
                    new Boolean(allowDuplicatesKey), new Integer(interval), deviceNames, deviceIds, apiContext});
            return;
        }

        if (enableNewImpl()) {
            String[] uuids = null;
            if (!TextUtils.isEmpty(services)) {
                // When parsing yields null, the call is answered with the invalid service id error
                // and discovery is not started.
                List<String> serviceIds = JSON.parseArray(services, String.class);
                if (serviceIds == null) {
                    JSONObject result = new JSONObject();
                    result.put(KEY_ERROR, ERROR_SERVICE_ID_INVALID[0]);
                    result.put(KEY_ERROR_MESSAGE, ERROR_SERVICE_ID_INVALID[1]);
                    bridgeCallback.sendJSONResponse(result);
                    return;
                }
                uuids = new String[serviceIds.size()];
                serviceIds.toArray(uuids);
            }
            // The new path also receives the App and the device name and id filters.
            mBluetoothLeService.startBluetoothDevicesDiscovery(mCurrentApp, uuids, deviceNames, deviceIds,
                    allowDuplicatesKey, interval, bridgeCallback);
        } else {
            Workflow.create(bridgeCallback)
                    .addUnit(BLEServiceUnit.create(bleService))
                    .addUnit(BLEStateUnit.create(bleService))
                    .addUnit(new SimpleWorkflowUnit() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                            if (AndroidInstantRuntime.support($ipChange, "-950193814")) {
                                $ipChange.ipc$dispatch("-950193814", new Object[]{this, jsonObject, bridgeCallback});
                                return;
                            }
                            String[] uuids = null;
                            if (!TextUtils.isEmpty(services)) {
                                List<String> serviceIds = JSON.parseArray(services, String.class);
                                if (serviceIds == null) {
                                    jsonObject.put(KEY_ERROR, ERROR_SERVICE_ID_INVALID[0]);
                                    jsonObject.put(KEY_ERROR_MESSAGE, ERROR_SERVICE_ID_INVALID[1]);
                                    bridgeCallback.sendJSONResponse(jsonObject);
                                    return;
                                }
                                uuids = new String[serviceIds.size()];
                                serviceIds.toArray(uuids);
                            }
                            // On failure the response uses the service's code and message when
                            // error holds at least two entries, otherwise the generic code "12";
                            // the later legacy handlers repeat this rule.
                            BleResult result = bleService.startBluetoothDevicesDiscovery(uuids, allowDuplicatesKey, interval);
                            if (!result.success) {
                                if (result.error != null && result.error.length > 1) {
                                    jsonObject.put(KEY_ERROR, result.getErrorCode());
                                    jsonObject.put(KEY_ERROR_MESSAGE, result.getErrorMessage());
                                } else {
                                    jsonObject.put(KEY_ERROR, "12");
                                }
                            }
                            bridgeCallback.sendJSONResponse(jsonObject);
                        }
                    }).onTrigger();
        }
    }

    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse getBLEDeviceStatus(@BindingApiContext ApiContext apiContext) {
        if (AndroidInstantRuntime.support($ipChange, "1310037548")) {
            return (BridgeResponse) $ipChange.ipc$dispatch("1310037548", new Object[]{this, apiContext});
        }
        // Calls bleService without a null check, so onInitialized must have run; the new
        // implementation is not consulted here.
        boolean isSupportBLE = bleService.isSupportBLE();
        int bluetoothState = bleService.getBluetoothState();
        JSONObject jsonObject = new JSONObject();
        // Support and state map to KEY_POWER_STATUS: supported and ON gives 5, supported and OFF
        // gives 4, supported in any other state gives 3, and unsupported gives 2.
        if (isSupportBLE) {
            if (bluetoothState == BluetoothState.ON.ordinal()) {
                jsonObject.put(KEY_POWER_STATUS, BLUE_STATUS_OPEN);
            } else if (bluetoothState == BluetoothState.OFF.ordinal()) {
                jsonObject.put(KEY_POWER_STATUS, BLE_STATUS_OFF);
            } else {
                jsonObject.put(KEY_POWER_STATUS, BLE_STATUS_UNKNOWN);
            }
        } else {
            jsonObject.put(KEY_POWER_STATUS, BLE_STATUS_NOT_SUPPORT);
        }
        RuntimeTrace.trace(TAG, "getBLEDeviceStatus" + jsonObject);
        return new BridgeResponse(jsonObject);
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void getBLEDeviceServices(@BindingCallback BridgeCallback bridgeCallback,
                                     @BindingParam(KEY_DEVICE_ID) final String deviceId) {
        if (AndroidInstantRuntime.support($ipChange, "1048326703")) {
            $ipChange.ipc$dispatch("1048326703", new Object[]{this, bridgeCallback, deviceId});
            return;
        }
        bridgeCallback = createProxy("getBLEDeviceServices", bridgeCallback);
        // The new path answers through BluetoothLeService; the legacy path below validates the id
        // first.
        if (enableNewImpl()) {
            mBluetoothLeService.getBluetoothServices(deviceId, bridgeCallback);
        } else {
            Workflow.create(bridgeCallback)
                    .addUnit(BLEServiceUnit.create(bleService))
                    .addUnit(BLEStateUnit.create(bleService))
                    .addUnit(new SimpleWorkflowUnit() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                            if (AndroidInstantRuntime.support($ipChange, "-1126753755")) {
                                $ipChange.ipc$dispatch("-1126753755", new Object[]{this, jsonObject, bridgeCallback});
                                return;
                            }
                            if (TextUtils.isEmpty(deviceId)) {
                                setErrorInfo(jsonObject, ERROR_PARAM_LACK);
                                bridgeCallback.sendJSONResponse(jsonObject);
                                return;
                            }
                            // On success the services in result.obj are serialized with fastjson
                            // under KEY_SERVICES.
                            BleResult result = bleService.getBluetoothServices(deviceId);
                            if (result.success) {
                                jsonObject.put(KEY_SERVICES, JSON.toJSON(result.obj));
                                bridgeCallback.sendJSONResponse(jsonObject);
                            } else {
                                if (result.error != null && result.error.length > 1) {
                                    jsonObject.put(KEY_ERROR, result.getErrorCode());
                                    jsonObject.put(KEY_ERROR_MESSAGE, result.getErrorMessage());
                                } else {
                                    jsonObject.put(KEY_ERROR, "12");
                                }
                                bridgeCallback.sendJSONResponse(jsonObject);
                            }
                        }
                    }).onTrigger();
        }

    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void getBLEDeviceCharacteristics(@BindingCallback BridgeCallback bridgeCallback,
                                            @BindingParam(KEY_DEVICE_ID) final String deviceId,
                                            @BindingParam(KEY_SERVICE_ID) final String serviceId) {
        if (AndroidInstantRuntime.support($ipChange, "944946515")) {
            $ipChange.ipc$dispatch("944946515", new Object[]{this, bridgeCallback, deviceId, serviceId});
            return;
        }
        bridgeCallback = createProxy("getBLEDeviceCharacteristics", bridgeCallback);
        if (enableNewImpl()) {
            mBluetoothLeService.getBluetoothCharacteristics(deviceId, serviceId, bridgeCallback);
        } else {
            Workflow.create(bridgeCallback)
                    .addUnit(BLEServiceUnit.create(bleService))
                    .addUnit(BLEStateUnit.create(bleService))
                    .addUnit(new SimpleWorkflowUnit() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                            if (AndroidInstantRuntime.support($ipChange, "697169128")) {
                                $ipChange.ipc$dispatch("697169128", new Object[]{this, jsonObject, bridgeCallback});
                                return;
                            }
                            // Both ids must be non-empty; they are bound parameters, so an empty
                            // string fails here just as a missing one does.
                            if (TextUtils.isEmpty(deviceId)
                                    || TextUtils.isEmpty(serviceId)) {
                                setErrorInfo(jsonObject, ERROR_PARAM_LACK);
                                bridgeCallback.sendJSONResponse(jsonObject);
                                return;
                            }
                            BleResult result = bleService.getBluetoothCharacteristics(deviceId, serviceId);
                            if (result.success) {
                                jsonObject.put(KEY_CHARACTERISTICS, JSON.toJSON(result.obj));
                            } else {
                                if (result.error != null && result.error.length > 1) {
                                    jsonObject.put(KEY_ERROR, result.getErrorCode());
                                    jsonObject.put(KEY_ERROR_MESSAGE, result.getErrorMessage());
                                } else {
                                    jsonObject.put(KEY_ERROR, "12");
                                }
                            }
                            bridgeCallback.sendJSONResponse(jsonObject);
                        }
                    }).onTrigger();
        }

    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void stopBluetoothDevicesDiscovery(@BindingParam("includeClassic") boolean includeClassic,
                                              @BindingCallback BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-1516874013")) {
            $ipChange.ipc$dispatch("-1516874013", new Object[]{this, new Boolean(includeClassic), bridgeCallback});
            return;
        }
        bridgeCallback = createProxy("stopBluetoothDevicesDiscovery", bridgeCallback);
        // Success is sent right after the stop call returns; nothing here waits for scanning to
        // actually end.
        if (enableNewImpl()) {
            RuntimeTrace.trace(TAG,"begin stopBluetoothDevicesDiscovery");
            mBluetoothLeService.stopBluetoothDevicesDiscovery();
            bridgeCallback.sendBridgeResponse(BridgeResponse.SUCCESS);
            RuntimeTrace.trace(TAG,"end stopBluetoothDevicesDiscovery");
        } else {
            Workflow.create(bridgeCallback)
                    .addUnit(BLEServiceUnit.create(bleService))
                    .addUnit(BLEStateUnit.create(bleService))
                    .addUnit(new SimpleWorkflowUnit() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                            if (AndroidInstantRuntime.support($ipChange, "-1773875285")) {
                                $ipChange.ipc$dispatch("-1773875285", new Object[]{this, jsonObject, bridgeCallback});
                                return;
                            }
                            bleService.stopBluetoothDevicesDiscovery();
                            bridgeCallback.sendBridgeResponse(BridgeResponse.SUCCESS);
                        }
                    }).onTrigger();
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void getConnectedBluetoothDevices(@BindingParam("includeClassic") boolean includeClassic,
                                             @BindingCallback BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-2047252330")) {
            $ipChange.ipc$dispatch("-2047252330", new Object[]{this, new Boolean(includeClassic), bridgeCallback});
            return;
        }
        bridgeCallback = createProxy("getConnectedBluetoothDevices", bridgeCallback);
        if (enableNewImpl()) {
            // The connected list is serialized as returned; the legacy path below omits
            // KEY_DEVICES when its list is null.
            List<BleDevice> devices = mBluetoothLeService.getConnectedBluetoothDevices();
            JSONObject result = new JSONObject();
            result.put(KEY_DEVICES, JSON.toJSON(devices));
            bridgeCallback.sendJSONResponse(result);
        } else {
            Workflow.create(bridgeCallback)
                    .addUnit(BLEServiceUnit.create(bleService))
                    .addUnit(BLEStateUnit.create(bleService))
                    .addUnit(new SimpleWorkflowUnit() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                            if (AndroidInstantRuntime.support($ipChange, "-658752078")) {
                                $ipChange.ipc$dispatch("-658752078", new Object[]{this, jsonObject, bridgeCallback});
                                return;
                            }
                            List<BleDevice> devices = bleService.getConnectedBluetoothDevices();
                            if (devices != null) {
                                jsonObject.put(KEY_DEVICES, JSON.toJSON(devices));
                            }
                            bridgeCallback.sendJSONResponse(jsonObject);
                        }
                    }).onTrigger();
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void getBLEMTU(@BindingCallback BridgeCallback bridgeCallback,
                          @BindingParam(KEY_DEVICE_ID) String deviceId) {
        if (AndroidInstantRuntime.support($ipChange, "128699893")) {
            $ipChange.ipc$dispatch("128699893", new Object[]{this, bridgeCallback, deviceId});
            return;
        }
        bridgeCallback = createProxy("getBLEMTU", bridgeCallback);
        if (enableNewImpl()) {
            mBluetoothLeService.getBLEMTU(deviceId, bridgeCallback);
        } else {
            // Legacy MTU is the stored value minus 3, or 20 when setBLEMTU never stored one for
            // this id; a stored 185 gives 182, and 20 equals the smallest accepted MTU, 23, minus
            // 3. This branch answers without queuing or checking the service.
            int mtu = mDeviceMTUMap.get(deviceId) == null ? 20 : mDeviceMTUMap.get(deviceId) - 3;
            JSONObject result = new JSONObject();
            result.put(KEY_MTU, mtu);
            bridgeCallback.sendJSONResponse(result);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void setBLEMTU(@BindingCallback BridgeCallback bridgeCallback,
                          @BindingParam(KEY_DEVICE_ID) final String deviceId,
                          @BindingParam(KEY_MTU) final int mtu) {
        if (AndroidInstantRuntime.support($ipChange, "-1429156062")) {
            $ipChange.ipc$dispatch("-1429156062", new Object[]{this, bridgeCallback, deviceId, new Integer(mtu)});
            return;
        }
        bridgeCallback = createProxy("setBLEMTU", bridgeCallback);
        if (enableNewImpl()) {
            mBluetoothLeService.setBleMTU(deviceId, mtu, bridgeCallback);
        } else {
            Workflow.create(bridgeCallback)
                    .addUnit(BLEServiceUnit.create(bleService))
                    .addUnit(BLEStateUnit.create(bleService))
                    .addUnit(new SimpleWorkflowUnit() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                            if (AndroidInstantRuntime.support($ipChange, "1520850599")) {
                                $ipChange.ipc$dispatch("1520850599", new Object[]{this, jsonObject, bridgeCallback});
                                return;
                            }
                            // An empty device id is answered with the missing-parameter error
                            // before the MTU is checked.
                            if (TextUtils.isEmpty(deviceId)) {
                                setErrorInfo(jsonObject, ERROR_PARAM_LACK);
                                bridgeCallback.sendJSONResponse(jsonObject);
                                return;
                            }
                            // 23 is the smallest value accepted; below it the call is rejected
                            // with INVALID_PARAM without any request to the device.
                            if (mtu < 23) {
                                bridgeCallback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
                                return;
                            }
                            // Shared by the listener and the synchronous branch below, so either
                            // one writes into the same response object.
                            final JSONObject result = new JSONObject();
                            BleMTUListener bleMTUListener = new BleMTUListener() {
                                private static transient IpChange $ipChange;

                                @Override
                                public void onResponse(boolean success, String state, String message, int mtu) {
                                    if (AndroidInstantRuntime.support($ipChange, "1452003885")) {
                                        $ipChange.ipc$dispatch("1452003885", new Object[]{this, new Boolean(success), state, message, new Integer(mtu)});
                                        return;
                                    }
                                    // The listener answers requests that complete later. A
                                    // non-zero MTU is remembered for getBLEMTU and echoed back,
                                    // while zero leaves the map unchanged.
                                    result.put("success", success);
                                    if (mtu != 0) {
                                        mDeviceMTUMap.put(deviceId, mtu);
                                        result.put(KEY_MTU, mtu);
                                    }
                                    // Failure keeps success false and copies state under KEY_ERROR
                                    // and the message under both message and KEY_ERROR_MESSAGE.
                                    if (success) {
                                        bridgeCallback.sendJSONResponse(result);
                                    } else {
                                        result.put(KEY_ERROR, state);
                                        result.put("message", message);
                                        result.put(KEY_ERROR_MESSAGE, message);
                                        bridgeCallback.sendJSONResponse(result);
                                    }
                                }
                            };

                            BleResult bleResult = bleService.setBleMTU(deviceId, mtu, bleMTUListener);
                            // When the result is not synchronous the listener will answer, so
                            // nothing is sent here.
                            if (!bleResult.syncReturn) {
                                return;
                            }
                            result.put("success", bleResult.success);
                            // A synchronous error is read as {code, message}, so error must then
                            // hold at least two entries.
                            if (bleResult.error != null) {
                                result.put(KEY_ERROR, bleResult.error[0]);
                                result.put("message", bleResult.error[1]);
                                result.put(KEY_ERROR_MESSAGE, bleResult.error[1]);
                            }
                            bridgeCallback.sendJSONResponse(result);
                        }
                    }).onTrigger();
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void makeBluetoothPair(@BindingApiContext ApiContext context,
                                  @BindingRequest final JSONObject request,
                                  @BindingParam(value = KEY_DEVICE_ID) final String deviceId,
                                  @BindingParam("pin") final byte[] pin,
                                  @BindingParam(value = KEY_TIMEOUT, intDefault = 20) final int timeout,
                                  @BindingCallback BridgeCallback callback) {

        if (AndroidInstantRuntime.support($ipChange, "90035131")) {
            $ipChange.ipc$dispatch("90035131", new Object[]{this, context, request, deviceId, pin, new Integer(timeout), callback});
            return;
        }
        // Runs on an IO thread. The address must pass BluetoothAdapter.checkBluetoothAddress,
        // which accepts only upper-case, colon-separated hex, so a lower-case id is rejected as an
        // invalid parameter.
        final BridgeCallback finalBridgeCallback = createProxy("makeBluetoothPair", callback);
        if (!BluetoothAdapter.checkBluetoothAddress(deviceId)) {
            finalBridgeCallback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        // An Activity is needed to ask for permissions; without one the call is rejected before
        // any prompt.
        if (context == null || context.getActivity() == null) {
            finalBridgeCallback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        // API 31 and later add BLUETOOTH_CONNECT to the two location permissions; lower levels ask
        // for location only.
        PermissionUtils.requestPermissions(context.getActivity(), PERMISSION_REQUEST_CODE
                , Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? ABOVE_AND_EQUAL_31_PERMISSION_CONNECTION_BLUETOOTH : BELOW_31_PERMISSION_CONNECTION_BLUETOOTH
                , new PermissionCallback() {
            private static transient IpChange $ipChange;

            @Override
            public void grant() {
                if (AndroidInstantRuntime.support($ipChange, "44393210")) {
                    $ipChange.ipc$dispatch("44393210", new Object[]{this});
                    return;
                }
                RuntimeTrace.trace(TAG,  "makeBluetoothPair grant BLUETOOTH_CONNECT");
                // Pairing starts only after the grant, with the pin and the timeout in seconds
                // passed on unchanged.
                makeBluetoothPairImpl(context, request, deviceId, pin, timeout, finalBridgeCallback);
            }

            @Override
            public void onDenied() {
                if (AndroidInstantRuntime.support($ipChange, "-2073574118")) {
                    $ipChange.ipc$dispatch("-2073574118", new Object[]{this});
                    return;
                }
                super.onDenied();
                JSONObject jsonObject = new JSONObject();
                // Denial and never-ask both answer error 4, and no pairing is attempted.
                jsonObject.put(KEY_ERROR, 4);
                jsonObject.put(KEY_ERROR_MESSAGE, "user not grant permission.");
                finalBridgeCallback.sendJSONResponse(jsonObject);

                RuntimeTrace.trace(TAG,  "makeBluetoothPair onDenied BLUETOOTH_CONNECT ");
            }

            @Override
            public void onNeverAsk() {
                if (AndroidInstantRuntime.support($ipChange, "1431193384")) {
                    $ipChange.ipc$dispatch("1431193384", new Object[]{this});
                    return;
                }
                super.onNeverAsk();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(KEY_ERROR, 4);
                jsonObject.put(KEY_ERROR_MESSAGE, "user not grant permission.");

                finalBridgeCallback.sendJSONResponse(jsonObject);
                RuntimeTrace.trace(TAG,  "makeBluetoothPair onNeverAsk BLUETOOTH_CONNECT ");
            }
        });

    }
    /**
     * 与 makeBluetoothPair 对应
     */
    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void cancelBluetoothPair(@BindingApiContext ApiContext context,
                                  @BindingRequest final JSONObject request,
                                  @BindingParam(value = KEY_DEVICE_ID) final String deviceId,
                                  @BindingCallback BridgeCallback callback) {

        if (AndroidInstantRuntime.support($ipChange, "516872245")) {
            $ipChange.ipc$dispatch("516872245", new Object[]{this, context, request, deviceId, callback});
            return;
        }
        // Same address check as makeBluetoothPair, but no permission is requested before the bond
        // is removed.
        final BridgeCallback finalBridgeCallback = createProxy("cancelBluetoothPair", callback);
        if (!BluetoothAdapter.checkBluetoothAddress(deviceId)) {
            finalBridgeCallback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }
        // Requires a non-null context, since getAppId is read from it to set up the workflow; the
        // units are the service unit, the init gate, then removeBond.
        Workflow.create(finalBridgeCallback)
                .analyse(context.getAppId(), request, "cancelBluetoothPair")
                .addUnit(BLEServiceUnit.create(bleService))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                        if (AndroidInstantRuntime.support($ipChange, "-246513962")) {
                            $ipChange.ipc$dispatch("-246513962", new Object[]{this, jsonObject, bridgeCallback});
                            return;
                        }
                        // Init gate: when the adapter was opened this unit sends nothing;
                        // otherwise it answers error 1 with the not-initialised message, and
                        // onNext reports the same flag.
                        if (mInit) {
                            return;
                        }
                        jsonObject.put(KEY_ERROR, 1);
                        jsonObject.put(KEY_ERROR_MESSAGE, "未初始化蓝牙适配器");
                        bridgeCallback.sendJSONResponse(jsonObject);
                    }

                    @Override
                    public boolean onNext() {
                        if (AndroidInstantRuntime.support($ipChange, "2002072642")) {
                            return ((Boolean) $ipChange.ipc$dispatch("2002072642", new Object[]{this})).booleanValue();
                        }
                        return mInit;
                    }
                }).addUnit(new SimpleWorkflowUnit() {
            private static transient IpChange $ipChange;

            @Override
            public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                if (AndroidInstantRuntime.support($ipChange, "577167509")) {
                    $ipChange.ipc$dispatch("577167509", new Object[]{this, jsonObject, bridgeCallback});
                    return;
                }
                BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceId);
                // A null remote device is answered with the device-not-found result instead of
                // attempting removeBond.
                if (remoteDevice == null) {
                    bridgeCallback.sendJSONResponse(BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_DEVICE_NOT_FOUND).toJSON());
                    return;
                }
                mBluetoothBond.removeBond(remoteDevice, new OnBondStateListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onBondStateChanged(int state) {
                        if (AndroidInstantRuntime.support($ipChange, "-1196878044")) {
                            $ipChange.ipc$dispatch("-1196878044", new Object[]{this, new Integer(state)});
                            return;
                        }
                        // Bond state 0 answers success and 1 answers UNKNOWN_ERROR; any other
                        // reported state sends nothing, leaving the call to a later report.
                        if (state == 0) {
                            bridgeCallback.sendBridgeResponse(BridgeResponse.SUCCESS);
                        } else if (state == 1) {
                            bridgeCallback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
                        }
                    }
                });
            }
        }).onTrigger();
    }

    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void getBluetoothPairs(@BindingApiContext ApiContext context,
                                  @BindingCallback BridgeCallback callback) {

        if (AndroidInstantRuntime.support($ipChange, "-350694314")) {
            $ipChange.ipc$dispatch("-350694314", new Object[]{this, context, callback});
            return;
        }

        // Same init gate as pairing; the final unit lists the bonded devices under KEY_DEVICES,
        // with analyse given a null request.
        Workflow.create(createProxy("getBluetoothPairs", callback))
                .analyse(context.getAppId(), null, "getBluetoothPairs")
                .addUnit(BLEServiceUnit.create(bleService))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                        if (AndroidInstantRuntime.support($ipChange, "-1893876904")) {
                            $ipChange.ipc$dispatch("-1893876904", new Object[]{this, jsonObject, bridgeCallback});
                            return;
                        }
                        if (mInit) {
                            return;
                        }
                        jsonObject.put(KEY_ERROR, 1);
                        jsonObject.put(KEY_ERROR_MESSAGE, "未初始化蓝牙适配器");
                        bridgeCallback.sendJSONResponse(jsonObject);
                    }

                    @Override
                    public boolean onNext() {
                        if (AndroidInstantRuntime.support($ipChange, "-2034729216")) {
                            return ((Boolean) $ipChange.ipc$dispatch("-2034729216", new Object[]{this})).booleanValue();
                        }
                        return mInit;
                    }
                })
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                        if (AndroidInstantRuntime.support($ipChange, "-1070195433")) {
                            $ipChange.ipc$dispatch("-1070195433", new Object[]{this, jsonObject, bridgeCallback});
                            return;
                        }
                        // Each bonded BluetoothDevice is converted with BleDevice.createBleDevice,
                        // so the page receives BleDevice JSON as with discovery.
                        List<BluetoothDevice> deviceList = mBluetoothBond.getBondedDevices();
                        List<BleDevice> result = new ArrayList<>();
                        for (BluetoothDevice device : deviceList) {
                            result.add(BleDevice.createBleDevice(device));
                        }
                        jsonObject.put(KEY_DEVICES, JSON.toJSON(result));
                        bridgeCallback.sendJSONResponse(jsonObject);
                    }
                }).onTrigger();
    }

    /**
     * Called from the permission grant. The workflow runs the service unit, then the init gate,
     * then bonds with the device.
     */
    private void makeBluetoothPairImpl(ApiContext context, final JSONObject request,
                                       final String deviceId, final byte[] pin,
                                       final int timeout, final BridgeCallback callback) {
        if (AndroidInstantRuntime.support($ipChange, "997259259")) {
            $ipChange.ipc$dispatch("997259259", new Object[]{this, context, request, deviceId, pin, new Integer(timeout), callback});
            return;
        }


        Workflow.create(callback)
                .analyse(context.getAppId(), request, "makeBluetoothPair")
                .addUnit(BLEServiceUnit.create(bleService))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                        if (AndroidInstantRuntime.support($ipChange, "1400848980")) {
                            $ipChange.ipc$dispatch("1400848980", new Object[]{this, jsonObject, bridgeCallback});
                            return;
                        }
                        if (mInit) {
                            return;
                        }
                        jsonObject.put(KEY_ERROR, 1);
                        jsonObject.put(KEY_ERROR_MESSAGE, "未初始化蓝牙适配器");
                        bridgeCallback.sendJSONResponse(jsonObject);
                    }

                    @Override
                    public boolean onNext() {
                        if (AndroidInstantRuntime.support($ipChange, "1743907204")) {
                            return ((Boolean) $ipChange.ipc$dispatch("1743907204", new Object[]{this})).booleanValue();
                        }
                        return mInit;
                    }
                })
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                        if (AndroidInstantRuntime.support($ipChange, "-2070436845")) {
                            $ipChange.ipc$dispatch("-2070436845", new Object[]{this, jsonObject, bridgeCallback});
                            return;
                        }
                        BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceId);
                        if (remoteDevice == null) {
                            bridgeCallback.sendJSONResponse(BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_DEVICE_NOT_FOUND).toJSON());
                            return;
                        }

                        // The timeout parameter is in seconds while createBond takes milliseconds,
                        // so the default 20 becomes 20000.
                        mBluetoothBond.createBond(remoteDevice, pin, timeout * 1000, new OnBondStateListener() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void onBondStateChanged(int state) {
                                if (AndroidInstantRuntime.support($ipChange, "1174861218")) {
                                    $ipChange.ipc$dispatch("1174861218", new Object[]{this, new Integer(state)});
                                    return;
                                }
                                // State 0 answers success, 1 answers the bonding error and any
                                // other state answers the bond-failed error, so each report
                                // produces an answer.
                                if (state == 0) {
                                    bridgeCallback.sendBridgeResponse(BridgeResponse.SUCCESS);
                                } else if (state == 1) {
                                    bridgeCallback.sendJSONResponse(BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_BONDING).toJSON());
                                } else {
                                    bridgeCallback.sendJSONResponse(BluetoothResultBuilder.create(BluetoothResultBuilder.ERROR_BOND_FAILED).toJSON());
                                }
                            }
                        });
                    }
                }).onTrigger();
    }


    /**
     * Appends the request and starts it only when it became the sole entry; otherwise
     * removeFirstOperationFromList reaches it later. Before onInitialized the list is null and the
     * request is dropped without an answer.
     */
    private void addToOperationList(String action, JSONObject jsonObject, BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "62474013")) {
            $ipChange.ipc$dispatch("62474013", new Object[]{this, action, jsonObject, bridgeCallback});
            return;
        }
        if (operationList != null) {
            RuntimeTrace.trace(TAG,  "addToOperationList action=" + action + ", param=" + jsonObject + ", operationList.size=" + operationList.size());
            operationList.add(new BLEOperation(action, jsonObject, bridgeCallback));

            // Size 1 after adding means nothing was in progress; a larger size means the head is
            // still running and will start this one when popped.
            if (operationList.size() == 1) {
                handleSynchronizedOperation(operationList.get(0));
            }
        }
    }

    /**
     * Dispatches the head request to its inner method by action name. Each inner method ends by
     * posting MSG_OPERATION_HANDLED or by parking the callback with a timeout, which is what lets
     * the queue advance.
     */
    private void handleSynchronizedOperation(BLEOperation operation) {
        if (AndroidInstantRuntime.support($ipChange, "888876404")) {
            $ipChange.ipc$dispatch("888876404", new Object[]{this, operation});
            return;
        }
        JSONObject jsonObject = operation.param;
        BridgeCallback bridgeCallback = operation.bridgeCallback;
        String action = operation.action;
        if (FUNC_CONNECT_BLE_DEVICE.equals(action)) {
            connectBleDeviceInner(action, jsonObject, bridgeCallback);
        } else if (FUNC_DISCONNECT_BLE_DEVICE.equals(action)) {
            disconnectBleDeviceInner(action, jsonObject, bridgeCallback);
        } else if (FUNC_WRITE_BLE_CHARACTERISTIC_VALUE.equals(action)) {
            writeBleCharacteristicValueInner(action, jsonObject, bridgeCallback);
        } else if (FUNC_READ_BLE_CHARACTERISTIC_VALUE.equals(action)) {
            readBleCharacteristicValueInner(action, jsonObject, bridgeCallback);
        } else if (FUNC_NOTIFY_BLE_CHARACTERISTIC_VALUE_CHANGE.equals(action)) {
            notifyBleCharacteristicValueChangeInner(action, jsonObject, bridgeCallback);
        } else {
            // An unknown action starts nothing and posts nothing, so the queue stays on this entry
            // until some other message pops it.
            RuntimeTrace.trace(TAG,  "no operation");
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void startBluetoothDevicesDiscovery(@BindingCallback final BridgeCallback callback,
                                               @BindingParam(INCLUDE_CLASSIC) final boolean includeClassic,
                                               @BindingParam(KEY_SERVICES) final String services,
                                               @BindingParam(KEY_ALLOWDUPLICATESKEY) final boolean allowDuplicatesKey,
                                               @BindingParam(KEY_INTERVAL) final int interval,
                                               @BindingParam(KEY_DEVICE_NAMES) final String[] deviceNames,
                                               @BindingParam(KEY_DEVICE_IDS) final String[] deviceIds,
                                               @BindingApiContext final ApiContext apiContext) {
        if (AndroidInstantRuntime.support($ipChange, "983241565")) {
            $ipChange.ipc$dispatch("983241565", new Object[]{this, callback, new Boolean(includeClassic), services, new Boolean(allowDuplicatesKey),
                    new Integer(interval), deviceNames, deviceIds, apiContext});
            return;
        }

        // Wrapped before the checks so every outcome, including rejection, is answered through the
        // same object.
        final BridgeCallback finalBridgeCallback = createProxy("startBluetoothDevicesDiscovery", callback);
        if (apiContext == null || apiContext.getActivity() == null) {
            finalBridgeCallback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }
        // Discovery asks only for the location permissions, on every API level, under request code
        // 1.
        String[] locationPermission = BELOW_31_PERMISSION_CONNECTION_BLUETOOTH;
        PermissionUtils.requestPermissions(apiContext.getActivity(),
                1, locationPermission,
                new PermissionCallback() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void grant() {
                        if (AndroidInstantRuntime.support($ipChange, "-1211070511")) {
                            $ipChange.ipc$dispatch("-1211070511", new Object[]{this});
                            return;
                        }
                        RuntimeTrace.trace(TAG,  "startBluetoothDevicesDiscovery grant location permission.");
                        // Discovery itself runs from the grant callback, with the values captured
                        // from the original call.
                        startBluetoothDevicesDiscoveryImpl(finalBridgeCallback, includeClassic, services, allowDuplicatesKey,
                                interval, deviceNames, deviceIds, apiContext);
                    }

                    @Override
                    public void onDenied() {
                        if (AndroidInstantRuntime.support($ipChange, "1276894435")) {
                            $ipChange.ipc$dispatch("1276894435", new Object[]{this});
                            return;
                        }
                        super.onDenied();
                        JSONObject result = new JSONObject();
                        result.put(KEY_ERROR, 4);
                        result.put(KEY_ERROR_MESSAGE, "user not grant permission.");
                        finalBridgeCallback.sendJSONResponse(result);
                        RuntimeTrace.trace(TAG,  "startBluetoothDevicesDiscovery onDenied location permission.");
                    }

                    @Override
                    public void onNeverAsk() {
                        if (AndroidInstantRuntime.support($ipChange, "6000817")) {
                            $ipChange.ipc$dispatch("6000817", new Object[]{this});
                            return;
                        }
                        super.onNeverAsk();
                        JSONObject result = new JSONObject();
                        result.put(KEY_ERROR, 4);
                        result.put(KEY_ERROR_MESSAGE, "user not grant permission.");
                        finalBridgeCallback.sendJSONResponse(result);
                        RuntimeTrace.trace(TAG,  "startBluetoothDevicesDiscovery onNeverAsk location permission.");
                    }
                });
    }

    /**
     * Legacy notify: validates the ids, asks bleService to change notification state, and either
     * answers now and pops the queue or parks the callback until onBLEDescriptorWrite or the
     * notify timeout.
     */
    private void notifyBleCharacteristicValueChangeInner(final String action, final JSONObject jsonObject, final BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-1226291154")) {
            $ipChange.ipc$dispatch("-1226291154", new Object[]{this, action, jsonObject, bridgeCallback});
            return;
        }
        Workflow.create(bridgeCallback)
                .addUnit(BLEServiceUnit.create(bleService))
                .addUnit(BLEStateUnit.create(bleService))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject response, BridgeCallback callback) {
                        if (AndroidInstantRuntime.support($ipChange, "1341730746")) {
                            $ipChange.ipc$dispatch("1341730746", new Object[]{this, response, callback});
                            return;
                        }
                        if (!jsonObject.containsKey(KEY_DEVICE_ID)
                                || !jsonObject.containsKey(KEY_SERVICE_ID)
                                || !jsonObject.containsKey(KEY_CHARACTERISTIC_ID)) {
                            setErrorInfo(response, ERROR_PARAM_LACK);
                            // Every exit from this unit either posts MSG_OPERATION_HANDLED or
                            // parks the callback, so the queue always has a way to advance.
                            handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                            bridgeCallback.sendJSONResponse(response);
                            return;
                        }
                        boolean enable = true;
                        if (jsonObject.containsKey(KEY_STATE)) {
                            enable = jsonObject.getBoolean(KEY_STATE);
                        }
                        BleResult result = bleService.notifyCharacteristicValueChange(jsonObject.getString(KEY_DEVICE_ID),
                                jsonObject.getString(KEY_SERVICE_ID), jsonObject.getString(KEY_CHARACTERISTIC_ID),
                                jsonObject.getString(KEY_DESCRIPTOR_ID), enable);
                        // An asynchronous result parks the callback under the notify action and
                        // posts its delayed timeout; the queue head stays until that call is
                        // answered.
                        if (!result.syncReturn) {
                            handleH5Bridge(action, bridgeCallback);
                            return;
                        }
                        if (!result.success) {
                            if (result.error != null && result.error.length > 1) {
                                response.put(KEY_ERROR, result.getErrorCode());
                                response.put(KEY_ERROR_MESSAGE, result.getErrorMessage());
                            } else {
                                response.put(KEY_ERROR, "12");
                            }
                        }
                        handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                        bridgeCallback.sendJSONResponse(response);

                    }
                }).setOnErrorListener(new Workflow.OnErrorListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onError(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                if (AndroidInstantRuntime.support($ipChange, "915959040")) {
                    $ipChange.ipc$dispatch("915959040", new Object[]{this, jsonObject, bridgeCallback});
                    return;
                }
                // When the workflow ends in error before the last unit, this still posts the
                // queue-advance message, so later queued requests run.
                handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
            }
        }).onTrigger();
    }

    /**
     * Legacy read: validates the ids, reads through bleService, and either answers now or records
     * the pending characteristic and parks the callback until the read callback or the read
     * timeout.
     */
    private void readBleCharacteristicValueInner(final String action, final JSONObject jsonObject, final BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-1833855829")) {
            $ipChange.ipc$dispatch("-1833855829", new Object[]{this, action, jsonObject, bridgeCallback});
            return;
        }
        RuntimeTrace.trace(TAG,  "readBleCharacteristicValueInner action=" + action + ", params=" + jsonObject);
        Workflow.create(bridgeCallback)
                .addUnit(BLEServiceUnit.create(bleService))
                .addUnit(BLEStateUnit.create(bleService))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject response, BridgeCallback callback) {
                        if (AndroidInstantRuntime.support($ipChange, "-423073903")) {
                            $ipChange.ipc$dispatch("-423073903", new Object[]{this, response, callback});
                            return;
                        }
                        if (!jsonObject.containsKey(KEY_DEVICE_ID)
                                || !jsonObject.containsKey(KEY_SERVICE_ID)
                                || !jsonObject.containsKey(KEY_CHARACTERISTIC_ID)) {
                            setErrorInfo(response, ERROR_PARAM_LACK);
                            handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                            callback.sendJSONResponse(response);
                            return;
                        }
                        BleResult result = bleService.readData(jsonObject.getString(KEY_DEVICE_ID),
                                jsonObject.getString(KEY_SERVICE_ID), jsonObject.getString(KEY_CHARACTERISTIC_ID));
                        RuntimeTrace.trace(TAG,  "readBleCharacteristicValueInner readData " + result);
                        // The pending characteristic is recorded only for an asynchronous result
                        // with a non-null obj, and a read timeout later sends it as
                        // KEY_CHARACTERISTIC; an asynchronous result with a null obj falls through
                        // and is answered now.
                        if (!result.syncReturn && result.obj != null) {
                            readCharacteristicList.add((BleGattCharacteristic) result.obj);
                            handleH5Bridge(action, callback);
                            return;
                        }
                        if (!result.success) {
                            if (result.error != null && result.error.length > 1) {
                                response.put(KEY_ERROR, result.getErrorCode());
                                response.put(KEY_ERROR_MESSAGE, result.getErrorMessage());
                            } else {
                                response.put(KEY_ERROR, "12");
                            }
                        }
                        handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                        callback.sendJSONResponse(response);

                    }
                }).setOnErrorListener(new Workflow.OnErrorListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onError(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                if (AndroidInstantRuntime.support($ipChange, "1857138327")) {
                    $ipChange.ipc$dispatch("1857138327", new Object[]{this, jsonObject, bridgeCallback});
                    return;
                }
                RuntimeTrace.trace(TAG,  "readBleCharacteristicValueInner readData onError.");
                // Same release on workflow error as the other queued actions, so a failed service
                // or state check does not hold the queue.
                handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
            }
        }).onTrigger();
    }

    /**
     * Legacy write: validates the ids and value, then either writes in multi-packet mode with its
     * own callback or sends a single write that is parked until onBLECharacteristicWrite or the
     * write timeout.
     */
    private void writeBleCharacteristicValueInner(final String action, final JSONObject jsonObject, final BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "1612355146")) {
            $ipChange.ipc$dispatch("1612355146", new Object[]{this, action, jsonObject, bridgeCallback});
            return;
        }
        Workflow.create(bridgeCallback)
                .addUnit(BLEServiceUnit.create(bleService))
                .addUnit(BLEStateUnit.create(bleService))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject response, final BridgeCallback callback) {
                        if (AndroidInstantRuntime.support($ipChange, "-1305873608")) {
                            $ipChange.ipc$dispatch("-1305873608", new Object[]{this, response, callback});
                            return;
                        }
                        if (!jsonObject.containsKey(KEY_DEVICE_ID)
                                || !jsonObject.containsKey(KEY_SERVICE_ID)
                                || !jsonObject.containsKey(KEY_CHARACTERISTIC_ID)
                                || !jsonObject.containsKey(KEY_VALUE)) {
                            setErrorInfo(response, ERROR_PARAM_LACK);
                            handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                            bridgeCallback.sendJSONResponse(response);
                            return;
                        }
                        RuntimeTrace.trace(TAG,  "writeBleCharacteristicValueInner mCurrentAppId=" + mCurrentAppId + ", supportMultiPacket=" + supportMultiPacket(mCurrentAppId)
                                + ",deviceId=" + jsonObject.getString(KEY_DEVICE_ID)
                                + ", serviceId=" + jsonObject.getString(KEY_SERVICE_ID)
                                + ", characteristicId=" + jsonObject.getString(KEY_CHARACTERISTIC_ID));

                        // queueReleased records that the multi-packet branch already posted the
                        // queue-advance message, so it is not posted twice at the end; a second
                        // post would pop the next request before it finishes.
                        BleResult result = null;
                        boolean queueReleased = false;
                        if (supportMultiPacket(mCurrentAppId)) {
                            // For multi-packet apps the queue is released before writing, so the
                            // next queued request can start while this write's result comes back
                            // through BleWriteCallback.
                            handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                            queueReleased = true;
                            result = bleService.writeData(jsonObject.getString(KEY_DEVICE_ID),
                                    jsonObject.getString(KEY_SERVICE_ID), jsonObject.getString(KEY_CHARACTERISTIC_ID),
                                    jsonObject.get(KEY_VALUE), new BleWriteCallback() {
                                        private static transient IpChange $ipChange;

                                        @Override
                                        public void onWriteSuccess() {
                                            if (AndroidInstantRuntime.support($ipChange, "-1962225890")) {
                                                $ipChange.ipc$dispatch("-1962225890", new Object[]{this});
                                                return;
                                            }
                                            // Asynchronous multi-packet writes are answered from
                                            // these callbacks and are never parked in
                                            // h5BridgeContextMap.
                                            callback.sendBridgeResponse(BridgeResponse.SUCCESS);
                                        }

                                        @Override
                                        public void onWriteFailure(BleResult result) {
                                            if (AndroidInstantRuntime.support($ipChange, "170840174")) {
                                                $ipChange.ipc$dispatch("170840174", new Object[]{this, result});
                                                return;
                                            }
                                            JSONObject resultJsonObject = new JSONObject();
                                            resultJsonObject.put(KEY_ERROR, result.getErrorCode());
                                            resultJsonObject.put(KEY_ERROR_MESSAGE, result.getErrorMessage());
                                            callback.sendJSONResponse(resultJsonObject);
                                        }
                                    });
                            RuntimeTrace.trace(TAG,  "writeBleCharacteristicValueInner writeData bleResult=" + result);
                            // Not synchronous: the callback above will answer, and the queue was
                            // already released.
                            if (!result.syncReturn) {
                                return;
                            }

                        } else {
                            // Single-packet path: an asynchronous write is parked and answered by
                            // onBLECharacteristicWrite, which may first wait for the device to
                            // stop being busy.
                            RuntimeTrace.trace(TAG,  "writeBleCharacteristicValueInner sendData before check isBlueDeviceBusy=" + bleService.isBlueDeviceBusy(jsonObject.getString(KEY_DEVICE_ID),
                                    jsonObject.getString(KEY_SERVICE_ID), jsonObject.getString(KEY_CHARACTERISTIC_ID)));
                            result = bleService.sendData(jsonObject.getString(KEY_DEVICE_ID),
                                    jsonObject.getString(KEY_SERVICE_ID), jsonObject.getString(KEY_CHARACTERISTIC_ID),
                                    jsonObject.get(KEY_VALUE));
                            RuntimeTrace.trace(TAG,  "writeBleCharacteristicValueInner sendData bleResult=" + result);
                            if (!result.syncReturn) {
                                handleH5Bridge(action, bridgeCallback);
                                return;
                            }
                        }
                        if (!result.success) {
                            if (result.error != null && result.error.length > 1) {
                                response.put(KEY_ERROR, result.getErrorCode());
                                response.put(KEY_ERROR_MESSAGE, result.getErrorMessage());
                            } else {
                                response.put(KEY_ERROR, "12");
                            }
                        }
                        // Only the single-packet branch reaches this still holding the queue, and
                        // it releases it once here.
                        if (!queueReleased) {
                            handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                        }
                        callback.sendJSONResponse(response);

                    }
                }).setOnErrorListener(new Workflow.OnErrorListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onError(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                if (AndroidInstantRuntime.support($ipChange, "1954543614")) {
                    $ipChange.ipc$dispatch("1954543614", new Object[]{this, jsonObject, bridgeCallback});
                    return;
                }
                RuntimeTrace.trace(TAG,  "writeBleCharacteristicValueInner onError jsonObject=" + jsonObject);
                // A workflow error releases the queue; the multi-packet branch never runs in this
                // case, so there is no double release.
                handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
            }
        }).onTrigger();
    }

    /**
     * Clears the legacy queue and handler messages first, then builds the response from support
     * and state, and opens the adapter when the device can use it.
     */
    private BridgeResponse openBluetoothAdapterInner() {
        if (AndroidInstantRuntime.support($ipChange, "1335989567")) {
            return (BridgeResponse) $ipChange.ipc$dispatch("1335989567", new Object[]{this});
        }
        clearOperations();
        if (bleService != null) {
            boolean isSupportBLE = bleService.isSupportBLE();
            int bluetoothState = bleService.getBluetoothState();
            JSONObject jsonObject = new JSONObject();
            if (bluetoothState == BluetoothState.OFF.ordinal()) {
                // Code and message come from the parallel arrays at the OFF ordinal minus one; the
                // OFF response carries no isSupportBLE.
                jsonObject.put(KEY_ERROR, ERROR_CODE_ARRAY[bluetoothState - 1]);
                jsonObject.put(KEY_ERROR_MESSAGE, BLUETOOTH_STATE_STR[bluetoothState - 1]);
            } else {
                jsonObject.put(KEY_IS_SUPPORT_BLE, isSupportBLE);
            }
            // Flags the response when the new implementation is active.
            if (enableNewImpl()) {
                jsonObject.put("bluetooth_newImpl", true);
            }
            // The adapter opens only when BLE is supported and on, unless the app is on the gray
            // list checked below.
            if (isSupportBLE && bluetoothState == BluetoothState.ON.ordinal()) {
                if (enableNewImpl()) {
                    mBluetoothLeService.openBluetoothAdapter();
                } else {
                    bleService.openBluetoothAdapter();
                }
            } else {
                // apps on the gray list open the adapter regardless of the current state
                if (FeatureSwitch2.isOpenAdapterGrayApp(mCurrentAppId)) {
                    if (enableNewImpl()) {
                        mBluetoothLeService.openBluetoothAdapter();
                    } else {
                        bleService.openBluetoothAdapter();
                    }
                }
            }
            RuntimeTrace.trace(TAG,  "openBluetoothAdapterInner  mCurrentAppId=" + mCurrentAppId + ", result=" + jsonObject);
            return new BridgeResponse(jsonObject);
        } else {
            // Without bleService the generic error "12" is returned and nothing opens.
            return createErrorBridgeResult(false);
        }
    }

    /**
     * Legacy connect: validates the id and timeout from the request JSON, starts the connection,
     * and parks the callback with a clamped timeout when the result is asynchronous.
     */
    private void connectBleDeviceInner(final String action, final JSONObject jsonObject, final BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-362064703")) {
            $ipChange.ipc$dispatch("-362064703", new Object[]{this, action, jsonObject, bridgeCallback});
            return;
        }
        Workflow.create(bridgeCallback)
                .addUnit(BLEServiceUnit.create(bleService))
                .addUnit(BLEStateUnit.create(bleService))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject response, BridgeCallback callback) {
                        if (AndroidInstantRuntime.support($ipChange, "1988852276")) {
                            $ipChange.ipc$dispatch("1988852276", new Object[]{this, response, callback});
                            return;
                        }
                        if (!jsonObject.containsKey(KEY_DEVICE_ID)) {
                            setErrorInfo(response, ERROR_PARAM_LACK);
                            callback.sendJSONResponse(response);
                            handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                            return;
                        }
                        // A missing timeout stays 0, which handleConnection turns into the default
                        // wait.
                        int timeout = 0;
                        if (jsonObject.get(KEY_TIMEOUT) != null) {
                            try {
                                // castInt maps a non-positive Integer to -1, so an explicit
                                // Integer 0 is rejected below while a missing timeout is accepted;
                                // a Long 0 passes as 0, and a string such as "5000" becomes -1.
                                timeout = castInt(jsonObject.get(KEY_TIMEOUT));
                            } catch (JSONException e) {
                                setErrorInfo(response, ERROR_MESSAGE_INVALID_PARAM);
                                callback.sendJSONResponse(response);
                                handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                                return;
                            }
                        }
                        if (timeout < 0) {
                            setErrorInfo(response, ERROR_MESSAGE_INVALID_PARAM);
                            callback.sendJSONResponse(response);
                            handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                            return;
                        }
                        // transport is 0 when absent, since fastjson's getIntValue returns 0 for a
                        // missing key.
                        BleResult result = bleService.connectBluetoothDevice(jsonObject.getString(KEY_DEVICE_ID),
                                jsonObject.getIntValue(KEY_TRANSPORT));
                        if (!result.syncReturn) {
                            // Connect parks a TimeOutContext instead of the bare callback, so the
                            // connect timeout case can reach both the callback and the device id.
                            handleConnection(action, callback, jsonObject.getString(KEY_DEVICE_ID), timeout);
                            return;
                        }
                        if (!result.success) {
                            if (result.error != null && result.error.length > 1) {
                                response.put(KEY_ERROR, result.getErrorCode());
                                response.put(KEY_ERROR_MESSAGE, result.getErrorMessage());
                            } else {
                                response.put(KEY_ERROR, "12");
                            }
                        }
                        handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                        callback.sendJSONResponse(response);
                    }
                }).setOnErrorListener(new Workflow.OnErrorListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onError(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                if (AndroidInstantRuntime.support($ipChange, "-263254534")) {
                    $ipChange.ipc$dispatch("-263254534", new Object[]{this, jsonObject, bridgeCallback});
                    return;
                }
                // Releases the queue when the workflow fails before reaching the connect unit.
                handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
            }
        }).onTrigger();
    }

    /**
     * Legacy disconnect: answers at once when the service finishes synchronously, otherwise waits
     * for onBLEConnectionStateChange with connected false, or the default timeout.
     */
    private void disconnectBleDeviceInner(final String action, final JSONObject jsonObject, final BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "1129461221")) {
            $ipChange.ipc$dispatch("1129461221", new Object[]{this, action, jsonObject, bridgeCallback});
            return;
        }
        Workflow.create(bridgeCallback)
                .addUnit(BLEServiceUnit.create(bleService))
                .addUnit(BLEStateUnit.create(bleService))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject response, BridgeCallback callback) {
                        if (AndroidInstantRuntime.support($ipChange, "341489334")) {
                            $ipChange.ipc$dispatch("341489334", new Object[]{this, response, callback});
                            return;
                        }
                        if (!jsonObject.containsKey(KEY_DEVICE_ID)) {
                            setErrorInfo(response, ERROR_PARAM_LACK);
                            handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                            callback.sendJSONResponse(response);
                            return;
                        }
                        BleResult result = bleService.disconnectBluetoothDevice(jsonObject.getString(KEY_DEVICE_ID));
                        if (!result.syncReturn) {
                            handleH5Bridge(action, callback);
                            return;
                        }
                        if (!result.success) {
                            if (result.error != null && result.error.length > 1) {
                                response.put(KEY_ERROR, result.getErrorCode());
                                response.put(KEY_ERROR_MESSAGE, result.getErrorMessage());
                            } else {
                                response.put(KEY_ERROR, "12");
                            }
                        }
                        handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
                        callback.sendJSONResponse(response);
                    }
                }).setOnErrorListener(new Workflow.OnErrorListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onError(JSONObject jsonObject, BridgeCallback bridgeCallback) {
                if (AndroidInstantRuntime.support($ipChange, "-1301839108")) {
                    $ipChange.ipc$dispatch("-1301839108", new Object[]{this, jsonObject, bridgeCallback});
                    return;
                }
                // Releases the queue when the workflow fails before reaching the disconnect unit.
                handler.sendEmptyMessage(MSG_OPERATION_HANDLED);
            }
        }).onTrigger();
    }

    /**
     * Parks a callback for an asynchronous legacy request: it is appended to the action's FIFO and
     * a delayed timeout carrying the same callback is posted. Whichever arrives first answers it,
     * the callback message or the timeout.
     */
    private void handleH5Bridge(String action, BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-1487846848")) {
            $ipChange.ipc$dispatch("-1487846848", new Object[]{this, action, bridgeCallback});
            return;
        }
        int what = getMessageWhatFromAction(action);
        setH5BridgeContext(action, bridgeCallback);
        // obj is the callback itself, so the matching callback message can cancel exactly this
        // timeout with removeMessages(what, obj).
        Message message = handler.obtainMessage(what, bridgeCallback);
        if (FUNC_NOTIFY_BLE_CHARACTERISTIC_VALUE_CHANGE.equals(action)) {
            handler.sendMessageDelayed(message, MSG_DELAY_TIME_FOR_NOTIFY);
        } else {
            handler.sendMessageDelayed(message, MSG_DELAY_TIME);
        }

    }

    /**
     * Connect variant of handleH5Bridge with a request-controlled wait: 0 or less becomes 10000 ms
     * and values above mMaxTimeout become 15000 ms, so 20000 gives 15000 and 5000 stays 5000.
     */
    private void handleConnection(String action, BridgeCallback bridgeCallback, String deviceId, int timeout) {
        if (AndroidInstantRuntime.support($ipChange, "-1639093679")) {
            $ipChange.ipc$dispatch("-1639093679", new Object[]{this, action, bridgeCallback, deviceId, new Integer(timeout)});
            return;
        }
        int what = getMessageWhatFromAction(action);
        setH5BridgeContext(action, bridgeCallback);
        TimeOutContext timeOutContext = new TimeOutContext(bridgeCallback, deviceId);
        Message message = handler.obtainMessage(what, timeOutContext);
        if (timeout <= 0) {
            timeout = MSG_DELAY_TIME;
        } else if (timeout > mMaxTimeout) {
            timeout = mMaxTimeout;
        }
        handler.sendMessageDelayed(message, timeout);
    }

    /**
     * Maps an action to its timeout code 1 to 5; an unknown action gives 0, which the handler
     * treats as a plain queue advance.
     */
    private int getMessageWhatFromAction(String action) {
        if (AndroidInstantRuntime.support($ipChange, "-1621435784")) {
            return ((Integer) $ipChange.ipc$dispatch("-1621435784", new Object[]{this, action})).intValue();
        }
        int what = MSG_OPERATION_HANDLED;
        if (FUNC_CONNECT_BLE_DEVICE.equals(action)) {
            what = MSG_TIMEOUT_CONNECT_BLE_DEVICE;
        } else if (FUNC_DISCONNECT_BLE_DEVICE.equals(action)) {
            what = MSG_TIMEOUT_DISCONNECT_BLE_DEVICE;
        } else if (FUNC_WRITE_BLE_CHARACTERISTIC_VALUE.equals(action)) {
            what = MSG_TIMEOUT_WRITE_BLE_CHARACTERISTIC;
        } else if (FUNC_READ_BLE_CHARACTERISTIC_VALUE.equals(action)) {
            what = MSG_TIMEOUT_READ_BLE_CHARACTERISTIC;
        } else if (FUNC_NOTIFY_BLE_CHARACTERISTIC_VALUE_CHANGE.equals(action)) {
            what = MSG_TIMEOUT_NOTIFY_BLE_CHARACTERISTIC;
        }
        return what;
    }

    /**
     * Inverse of getMessageWhatFromAction for codes 1 to 5; any other code, including 0 and the
     * callback codes, gives null, which is why callback handling subtracts MSG_SHIFT first.
     */
    private String getActionFromMessage(int messageWhat) {
        if (AndroidInstantRuntime.support($ipChange, "-563082724")) {
            return (String) $ipChange.ipc$dispatch("-563082724", new Object[]{this, new Integer(messageWhat)});
        }
        String action = null;
        switch (messageWhat ) {
            case MSG_TIMEOUT_CONNECT_BLE_DEVICE:
                action = FUNC_CONNECT_BLE_DEVICE;
                break;
            case MSG_TIMEOUT_DISCONNECT_BLE_DEVICE:
                action = FUNC_DISCONNECT_BLE_DEVICE;
                break;
            case MSG_TIMEOUT_WRITE_BLE_CHARACTERISTIC:
                action = FUNC_WRITE_BLE_CHARACTERISTIC_VALUE;
                break;
            case MSG_TIMEOUT_READ_BLE_CHARACTERISTIC:
                action = FUNC_READ_BLE_CHARACTERISTIC_VALUE;
                break;
            case MSG_TIMEOUT_NOTIFY_BLE_CHARACTERISTIC:
                action = FUNC_NOTIFY_BLE_CHARACTERISTIC_VALUE_CHANGE;
                break;
            default:
                break;
        }
        return action;
    }

    /**
     * Appends to the action's list, creating it when the key is missing or mapped to null; the
     * order of appending is the order in which callbacks get answered.
     */
    private void setH5BridgeContext(String action, BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "812609945")) {
            $ipChange.ipc$dispatch("812609945", new Object[]{this, action, bridgeCallback});
            return;
        }
        if (!h5BridgeContextMap.containsKey(action)) {
            List<BridgeCallback> bridgeCallbackList = new ArrayList<>();
            bridgeCallbackList.add(bridgeCallback);
            h5BridgeContextMap.put(action, bridgeCallbackList);
        } else {
            List<BridgeCallback> existBridgeList = h5BridgeContextMap.get(action);
            if (existBridgeList != null) {
                existBridgeList.add(bridgeCallback);
            } else {
                List<BridgeCallback> bridgeCallbackList = new ArrayList<>();
                bridgeCallbackList.add(bridgeCallback);
                h5BridgeContextMap.put(action, bridgeCallbackList);
            }
        }
    }

    /**
     * Called after each handler message that ends an operation. Removes the finished head and
     * starts the next operation if one is waiting.
     */
    private void removeFirstOperationFromList() {
        if (AndroidInstantRuntime.support($ipChange, "-1848538867")) {
            $ipChange.ipc$dispatch("-1848538867", new Object[]{this});
            return;
        }
        if (operationList != null && operationList.size() > 0) {
            operationList.remove(0);
            RuntimeTrace.trace(TAG,  "removeFirstOperationFromList operationList.size=" + operationList.size());
            if (operationList.size() > 0) {
                handleSynchronizedOperation(operationList.get(0));
            }
        }
    }

    /**
     * Drops parked callbacks, pending reads, queued requests and every pending handler message,
     * timeouts included, so no parked call is answered afterwards.
     */
    private void clearOperations() {
        if (AndroidInstantRuntime.support($ipChange, "314660769")) {
            $ipChange.ipc$dispatch("314660769", new Object[]{this});
            return;
        }
        if (h5BridgeContextMap != null) {
            h5BridgeContextMap.clear();
        }
        if (readCharacteristicList != null) {
            readCharacteristicList.clear();
        }
        if (readCharacteristicList != null) {
            operationList.clear();
        }
        // removeCallbacksAndMessages(null) removes every message on this handler, queue-advance
        // messages included.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Writes a {code, message} pair into the response; the array must hold at least two entries.
     */
    private static void setErrorInfo(JSONObject jsonObject, String[] errrorInfo) {
        if (AndroidInstantRuntime.support($ipChange, "-217735733")) {
            $ipChange.ipc$dispatch("-217735733", new Object[]{jsonObject, errrorInfo});
            return;
        }
        jsonObject.put(KEY_ERROR, errrorInfo[0]);
        jsonObject.put(KEY_ERROR_MESSAGE, errrorInfo[1]);
    }

    /**
     * Turns a timeout value into an int. An Integer above 0 is kept, an Integer of 0 or below
     * becomes -1, any other Number is truncated by intValue (3000.9 gives 3000, -5L gives -5), and
     * null or non-numbers give -1.
     */
    private int castInt(Object object) {
        if (AndroidInstantRuntime.support($ipChange, "-1567375239")) {
            return ((Integer) $ipChange.ipc$dispatch("-1567375239", new Object[]{this, object})).intValue();
        }
        int value = INVALID_TIMEOUT;
        if (object == null) {
            return value;
        }
        if (object instanceof Integer) {
            Integer timeout = (Integer) object;
            if (timeout > 0) {
                value = timeout;
            } else {
                value = INVALID_TIMEOUT;
            }
        } else if (object instanceof Number) {
            value = ((Number) object).intValue();
        }
        return value;
    }

    /**
     * Legacy discovering flag, false when bleService is null.
     */
    public boolean isDiscovering() {
        if (AndroidInstantRuntime.support($ipChange, "-286339217")) {
            return ((Boolean) $ipChange.ipc$dispatch("-286339217", new Object[]{this})).booleanValue();
        }
        if (bleService == null) {
            return false;
        }
        return bleService.isDiscovering();
    }

    /**
     * Generic failure response carrying only error code "12".
     */
    private BridgeResponse createErrorBridgeResult(boolean isSupportBLE) {
        if (AndroidInstantRuntime.support($ipChange, "2036909948")) {
            return (BridgeResponse) $ipChange.ipc$dispatch("2036909948", new Object[]{this, new Boolean(isSupportBLE)});
        }
        JSONObject result = new JSONObject();
        result.put(KEY_ERROR, "12");
        return new BridgeResponse(result);
    }

    /**
     * Read on every call, so flipping the switch changes the path for the next call, while
     * requests already queued on the legacy path still finish there.
     */
    private boolean enableNewImpl() {
        if (AndroidInstantRuntime.support($ipChange, "834362273")) {
            return ((Boolean) $ipChange.ipc$dispatch("834362273", new Object[]{this})).booleanValue();
        }
        return FeatureSwitch2.isBluetoothNewImplEnabled();
    }

    /**
     * Reads a comma-separated list of app ids from config. Empty config or an empty app id gives
     * false, the exact text all gives true, and otherwise each trimmed entry is compared exactly:
     * config "a, b" with app id "b" gives true, while "B" gives false.
     */
    private static boolean enableAutoClose(String appid) {
        if (AndroidInstantRuntime.support($ipChange, "-1542843358")) {
            return ((Boolean) $ipChange.ipc$dispatch("-1542843358", new Object[]{appid})).booleanValue();
        }
        boolean result = false;
        String str = FeatureSwitch2.getConfig("general", "fix_230105_ta_ble_auto_close_android", "");
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        if (TextUtils.isEmpty(appid)) {
            return result;
        }
        if (TextUtils.equals(str, "all")) {
            return true;
        }
        try {
            String[] split = str.split(",");
            for (String s : split) {
                if (appid.equals(s.trim())) {
                    result = true;
                    break;
                }
            }
        } catch (Throwable throwable) {
            RuntimeTrace.trace(TAG,  "enableAutoClose ", Log.getStackTraceString(throwable), new Object[0]);
        }
        return result;
    }

    /**
     * Same list format as enableAutoClose but without the empty app id check; a null app id with a
     * list other than all throws inside the loop, and the catch turns that into false.
     */
    private static boolean supportMultiPacket(String appid) {
        if (AndroidInstantRuntime.support($ipChange, "-1430532692")) {
            return ((Boolean) $ipChange.ipc$dispatch("-1430532692", new Object[]{appid})).booleanValue();
        }
        boolean result = false;
        String str = FeatureSwitch2.getConfig("general", "fix_230105_ta_ble_multi_packet_android", "");
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        if (TextUtils.equals(str, "all")) {
            return true;
        }
        try {
            String[] split = str.split(",");
            for (String s : split) {
                if (appid.equals(s.trim())) {
                    result = true;
                    break;
                }
            }
        } catch (Throwable throwable) {
            RuntimeTrace.trace(TAG,  "supportMultiPacket ", Log.getStackTraceString(throwable), new Object[0]);
        }
        return result;
    }

    /**
     * Creates the collections the legacy queue needs and both services, and registers the same
     * listener on each, so events from either implementation reach the page.
     */
    @Override
    public void onInitialized() {
        if (AndroidInstantRuntime.support($ipChange, "1399913989")) {
            $ipChange.ipc$dispatch("1399913989", new Object[]{this});
            return;
        }
        h5BridgeContextMap = new HashMap<>();
        readCharacteristicList = new ArrayList<>();
        operationList = new CopyOnWriteArrayList<>();
        // Both services are created regardless of the feature switch, since enableBluetooth,
        // disableBluetooth and getBLEDeviceStatus always use bleService.
        bleService = new BetterBleServiceImpl();
        bleService.onCreate(AppContextHolder.getInstance().getContext());
        bleService.setBetterBleListener(betterBleListener);

        mBluetoothLeService = new BluetoothLeService();
        mBluetoothLeService.onCreate(AppContextHolder.getInstance().getContext());

        mBluetoothBond = new BluetoothBond(AppContextHolder.getInstance().getContext());
        // Completion events from the new implementation also post callback messages; those answer
        // only callbacks parked by the legacy path, and with none parked the handler returns
        // without popping the queue.
        mBluetoothLeService.setBetterBleListener(betterBleListener);
    }

    /**
     * Destroys both services; the handler and the collections are left as they are.
     */
    @Override
    public void onFinalized() {
        if (AndroidInstantRuntime.support($ipChange, "-2121514861")) {
            $ipChange.ipc$dispatch("-2121514861", new Object[]{this});
            return;
        }
        if (bleService != null) {
            bleService.onDestroy();
        }
        if (mBluetoothLeService != null) {
            mBluetoothLeService.onDestroy();
        }

    }

    /**
     * Ignores a cleared reference. Otherwise binds the App used for render events and pushes its
     * id to whichever services already exist.
     */
    @Override
    public void setNode(WeakReference<App> node) {
        if (AndroidInstantRuntime.support($ipChange, "1101605128")) {
            $ipChange.ipc$dispatch("1101605128", new Object[]{this, node});
            return;
        }
        if (node.get() == null) {
            return;
        }
        mCurrentApp = node.get();
        mCurrentAppId = mCurrentApp.getAppId();
        if (mBluetoothLeService != null) {
            mBluetoothLeService.setAppId(mCurrentAppId);
        }
        if (bleService != null) {
            bleService.setAppId(mCurrentAppId);
        }

    }

    @Override
    public Class<App> getNodeType() {
        if (AndroidInstantRuntime.support($ipChange, "885972085")) {
            return (Class) $ipChange.ipc$dispatch("885972085", new Object[]{this});
        }
        return App.class;
    }

    @Override
    public Permission permit() {
        if (AndroidInstantRuntime.support($ipChange, "-764885748")) {
            return (Permission) $ipChange.ipc$dispatch("-764885748", new Object[]{this});
        }
        return null;
    }


    /**
     * Wraps the callback in a tracing proxy when the named switch is on, otherwise returns it
     * unchanged; callers must answer through the returned object.
     */
    public BridgeCallback createProxy(String api, BridgeCallback bridgeCallback) {
        if (AndroidInstantRuntime.support($ipChange, "-544115050")) {
            return (BridgeCallback) $ipChange.ipc$dispatch("-544115050", new Object[]{this, api, bridgeCallback});
        }
        if(FeatureSwitch2.isSwitchOn("fix_230105_ta_disable_ble_analyse_android")) {
            return new BridgeCallbackProxy(api, bridgeCallback);
        }
        return bridgeCallback;
    }


    /**
     * Runs on every page destroy; with mAutoClose set it closes the legacy adapter, whichever
     * implementation is active.
     */
    @Override
    public void onPageDestroy(Page page) {
        if (AndroidInstantRuntime.support($ipChange, "310243870")) {
            $ipChange.ipc$dispatch("310243870", new Object[]{this, page});
            return;
        }
        if (mAutoClose) {
            bleService.closeBluetoothAdapter();
        }
    }

    /**
     * Handles timeouts, device callback messages and queue-advance messages on the main looper;
     * its final step pops the legacy queue.
     */
    public class TaskHandler extends Handler {
        private static transient IpChange $ipChange;

        public TaskHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (AndroidInstantRuntime.support($ipChange, "-970737969")) {
                $ipChange.ipc$dispatch("-970737969", new Object[]{this, message});
                return;
            }
            super.handleMessage(message);
            // Resolved before the switch so timeout cases can remove their callback from the
            // action's list; for callback codes it is null, and that case recomputes the action.
            String action = getActionFromMessage(message.what);
            switch (message.what) {
                case MSG_TIMEOUT_CONNECT_BLE_DEVICE:
                    // A connect timeout answers the timeout error to the parked call and removes
                    // it from the connect list, so a late connect event cannot answer it again.
                    if (message.obj != null) {
                        TimeOutContext ctx = (TimeOutContext) message.obj;
                        BridgeCallback timeoutBridgeCallback = ctx.bridgeCallback;
                        JSONObject result = new JSONObject();
                        result.put(KEY_ERROR, ErrorResults.ERROR_TIMEOUT[0]);
                        result.put(KEY_ERROR_MESSAGE, ErrorResults.ERROR_TIMEOUT[1]);
                        RuntimeTrace.trace(TAG,  "[handleMessage] timeout action:" + MSG_TIMEOUT_CONNECT_BLE_DEVICE + ", result=" + result);

                        timeoutBridgeCallback.sendBridgeResponse(new BridgeResponse(result));
                        if (!TextUtils.isEmpty(action) && h5BridgeContextMap != null) {
                            List<BridgeCallback> list = h5BridgeContextMap.get(action);
                            if (list != null) {
                                list.remove(timeoutBridgeCallback);
                            }
                        }
                    }
                    break;
                case MSG_TIMEOUT_DISCONNECT_BLE_DEVICE:
                case MSG_TIMEOUT_WRITE_BLE_CHARACTERISTIC:
                case MSG_TIMEOUT_READ_BLE_CHARACTERISTIC:
                    if (message.obj != null) {
                        BridgeCallback timeoutBridgeCallback = (BridgeCallback) message.obj;
                        JSONObject result = new JSONObject();
                        result.put(KEY_ERROR, ErrorResults.ERROR_TIMEOUT[0]);
                        result.put(KEY_ERROR_MESSAGE, ErrorResults.ERROR_TIMEOUT[1]);
                        // A read timeout attaches and removes the oldest recorded characteristic,
                        // the one readData returned for the earliest parked read.
                        if (message.what == MSG_TIMEOUT_READ_BLE_CHARACTERISTIC
                                && readCharacteristicList != null
                                && readCharacteristicList.size() > 0) {
                            result.put(KEY_CHARACTERISTIC, JSON.toJSON(readCharacteristicList.get(0)));
                            readCharacteristicList.remove(0);
                        }
                        timeoutBridgeCallback.sendBridgeResponse(new BridgeResponse(result));
                        if (!TextUtils.isEmpty(action) && h5BridgeContextMap != null) {
                            List<BridgeCallback> list = h5BridgeContextMap.get(action);
                            if (list != null) {
                                list.remove(timeoutBridgeCallback);
                            }
                        }
                        RuntimeTrace.trace(TAG,  "timeout action:" + action);
                    }
                    break;
                // A notify timeout answers with an empty result object and no error code.
                case MSG_TIMEOUT_NOTIFY_BLE_CHARACTERISTIC:
                    if (message.obj != null) {
                        BridgeCallback timeoutBridgeCallback = (BridgeCallback) message.obj;
                        JSONObject result = new JSONObject();
                        timeoutBridgeCallback.sendBridgeResponse(new BridgeResponse(result));
                        RuntimeTrace.trace(TAG,  "notify timeout");
                        if (!TextUtils.isEmpty(action) && h5BridgeContextMap != null) {
                            List<BridgeCallback> list = h5BridgeContextMap.get(action);
                            if (list != null) {
                                list.remove(timeoutBridgeCallback);
                            }
                        }
                    }
                    break;
                case MSG_CALLBACK_READ_BLE_CHARACTERISTIC:
                case MSG_CALLBACK_NOTIFY_BLE_CHARACTERISTIC:
                case MSG_CALLBACK_WRITE_BLE_CHARACTERISTIC:
                case MSG_CALLBACK_CONNECT_BLE_DEVICE:
                case MSG_CALLBACK_DISCONNECT_BLE_DEVICE:
                    // answer the oldest pending bridge call of the related action
                    if (h5BridgeContextMap != null) {
                        // Callback code minus MSG_SHIFT gives the timeout code, so 103 gives 3,
                        // which maps back to the write action.
                        String relativeAction = getActionFromMessage(message.what - MSG_SHIFT);
                        RuntimeTrace.trace(TAG,  "relativeAction:" + relativeAction);
                        List<BridgeCallback> h5BridgeContextList = h5BridgeContextMap.get(relativeAction);

                        if (h5BridgeContextList != null && h5BridgeContextList.size() > 0) {
                            JSONObject result = new JSONObject();
                            // Read answers carry the characteristic from message.obj, and the
                            // oldest recorded pending read is dropped to keep
                            // readCharacteristicList in step with the parked calls.
                            if (message.what == MSG_CALLBACK_READ_BLE_CHARACTERISTIC) {
                                result.put(KEY_CHARACTERISTIC, JSON.toJSON(message.obj));
                                if (readCharacteristicList != null && readCharacteristicList.size() > 0) {
                                    readCharacteristicList.remove(0);
                                }
                            }
                            // The oldest parked call of the action is answered, then removed from
                            // its list.
                            BridgeCallback bridgeCallback = h5BridgeContextList.get(0);
                            bridgeCallback.sendBridgeResponse(new BridgeResponse(result));
                            h5BridgeContextList.remove(0);
                            // removeMessages matches on what and on the identical obj. Only a
                            // timeout posted with this same callback object is cancelled; other
                            // pending timeouts of the action keep running. Connect timeouts carry a
                            // TimeOutContext and only one connect is parked at a time, so they are
                            // cancelled by what alone.
                            if (message.what == MSG_CALLBACK_CONNECT_BLE_DEVICE) {
                                handler.removeMessages(MSG_TIMEOUT_CONNECT_BLE_DEVICE);
                            } else {
                                handler.removeMessages(message.what - MSG_SHIFT, bridgeCallback);
                            }
                        } else {
                            RuntimeTrace.trace(TAG,  "h5BridgeContextList is empty");
                            // no pending call was answered, so the running operation stays at the head
                            return;
                        }
                    }
                    break;
                default:
            }
            // Runs after MSG_OPERATION_HANDLED (0), timeouts, and device callbacks that answered a
            // pending call. Each one drops the head of operationList and starts the next
            // queued legacy operation. Every extra message posted to this handler therefore
            // advances the queue by one more step.
            removeFirstOperationFromList();
        }
    }

    /**
     * Forwards every response to the wrapped callback first, then traces it with the API name as a
     * prefix.
     */
    public class BridgeCallbackProxy implements BridgeCallback {
        private static transient IpChange $ipChange;

        private String api;
        private BridgeCallback target;

        public BridgeCallbackProxy(String api, BridgeCallback target) {
            this.target = target;
            this.api = api;
        }

        @Override
        public void sendBridgeResponse(BridgeResponse response) {
            if (AndroidInstantRuntime.support($ipChange, "-613247554")) {
                $ipChange.ipc$dispatch("-613247554", new Object[]{this, response});
                return;
            }
            target.sendBridgeResponse(response);
            RuntimeTrace.trace(TAG,  api + "sendBridgeResponse " + response.get());
        }

        @Override
        public void sendJSONResponse(JSONObject response, boolean async) {
            if (AndroidInstantRuntime.support($ipChange, "-1790121977")) {
                $ipChange.ipc$dispatch("-1790121977", new Object[]{this, response, new Boolean(async)});
                return;
            }
            target.sendJSONResponse(response, async);
            RuntimeTrace.trace(TAG,  api + "sendJSONResponse " + response);
        }

        @Override
        public void sendJSONResponse(JSONObject response) {
            if (AndroidInstantRuntime.support($ipChange, "-57747347")) {
                $ipChange.ipc$dispatch("-57747347", new Object[]{this, response});
                return;
            }
            target.sendJSONResponse(response);
            RuntimeTrace.trace(TAG,  api + "sendJSONResponse " + response);
        }
    }

}
