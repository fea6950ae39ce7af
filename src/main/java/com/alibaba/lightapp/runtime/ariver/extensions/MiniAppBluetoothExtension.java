/*
 * Routes a mini app's classic Bluetooth socket calls to a BluetoothService when a per-app feature
 * switch is on, and otherwise falls back to the parent BLE bridge extension. openBluetoothAdapter
 * creates and starts the service and attaches mCallback, which turns discovery results, socket
 * state changes, errors and received bytes into events for the active page's render. Each classic
 * action runs as a Workflow: BLEServiceUnit and BLEStateUnit first, then an anonymous unit that
 * calls mBluetoothService and sends its built result to the bridge callback. mBluetoothService
 * stays null until openBluetoothAdapter runs with the switch on, so the classic paths depend on
 * that call coming first. closeBluetoothAdapter and onFinalized destroy the service.
 */
package com.alibaba.lightapp.runtime.ariver.extensions;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.android.dingtalk.common.device.bluetooth.bt.BluetoothDeviceMirror;
import com.alibaba.android.dingtalk.common.device.bluetooth.bt.BluetoothResultBuilder;
import com.alibaba.android.dingtalk.common.device.bluetooth.bt.BluetoothService;
import com.alibaba.android.dingtalk.common.device.bluetooth.bt.BluetoothServiceImpl;
import com.alibaba.android.dingtalk.common.device.bluetooth.bt.api.OnSendMessageListener;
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
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.BLEServiceUnit;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.BLEStateUnit;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.workflow.SimpleWorkflowUnit;
import com.alibaba.lightapp.runtime.ariver.extensions.bluetooth.workflow.Workflow;
import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Collection;
import java.util.List;

import unnamed.BluetoothServiceCallback;
import unnamed.ByteUtils;
import unnamed.FeatureSwitch2;
import unnamed.SocketOptions;

/**
 * Bridge extension that overrides the parent's discovery and adapter actions and adds RFCOMM
 * socket actions. Each overridden action delegates to the parent whenever the switch is off or the
 * caller did not ask for classic devices.
 */
@Keep
public class MiniAppBluetoothExtension extends MiniAppBLEBridgeExtension {
    /**
     * Dispatch hook shared by all instances. When it is set and support() accepts a method's id,
     * that method passes its arguments to ipc$dispatch and returns that result instead of running
     * its own body.
     */
    private static transient IpChange $ipChange;
    /**
     * Tag prefix for every RuntimeTrace entry written by this class and its callbacks.
     */
    public static final String TAG = "Bluetooth#MiniAppBluetoothExtension";
    /**
     * Created only once, on the first openBluetoothAdapter with the switch on, and never reset to
     * null. Later opens reuse the same instance and call onCreate on it again.
     */
    private BluetoothService mBluetoothService;

    /**
     * 该API的功能开关，默认关闭
     */
    private boolean enableBT() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "239937385")) {
            return (Boolean) change.ipc$dispatch("239937385", new Object[]{this});
        }
        // The switch key embeds the app id, so each mini app is enabled separately. The switch is
        // read on every call rather than cached, so a change takes effect on the next action.
        String key = String.format("fix_230105_ta_bluetooth_support_%s_android",getApp().getAppId());
        // Falls back to false when the general group has no value for this key, which keeps the
        // classic paths off.
        boolean isEnable = FeatureSwitch2.getBoolean("general", key, false);
        // Every check is traced with its key and result, so each bridge action writes at least one
        // trace line.
        RuntimeTrace.trace(TAG,"enableBT key=" + key + ", value=" + isEnable);
        return isEnable;
    }


    /**
     * 监听蓝牙设备发现及socket的状态和接收到的数据
     */
    private BluetoothServiceCallback mCallback = new BluetoothServiceCallback() {
        // The anonymous callback has its own dispatch hook, separate from the outer class's field.
        private static transient IpChange $ipChange;

        @Override
        public void onDeviceFound(Collection<BluetoothDeviceMirror> devices) {
            // Called with the service's current device collection. The collection is pushed as an
            // event and is never stored here.
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "-421723807")) {
                change.ipc$dispatch("-421723807", new Object[]{this, devices});
                return;
            }

            JSONObject result = new JSONObject();
            // fastjson converts the device mirrors into a JSON array, so the event payload is
            // {"data":{"devices":[...]}}.
            result.put(Key.DEVICES, JSON.toJSON(devices));

            JSONObject param = new JSONObject();
            param.put("data",result);

            // Events are dropped silently when there is no app or no active page. Nothing is
            // queued for a page that appears later.
            if (!(getApp() == null || getApp().getActivePage() == null)) {
                RuntimeTrace.trace(TAG,"onListening response_param="+result
                        + ",appId=" + getApp().getAppId()
                        + ", scene=onDeviceFound");
                // The event name is a literal here and not a Key constant, and no callback is
                // passed for a reply from the render.
                EngineUtils.sendToRender(getApp().getActivePage().getRender(), "bluetoothDeviceFound", param, null);
            }
        }

        /**
         * 当链接accept socket返回message时回调
         */
        @Override
        public void onMessage(String socketId, byte[] message) {
            // Received socket bytes are forwarded as a BluetoothSocketMessage event tagged with
            // the socket they came from.
            IpChange change = $ipChange;
            if(AndroidInstantRuntime.support(change,"1698573222")){
                change.ipc$dispatch("1698573222",new Object[]{this,socketId,message});
                return;
            }
            JSONObject result = new JSONObject();
            result.put(Key.SOCKET_ID, socketId);
            // Raw bytes are not JSON-safe, so ByteUtils.encode turns them into a string before
            // they go into the data field.
            result.put(Key.DATA, ByteUtils.encode(message));
            JSONObject param = new JSONObject();
            param.put("data", result);
            // Uses the same rule as onDeviceFound: data that arrives while no page is active never
            // reaches the mini app.
            if (getApp() != null && getApp().getActivePage() != null) {
                RuntimeTrace.trace(TAG,"onListening response_param="+result
                        + ",appId=" + getApp().getAppId()
                        + ", scene=onMessage");
                EngineUtils.sendToRender(getApp().getActivePage().getRender(), Key.SOCKET_MESSAGE, param, null);
            }
        }

        /**
         * 作为server时，监听blte客户端连接
         */
        @Override
        public void onListening(String socketId) {
            // Fires when a server-side socket starts waiting for a client. The event carries only
            // the socketId.
            IpChange change = $ipChange;
            if(AndroidInstantRuntime.support(change,"1057735851")){
                change.ipc$dispatch("1057735851",new Object[]{this,socketId});
                return;
            }
            JSONObject result = new JSONObject();
            result.put(Key.SOCKET_ID, socketId);
            JSONObject param = new JSONObject();
            param.put("data", result);
            if (getApp() != null && getApp().getActivePage() != null) {
                RuntimeTrace.trace(TAG,"onListening response_param="+result
                        + ",appId=" + getApp().getAppId()
                        + ", scene=onListening");
                EngineUtils.sendToRender(getApp().getActivePage().getRender(), Key.SOCKET_LISTENING, param, null);
            }
        }

        /**
         * rfcomm 连接error回调
         */
        @Override
        public void onError(String socketId, BluetoothResultBuilder.ErrorInfo error) {
            // Reports a socket failure as a BluetoothSocketError event with the code, the text and
            // the socketId.
            IpChange change = $ipChange;
            if(AndroidInstantRuntime.support(change,"1134958886")){
                change.ipc$dispatch("1134958886",new Object[]{this,socketId,error});
                return;
            }
            JSONObject result = new JSONObject();
            // Here reason carries the error code and message its text. error is dereferenced
            // without a check, so it must not be null.
            result.put(Key.REASON, error.code);
            result.put(Key.MESSAGE, error.message);
            result.put(Key.SOCKET_ID, socketId);
            JSONObject param = new JSONObject();
            param.put("data", result);
            // As in the other callbacks, the error is neither traced nor delivered when no page is
            // active.
            if (getApp() != null && getApp().getActivePage() != null) {
                RuntimeTrace.trace(TAG,"BluetoothSocketCallback onError response_param="+result
                        + ",appId=" + getApp().getAppId()
                        + ", scene=onError");
                EngineUtils.sendToRender(getApp().getActivePage().getRender(), Key.SOCKET_ERROR, param, null);
            }
        }

        /**
         * 当连接的状态改变时
         * @param open socket是open或者 close
         * @param error 关闭时返回的原因
         */
        @Override
        public void onSocketStateChanged(String socketId, boolean open, BluetoothResultBuilder.ErrorInfo error) {
            // Turns one boolean state change into either an open event or a close event for the
            // socket.
            IpChange change = $ipChange;
            if(AndroidInstantRuntime.support(change,"-1615229158")){
                change.ipc$dispatch("-1615229158",new Object[]{this,socketId,open,error});
                return;
            }
            JSONObject result = new JSONObject();
            result.put(Key.SOCKET_ID, socketId);
            // Reason and status are attached only on close and only when error is set, so an open
            // event carries just socketId. Here reason holds the message text and status the code,
            // which is the reverse of the reason field in onError. The boolean alone picks the
            // event: true sends SOCKET_OPEN, false sends SOCKET_CLOSE.
            if (!open && error != null) {
                result.put(Key.REASON, error.message);
                result.put(Key.STATUS, error.code);
            }
            JSONObject param = new JSONObject();
            param.put("data", result);
            // The event name is chosen inside the page check, so nothing is traced for a state
            // change that cannot be delivered.
            if (getApp() != null && getApp().getActivePage() != null) {
                String iEvent = open ? Key.SOCKET_OPEN : Key.SOCKET_CLOSE;
                RuntimeTrace.trace(TAG,"onSocketStateChanged response_param="+result
                        + ",appId=" + getApp().getAppId()
                        + ", scene=" + iEvent);
                EngineUtils.sendToRender(getApp().getActivePage().getRender(), iEvent, param, null);
            }
        }
    };

    /**
     * Runs on the UI thread. With the switch on it prepares the classic service before the parent
     * opens the adapter, so both paths can be used afterwards.
     */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    @Override
    public BridgeResponse openBluetoothAdapter(
            @BindingParam("autoClose") boolean autoClose, @BindingApiContext ApiContext api) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1109732714")) {
            return (BridgeResponse) change.ipc$dispatch("1109732714", new Object[]{this, autoClose, api});
        }
        // With the switch off the service is never created, and this action behaves exactly like
        // the parent's.
        if (!enableBT()){
            return super.openBluetoothAdapter(autoClose, api);
        }

        if (mBluetoothService == null) {
            mBluetoothService = new BluetoothServiceImpl();
        }
        // onCreate runs on every open, including repeated opens of an existing instance, and
        // receives the app context from the API context.
        mBluetoothService.onCreate(api.getAppContext());
        // The callback is attached after onCreate on each open, so every event the service raises
        // from then on goes through mCallback.
        mBluetoothService.setBluetoothCallback(mCallback);
        // The parent still opens the adapter for BLE, and its response is the one returned to the
        // mini app.
        return super.openBluetoothAdapter(autoClose, api);
    }

    @AutoCallback
    @Override
    @ThreadType(ExecutorType.UI)
    @ActionFilter
    public BridgeResponse closeBluetoothAdapter() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1498345497")) {
            return (BridgeResponse) change.ipc$dispatch("-1498345497", new Object[]{this});
        }
        // The service is destroyed only if the switch is still on and an instance exists. The
        // field keeps the destroyed instance, which the next open restarts.
        if (enableBT() && mBluetoothService != null){
            mBluetoothService.onDestroy();
        }
        // Whatever happened above, the caller gets the parent's close response.
        return super.closeBluetoothAdapter();
    }

    /**
     * Discovery entry point shared by BLE and classic scanning. The includeClassic flag together
     * with the switch selects which implementation runs.
     */
    @Override
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void startBluetoothDevicesDiscovery(@BindingCallback BridgeCallback callback,
                                               @BindingParam("includeClassic") boolean includeClassic,
                                               @BindingParam("services") String services,
                                               @BindingParam("allowDuplicatesKey") boolean allow_duplicates_key,
                                               @BindingParam("interval") int interval,
                                               @BindingParam("deviceNames") String[] deviceNames,
                                               @BindingParam("deviceIds") String[] deviceIds,
                                               @BindingApiContext ApiContext apiContext) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1823611315")) {
            change.ipc$dispatch("1823611315", new Object[]{this, callback, includeClassic, services, allow_duplicates_key, interval, deviceNames, deviceIds, apiContext});
            return;
        }
        // Example: includeClassic=false with the switch on still goes to the parent BLE scan. Only
        // includeClassic=true with the switch on reaches the classic workflow.
        if (!enableBT() || !includeClassic) {
            super.startBluetoothDevicesDiscovery(callback, includeClassic, services, allow_duplicates_key, interval, deviceNames, deviceIds, apiContext);
            return;
        }

        // On the classic path only allowDuplicatesKey and interval reach the service. The
        // services, deviceNames and deviceIds filters are ignored. The two units run before the
        // final step, so that step is reached only after they pass.
        Workflow.create(callback)
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject api, BridgeCallback prev) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"-1859934918")){
                            ipChange.ipc$dispatch("-1859934918",new Object[]{this,api,prev});
                            return;
                        }
                        // Found devices come later through mCallback.onDeviceFound. This reply
                        // only reports whether the scan started.
                        prev.sendJSONResponse(mBluetoothService.startBluetoothDevicesDiscovery(allow_duplicates_key, interval).build());
                    }
                })
                .onTrigger();
    }

    @Override
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void stopBluetoothDevicesDiscovery(
            @BindingParam("includeClassic") boolean includeClassic,
            @BindingCallback BridgeCallback callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "108261049")) {
            change.ipc$dispatch("108261049", new Object[]{this, includeClassic, callback});
            return;
        }
        // Uses the same selection rule as startBluetoothDevicesDiscovery, so a scan started with
        // includeClassic=true must be stopped with includeClassic=true.
        if (!enableBT() || !includeClassic) {
            super.stopBluetoothDevicesDiscovery(includeClassic, callback);
            return;
        }

        Workflow.create(callback)
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject api, BridgeCallback prev) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"1611350907")){
                            ipChange.ipc$dispatch("1611350907",new Object[]{this,api,prev});
                            return;
                        }
                        // The reply is whatever the service's stop result builds into JSON.
                        prev.sendJSONResponse(mBluetoothService.stopBluetoothDevicesDiscovery().build());
                    }
                })
                .onTrigger();
    }

    @Override
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void getBluetoothDevices(@BindingParam("includeClassic") boolean includeClassic,
                                    @BindingCallback BridgeCallback callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1811691315")) {
            change.ipc$dispatch("1811691315", new Object[]{this, includeClassic, callback});
            return;
        }
        // Without the switch or the includeClassic flag, the parent returns its BLE device list.
        if (!enableBT() || !includeClassic) {
            super.getBluetoothDevices(includeClassic, callback);
            return;
        }

        Workflow.create(callback)
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject api, BridgeCallback prev) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "787669436")) {
                            ipChange.ipc$dispatch("787669436", new Object[]{this, api, prev});
                            return;
                        }
                        // Reads the service's current device collection, which is the same set
                        // that onDeviceFound pushes as events.
                        Collection<BluetoothDeviceMirror> devices = mBluetoothService.getBluetoothDevices();
                        // When the service returns null, the request JSON is sent back without a
                        // devices field rather than with an empty list.
                        if (devices != null) {
                            api.put(Key.DEVICES, JSON.toJSON(devices));
                        }
                        // The response reuses the incoming request object, so the caller's own
                        // fields are echoed back next to devices.
                        prev.sendJSONResponse(api);
                    }
                })
                .onTrigger();
    }

    @Override
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void getConnectedBluetoothDevices(@BindingParam("includeClassic") boolean includeClassic,
                                             @BindingCallback BridgeCallback callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "499023360")) {
            change.ipc$dispatch("499023360", new Object[]{this, includeClassic, callback});
            return;
        }
        // Uses the same selection rule as getBluetoothDevices.
        if (!enableBT() || !includeClassic) {
            super.getConnectedBluetoothDevices(includeClassic, callback);
            return;
        }

        Workflow.create(callback)
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject api, BridgeCallback prev) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"964229377")){
                            ipChange.ipc$dispatch("964229377",new Object[]{this,api,prev});
                            return;
                        }
                        // Lists the devices that currently have a connection. As in
                        // getBluetoothDevices, a null result leaves devices out.
                        List<BluetoothDeviceMirror> devices = mBluetoothService.getConnectedDevices();
                        if (devices != null) {
                            api.put(Key.DEVICES, JSON.toJSON(devices));
                        }
                        prev.sendJSONResponse(api);
                    }
                })
                .onTrigger();
    }

    @Override
    public boolean isDiscovering() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-180583611")) {
            return (Boolean) change.ipc$dispatch("-180583611", new Object[]{this});
        }
        return enableBT() ? mBluetoothService.isDiscovery() : super.isDiscovering();
    }

    /**
     * Runs on an IO thread and is not gated by the switch. It relies on BLEServiceUnit,
     * BLEStateUnit and the null check below instead.
     */
    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void writeBluetoothSocketValue(
            @BindingApiContext final ApiContext api,
            @BindingRequest JSONObject json,
            @BindingCallback final BridgeCallback callback,
            @BindingParam("data") final byte[] data,
            @BindingParam("socketId") final String socketId) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1088915685")) {
            change.ipc$dispatch("-1088915685", new Object[]{this, api, json, callback, data, socketId});
            return;
        }
        // Example: data of length 0, or a socketId of "" or null, gets INVALID_PARAM at once and
        // no workflow is started.
        if (data == null || data.length == 0 || TextUtils.isEmpty(socketId)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        // The app id, the raw request and the action name are passed to the workflow's analyse
        // step before any unit runs.
        Workflow.create(callback)
                .analyse(api.getAppId(), json, "writeBluetoothSocketValue")
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject json, final BridgeCallback prev) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"-859693506")){
                            ipChange.ipc$dispatch("-859693506",new Object[]{this,json,prev});
                            return;
                        }
                        // Returns UNKNOWN_ERROR when openBluetoothAdapter never created the
                        // service.
                        if (mBluetoothService == null) {
                            prev.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
                            return;
                        }
                        // The write completes asynchronously. The bridge reply is sent from the
                        // listener, so the request stays open until the service reports back.
                        mBluetoothService.write(socketId, data, new OnSendMessageListener() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void onSendMessage(String socketId, boolean success, BluetoothResultBuilder response) {
                                IpChange ipChange = $ipChange;
                                if(AndroidInstantRuntime.support(ipChange,"1179959974")){
                                    ipChange.ipc$dispatch("1179959974",new Object[]{this,socketId,success,response});
                                    return;
                                }
                                // The success flag is not read. The reply is whatever the
                                // service's response builder produces, on success or failure.
                                prev.sendJSONResponse(response.build());
                            }
                        });
                    }
                })
                .onTrigger();
    }

    /**
     * Creates a socket description on the service. Connecting it is a separate call,
     * connectBluetoothSocket, which takes the same socketId.
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void createBluetoothSocket(
            @BindingApiContext ApiContext api,
            @BindingRequest JSONObject json,
            @BindingCallback final BridgeCallback callback,
            @BindingParam(value = "type", stringDefault = "rfcomm") String type,
            @BindingParam("socketId") final String socketId,
            @BindingParam("deviceId") final String deviceId,
            @BindingParam(value = {"port", "channel"}, intDefault = -1) int port,
            @BindingParam(value = Key.AUTH) boolean auth,
            @BindingParam(value = Key.ENCRYPT) boolean encrypt,
            @BindingParam(value = Key.UUID) String uuid) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "340372975")) {
            change.ipc$dispatch("340372975",
                    new Object[]{this, api, json, callback, type, socketId, deviceId, port, auth, encrypt, uuid});
            return;
        }
        // Unlike the discovery actions, this action has no parent fallback: with the switch off
        // the caller gets UNKNOWN_ERROR.
        if (!enableBT()){
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }

        // checkBluetoothAddress accepts only the upper-case colon form. "00:11:22:AA:BB:CC"
        // passes, while the same address in lower case fails with INVALID_PARAM. socketId is not
        // checked here.
        if (TextUtils.isEmpty(type) || !BluetoothAdapter.checkBluetoothAddress(deviceId)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        // The options are built before the workflow and captured as final, so the final unit uses
        // the values from this request. uuid may be null when it is not supplied.
        final SocketOptions option = SocketOptions.Builder.create()
                .setType(type)
                .setAuth(auth)
                .setPort(port)
                .setUuid(uuid)
                .setEncrypt(encrypt)
                .build();

        Workflow.create(callback)
                .analyse(api.getAppId(), json, "createBluetoothSocket")
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject json, BridgeCallback prev) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"-36012035")){
                            ipChange.ipc$dispatch("-36012035",new Object[]{this,json,prev});
                            return;
                        }
                        // The service stores the socket under the caller's socketId for the
                        // deviceId, and its built result is the reply.
                        prev.sendJSONResponse(mBluetoothService.createBluetoothSocket(deviceId, socketId, option).build());
                    }
                })
                .onTrigger();
    }

    /**
     * Runs on an IO thread and, like writeBluetoothSocketValue, is not gated by the switch.
     */
    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void closeBluetoothSocket(
            @BindingApiContext ApiContext api,
            @BindingRequest JSONObject json,
            @BindingCallback final BridgeCallback callback,
            @BindingParam("socketId") final String socketId) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1709687132")) {
            change.ipc$dispatch("-1709687132", new Object[]{this, api, json, callback, socketId});
            return;
        }
        // An empty or null socketId is rejected before the workflow starts.
        if (TextUtils.isEmpty(socketId)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        Workflow.create(callback)
                .analyse(api.getAppId(), json, "closeBluetoothSocket")
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject json, BridgeCallback prev) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"-1683374977")){
                            ipChange.ipc$dispatch("-1683374977",new Object[]{this,json,prev});
                            return;
                        }
                        // Returns UNKNOWN_ERROR when openBluetoothAdapter never created the
                        // service, the same guard as writeBluetoothSocketValue.
                        if (mBluetoothService == null) {
                            prev.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
                            return;
                        }
                        // The close result is the reply. Any resulting state change reaches the
                        // page separately through onSocketStateChanged.
                        prev.sendJSONResponse(mBluetoothService.closeBluetoothSocket(socketId).build());
                    }
                })
                .onTrigger();
    }

    /**
     * Opens the connection for a socket registered earlier by createBluetoothSocket under the same
     * socketId.
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void connectBluetoothSocket(
            @BindingApiContext ApiContext api,
            @BindingRequest JSONObject json,
            @BindingCallback final BridgeCallback callback,
            @BindingParam("socketId") final String socketId) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-479481422")) {
            change.ipc$dispatch("-479481422", new Object[]{this, api, json, callback, socketId});
            return;
        }
        // The switch check comes before the parameter check, so with the switch off even a bad
        // socketId gets UNKNOWN_ERROR.
        if (!enableBT()){
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }

        if (TextUtils.isEmpty(socketId)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        Workflow.create(callback)
                .analyse(api.getAppId(), json, "connectBluetoothSocket")
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProcess(JSONObject json, BridgeCallback prev) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"1787910848")){
                            ipChange.ipc$dispatch("1787910848",new Object[]{this,json,prev});
                            return;
                        }
                        // The reply only reports how the connect request went. The open or close
                        // outcome arrives as a BluetoothSocketOpen or BluetoothSocketClose event.
                        prev.sendJSONResponse(mBluetoothService.connect(socketId).build());
                    }
                })
                .onTrigger();
    }

    @Override
    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void getBluetoothPairs(@BindingApiContext ApiContext api, @BindingCallback BridgeCallback callback) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"616317100")){
            change.ipc$dispatch("616317100",new Object[]{this,api,callback});
            return;
        }
        super.getBluetoothPairs(api, callback);
    }

    @Override
    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void makeBluetoothPair(@BindingApiContext ApiContext api, @BindingRequest JSONObject json, @BindingParam(value = Key.DEVICE_ID) String deviceId, @BindingParam(value = Key.PIN) byte[] pin, @BindingParam(value = Key.TIMEOUT,intDefault = 20) int timeout, @BindingCallback BridgeCallback callback) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"1024254865")){
            change.ipc$dispatch("1024254865",new Object[]{this,api,json,deviceId,pin,timeout,callback});
            return;
        }
        super.makeBluetoothPair(api, json, deviceId, pin, timeout, callback);
    }

    @Override
    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void cancelBluetoothPair(@BindingApiContext ApiContext api, @BindingRequest JSONObject json, @BindingParam(value = Key.DEVICE_ID) String deviceId, @BindingCallback BridgeCallback callback) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"-2085390945")){
            change.ipc$dispatch("-2085390945",new Object[]{this,api,json,deviceId,callback});
            return;
        }
        super.cancelBluetoothPair(api, json, deviceId, callback);
    }

    @Override
    public void onFinalized() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-499060247")) {
            change.ipc$dispatch("-499060247", new Object[]{this});
            return;
        }
        super.onFinalized();

        // The switch is read again here, so whether the service is destroyed depends on its value
        // at teardown, not at open time.
        if (enableBT() && mBluetoothService != null){
            mBluetoothService.onDestroy();
        }
    }

    /**
     * Shared names for request parameters, response fields and render event names. The bridge
     * methods and mCallback use them so that both sides agree on the JSON shape.
     */
    public static class Key {
        /*---------------------------入参key---------------------------*/
        //蓝牙类型，默认rfcomm
        public static final String TYPE = "type";
        //socketID
        public static final String SOCKET_ID = "socketId";
        //蓝牙MAC地址
        public static final String DEVICE_ID = "deviceId";
        //端口号
        public static final String PORT = "port";
        /**
         * Second request name for the port. createBluetoothSocket reads its port from either port
         * or channel.
         */
        public static final String CHANNEL = "channel";
        //是否需要授权
        public static final String AUTH = "auth";
        //是否加密
        public static final String ENCRYPT = "encrypt";
        //UUID
        public static final String UUID = "uuid";
        //待写入的数据
        public static final String DATA = "data";
        //配对信息
        public static final String PIN = "pin";
        //配对超时时间
        public static final String TIMEOUT = "timeout";

        /*---------------------------回调key---------------------------*/
        //发现新设备时，回传设备列表
        public static final String DEVICES = "devices";
        //创建/连接失败原因
        public static final String REASON = "reason";
        //状态码
        public static final String STATUS = "status";
        //socket的错误信息
        public static final String MESSAGE = "message";

        /*---------------------------回调event---------------------------*/
        // event，当socket连接上时会回调
        public static final String SOCKET_OPEN = "BluetoothSocketOpen";
        //socket出错时的回调，reason为出错原因
        public static final String SOCKET_ERROR = "BluetoothSocketError";
        //socket关闭时的回调，回传socketId，reason和status为关闭原因
        public static final String SOCKET_CLOSE = "BluetoothSocketClose";
        //收到数据时的回调，返回数据data
        public static final String SOCKET_MESSAGE = "BluetoothSocketMessage";
        //处于侦听状态
        public static final String SOCKET_LISTENING = "BluetoothSocketListening";

    }
}
