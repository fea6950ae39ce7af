/*
 * Implements the callback a non-main process uses to read shared state from the main process and
 * to report events to it, mostly through calls to the main process's content provider. Most public
 * overrides first check the IpChange hook and then delegate to a private helper. That helper
 * issues ContentResolver.call on MainInfoProvider.CONTENT_URI with a method name, an argument
 * string and extras from MultiProcessHelper.buildCallExtras, then reads one key from the returned
 * Bundle. Each helper catches every Throwable, logs it and falls back to null, zero or the
 * caller's default, so callers see an empty result rather than an exception. The only per-instance
 * state is the context captured at construction. onIpcProvided handles a failed IPC setup by
 * either resetting the process mode and exiting or reporting the main process as unavailable.
 */
package com.selrovel.protocol.multiprocess;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.protocol.android.log.StatisticsWorker;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.ipc.IProcessCallback;
import com.selrovel.protocol.ipc.MessageTools;
import com.selrovel.protocol.multiprocess.provider.MainInfoProvider;
import com.selrovel.protocol.multiprocess.provider.MapHolder;
import com.selrovel.protocol.multiprocess.service.ServiceController;
import com.selrovel.protocol.util.StringUtils;

import java.util.List;
import java.util.Map;

public class MultiProcessCallback implements IProcessCallback {
    /**
     * Shared by all instances. When AndroidInstantRuntime.support reports that it handles a
     * method's key, that method passes its arguments to ipc$dispatch and returns that result in
     * place of running its own body.
     */
    private static transient IpChange $ipChange;
    /**
     * Holds the application context rather than the one passed in. It stays null when the
     * constructor receives null; provider-backed methods then skip the call and return their
     * fallback.
     */
    private Context context;

    public MultiProcessCallback(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void startProcess(boolean fromIpcService) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2142359363")) {
            ipChange.ipc$dispatch("-2142359363", new Object[]{this, Boolean.valueOf(fromIpcService)});
        } else if (fromIpcService) {
            ServiceController.getInstance(this.context).startWithIpc();
        } else {
            ServiceController.getInstance(this.context).startWithoutIpc();
        }
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public boolean onTokenInvalid(int errCode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1685337536")) {
            return ((Boolean) ipChange.ipc$dispatch("-1685337536", new Object[]{this, Integer.valueOf(errCode)})).booleanValue();
        } else if (handleTokenInvalid(errCode) <= 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public int getXpnFlag(int reqType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1554853566")) {
            return ((Integer) ipChange.ipc$dispatch("1554853566", new Object[]{this, Integer.valueOf(reqType)})).intValue();
        }
        // reqType doubles as the fallback value: if the provider is unreachable or omits xpn_flag,
        // the same number comes back, e.g. reqType 3 yields 3.
        return fetchXpnFlag(reqType);
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public Map<String, String> cacheHeaders(int reqType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2068076456")) {
            return (Map) ipChange.ipc$dispatch("-2068076456", new Object[]{this, Integer.valueOf(reqType)});
        }
        // Returns null when the provider gives no MapHolder or the call fails, so callers must
        // handle a null map.
        return fetchCacheHeaders(reqType);
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public Map<String, String> getAuthHeaders() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1140268209")) {
            return (Map) ipChange.ipc$dispatch("1140268209", new Object[]{this});
        }
        return fetchAuthHeaders();
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public long getMainOrgId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1356289928")) {
            return ((Long) ipChange.ipc$dispatch("1356289928", new Object[]{this})).longValue();
        }
        // A result of 0 means either failure or a stored 0; the two cannot be told apart here.
        return fetchMainOrgId();
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public void onReceiveResponse(Response response) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-294525616")) {
            ipChange.ipc$dispatch("-294525616", new Object[]{this, response});
        } else if (response != null) {
            // The id is read once so that every forwarded bundle is tagged with the same message
            // id.
            String id = response.getId();
            // The response is converted into bundles. sendDataBundles drives the lambda, which
            // hands each delivery to forwardResponse with the captured id; the action and started
            // values it supplies are not used there.
            List<Bundle> bundles = MessageTools.message2Bundles(response);
            try {
                MessageTools.sendDataBundles(id, bundles,
                        (action, bundle, started) -> forwardResponse(id, action, bundle, started));
            } catch (RemoteException e) {
                // Only a RemoteException from sendDataBundles lands here; deliverResponse catches
                // and logs its own failures, so those never reach this catch.
                TraceLogger.e("On receive response exp", e);
            }
        }
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public boolean onTokenRequired(int reqType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1483986842")) {
            return ((Boolean) ipChange.ipc$dispatch("1483986842", new Object[]{this, Integer.valueOf(reqType)})).booleanValue();
        } else if (handleTokenRequired(reqType) <= 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public boolean onNetChanged(int type, Bundle netInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "996804707")) {
            return ((Boolean) ipChange.ipc$dispatch("996804707", new Object[]{this, Integer.valueOf(type), netInfo})).booleanValue();
        } else if (handleNetChanged(type, netInfo) <= 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public byte[] getAuthSyncContextInfo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-82187843")) {
            return (byte[]) ipChange.ipc$dispatch("-82187843", new Object[]{this});
        }
        // Returns null when the provider is unreachable or has no auth_context bytes.
        return fetchAuthSyncContext();
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public Map<String, String> getExtras() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-114994942")) {
            return (Map) ipChange.ipc$dispatch("-114994942", new Object[]{this});
        }
        return fetchExtras();
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public boolean onGaeaSdkReset() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-354128386")) {
            return ((Boolean) ipChange.ipc$dispatch("-354128386", new Object[]{this})).booleanValue();
        }
        // Declared outside the try so the finally block can release whatever was acquired.
        ContentProviderClient client = null;
        try {
            if (this.context == null) {
                return false;
            }
            android.content.ContentResolver localResolver = this.context.getContentResolver();
            // Only forward the reset when the main process provider is reachable
            client = localResolver.acquireUnstableContentProviderClient(MainInfoProvider.CONTENT_URI);
            // A null client means no provider answered the URI, so the reset is not sent and the
            // caller gets false.
            if (client == null) {
                TraceLogger.i("Get client is null for onGaeaSdkReset");
                return false;
            }
            // The call goes through the resolver, not the acquired client; the client serves only
            // as the reachability check. True is returned whatever bundle comes back.
            ContentResolver.call(localResolver, MainInfoProvider.CONTENT_URI, "onGaeaSdkReset", "", MultiProcessHelper.buildCallExtras(this.context, (Bundle) null));
            return true;
        } catch (Throwable e) {
            TraceLogger.e("Gaea sdk reset exp", e);
            return false;
        } finally {
            // Release failures are swallowed so they cannot replace the value already chosen by
            // the try or catch block.
            if (client != null) {
                try {
                    client.release();
                } catch (Exception e) {
                }
            }
        }
    }

    private byte[] fetchAuthSyncContext() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "38763129")) {
            return (byte[]) ipChange.ipc$dispatch("38763129", new Object[]{this});
        }
        try {
            if (this.context != null) {
                // No argument string is needed; only the standard call extras are sent.
                Bundle bundle = ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "get_auth_context", "", MultiProcessHelper.buildCallExtras(this.context, (Bundle) null));
                if (bundle != null) {
                    // Returns null if the bundle lacks the auth_context key.
                    return bundle.getByteArray("auth_context");
                }
            }
            return null;
        } catch (Throwable t) {
            TraceLogger.e("Get auth sync context exp", t);
            return null;
        }
    }

    /**
     * Adapter matching the sendDataBundles callback shape; it drops action and started and
     * delivers only the id and bundle.
     */
    private void forwardResponse(String messageId, String action, Bundle bundle, boolean started) throws RemoteException {
        deliverResponse(messageId, bundle);
    }

    private Map<String, String> fetchExtras() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "667416632")) {
            return (Map) ipChange.ipc$dispatch("667416632", new Object[]{this});
        }
        try {
            if (this.context != null) {
                Bundle bundle = ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "get_extras", "", MultiProcessHelper.buildCallExtras(this.context, (Bundle) null));
                if (bundle != null) {
                    // The value must be a MapHolder. Any other type throws ClassCastException,
                    // which the catch turns into a logged null.
                    MapHolder holder = (MapHolder) bundle.getSerializable("extras");
                    if (holder != null) {
                        return holder.getMap();
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            TraceLogger.e("Get extras exp", t);
            return null;
        }
    }

    private long fetchMainOrgId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-414332010")) {
            return ((Long) ipChange.ipc$dispatch("-414332010", new Object[]{this})).longValue();
        }
        try {
            if (this.context != null) {
                Bundle bundle = ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "get_org_id", "", MultiProcessHelper.buildCallExtras(this.context, (Bundle) null));
                if (bundle != null) {
                    // A bundle without org_id yields 0, the same as a failed call.
                    return bundle.getLong("org_id", 0);
                }
            }
            return 0;
        } catch (Throwable t) {
            TraceLogger.e("Get main org id exp", t);
            return 0;
        }
    }

    /**
     * The parameter receives reqType from getXpnFlag but is not sent to the provider (the argument
     * string is empty). It is used only as the fallback and as the default for a missing xpn_flag
     * key.
     */
    private int fetchXpnFlag(int defValue) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "38792338")) {
            return ((Integer) ipChange.ipc$dispatch("38792338", new Object[]{this, Integer.valueOf(defValue)})).intValue();
        }
        try {
            if (this.context != null) {
                Bundle bundle = ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "get_xpn_flag", "", MultiProcessHelper.buildCallExtras(this.context, (Bundle) null));
                if (bundle != null) {
                    return bundle.getInt("xpn_flag", defValue);
                }
            }
            return defValue;
        } catch (Throwable t) {
            TraceLogger.e("Get xpn flag exp", t);
            return defValue;
        }
    }

    private Map<String, String> fetchCacheHeaders(int reqType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "156342995")) {
            return (Map) ipChange.ipc$dispatch("156342995", new Object[]{this, Integer.valueOf(reqType)});
        }
        try {
            if (this.context != null) {
                // Unlike the xpn flag lookup, reqType is sent as the decimal argument string, so
                // the provider can choose headers per request type.
                Bundle bundle = ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "cache_headers", String.valueOf(reqType), MultiProcessHelper.buildCallExtras(this.context, (Bundle) null));
                if (bundle != null) {
                    MapHolder holder = (MapHolder) bundle.getSerializable("cache_headers");
                    if (holder != null) {
                        return holder.getMap();
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            TraceLogger.e("Cache headers exp", t);
            return null;
        }
    }

    private Map<String, String> fetchAuthHeaders() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1633405958")) {
            return (Map) ipChange.ipc$dispatch("-1633405958", new Object[]{this});
        }
        try {
            if (this.context != null) {
                Bundle bundle = ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "get_auth_headers", "", MultiProcessHelper.buildCallExtras(this.context, (Bundle) null));
                if (bundle != null) {
                    MapHolder holder = (MapHolder) bundle.getSerializable("auth_headers");
                    if (holder != null) {
                        return holder.getMap();
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            TraceLogger.e("Get auth headers exp", t);
            return null;
        }
    }

    /**
     * Receives errCode from onTokenInvalid and sends it as the decimal argument string. The
     * reply's m_pid, defaulting to 0, is what the caller tests for being positive.
     */
    private int handleTokenInvalid(int pid) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "39715859")) {
            return ((Integer) ipChange.ipc$dispatch("39715859", new Object[]{this, Integer.valueOf(pid)})).intValue();
        }
        try {
            if (this.context != null) {
                Bundle bundle = ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "onTokenInvalid", String.valueOf(pid), MultiProcessHelper.buildCallExtras(this.context, (Bundle) null));
                if (bundle != null) {
                    return bundle.getInt("m_pid", 0);
                }
            }
            return 0;
        } catch (Throwable t) {
            TraceLogger.e("OnTokenInvalid exp", t);
            return 0;
        }
    }

    /**
     * Receives reqType from onTokenRequired and sends it as the decimal argument string; the
     * reply's m_pid, default 0, decides success.
     */
    private int handleTokenRequired(int pid) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "40639380")) {
            return ((Integer) ipChange.ipc$dispatch("40639380", new Object[]{this, Integer.valueOf(pid)})).intValue();
        }
        try {
            if (this.context != null) {
                Bundle bundle = ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "onTokenRequired", String.valueOf(pid), MultiProcessHelper.buildCallExtras(this.context, (Bundle) null));
                if (bundle != null) {
                    return bundle.getInt("m_pid", 0);
                }
            }
            return 0;
        } catch (Throwable t) {
            TraceLogger.e("OnTokenRequired exp", t);
            return 0;
        }
    }

    /**
     * Receives the change type from onNetChanged as the argument string; the reply's m_pid,
     * default 0, decides success.
     */
    private int handleNetChanged(int pid, Bundle netInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1734963479")) {
            return ((Integer) ipChange.ipc$dispatch("-1734963479", new Object[]{this, Integer.valueOf(pid), netInfo})).intValue();
        }
        try {
            if (this.context != null) {
                // A fresh Bundle carries netInfo under "info" and is handed to buildCallExtras as
                // the extra data; a null netInfo is still put under that key.
                Bundle infoParam = new Bundle();
                infoParam.putBundle("info", netInfo);
                Bundle bundle = ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "onNetChanged", String.valueOf(pid), MultiProcessHelper.buildCallExtras(this.context, infoParam));
                if (bundle != null) {
                    return bundle.getInt("m_pid", 0);
                }
            }
            return 0;
        } catch (Throwable t) {
            TraceLogger.e("OnNetChange exp", t);
            return 0;
        }
    }

    /**
     * Delivery is one-way: the provider's reply is ignored, and with a null context the bundle is
     * silently dropped.
     */
    private void deliverResponse(String messageId, Bundle data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1917684891")) {
            ipChange.ipc$dispatch("-1917684891", new Object[]{this, messageId, data});
            return;
        }
        try {
            if (this.context != null) {
                // The message id goes as the argument string so the provider can match chunks to
                // one response.
                ContentResolver.call(this.context.getContentResolver(), MainInfoProvider.CONTENT_URI, "receive_response", messageId, MultiProcessHelper.buildCallExtras(this.context, data));
            }
        } catch (Throwable t) {
            TraceLogger.e("On receive response exp", t);
        }
    }

    @Override // com.selrovel.protocol.ipc.IProcessCallback
    public void onIpcProvided(String provideAction, boolean success) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1773174204")) {
            ipChange.ipc$dispatch("-1773174204", new Object[]{this, provideAction, Boolean.valueOf(success)});
        } else if (!success && !IPCShareProxy.isMainProcess()) {
            // Builds the statistics key from "ipcProvided", "_" and provideAction through
            // StringUtils.getAppendString.
            String action = StringUtils.getAppendString("ipcProvided", "_", provideAction);
            TraceLogger.i("Ipc for %s invalid", provideAction);
            // If the main process is alive, code -1 is reported, the process mode reset is
            // broadcast through IPCCallbackManager, and this process is destroyed. The return
            // keeps it from also reporting the -2 case.
            if (MultiProcessHelper.isProcessAlive(this.context, "MAIN", 0)) {
                StatisticsWorker.commitIPCGettingFail(action, -1);
                TraceLogger.i("Main-alive: send broadcast");
                IPCCallbackManager.getInstance().onProcessModeReset();
                TraceLogger.i("Main-alive: destroy, exit");
                MultiProcessHelper.destroyAndExit();
                return;
            }
            // Reached only when the main process is not alive: code -2 is reported and
            // MultiProcessHelper is told the main process is unavailable.
            StatisticsWorker.commitIPCGettingFail(action, -2);
            MultiProcessHelper.onMainProcessUnavailable();
        }
    }
}
