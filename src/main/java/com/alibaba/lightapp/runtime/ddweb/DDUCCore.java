/*
 * Static facade over UCCore. Most methods pass their arguments to the UCCore call of the same name
 * and return its result unchanged. Each method first checks AndroidInstantRuntime for a handler
 * registered under its id; when one exists, ipc$dispatch runs instead of the body. The nested
 * Const class collects option keys, policy values and core event types used with setup and
 * notifyCoreEvent.
 */
package com.alibaba.lightapp.runtime.ddweb;

import android.content.Context;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.extension.UCCore;
import com.uc.webview.export.internal.interfaces.INetworkDelegate;
import com.uc.webview.export.internal.setup.UCSetupException;
import com.uc.webview.export.utility.SetupTask;

import java.util.Map;
import java.util.concurrent.Callable;

public class DDUCCore {
    private static transient IpChange $ipChange;

    /**
     * Returns the extract directory UCCore computes for a URL and key prefix; the Context overload
     * below differs only in its first argument.
     */
    public static String getExtractDirPath(String url, String keyPrefix) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1423308148")) {
            return (String) ipChange.ipc$dispatch("-1423308148", new Object[]{url, keyPrefix});
        }
        return UCCore.getExtractDirPath(url, keyPrefix);
    }

    /**
     * Sends an event of the given type, such as Const.CORE_EVENT_CLEAR_DNS_CACHE (0), to the core
     * and returns whatever UCCore returns, as an untyped Object.
     */
    public static Object notifyCoreEvent(int type, Object value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1923386664")) {
            return ipChange.ipc$dispatch("1923386664", new Object[]{Integer.valueOf(type), value});
        }
        return UCCore.notifyCoreEvent(type, value);
    }

    /**
     * checker is handed to UCCore unchanged. A UCSetupException from UCCore is not caught here, so
     * it reaches the caller.
     */
    public static void updateUCPlayer(Context context, String pkg, Callable<Boolean> checker) throws UCSetupException {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "477607530")) {
            ipChange.ipc$dispatch("477607530", new Object[]{context, pkg, checker});
            return;
        }
        UCCore.updateUCPlayer(context, pkg, checker);
    }

    public static String getExtractDirPath(Context context, String keyPrefix) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1775016242")) {
            return (String) ipChange.ipc$dispatch("-1775016242", new Object[]{context, keyPrefix});
        }
        return UCCore.getExtractDirPath(context, keyPrefix);
    }

    /**
     * Same as the two-argument form, but also passes callback through to UCCore.
     */
    public static Object notifyCoreEvent(int type, Object value, ValueCallback<Object> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "809310114")) {
            return ipChange.ipc$dispatch("809310114", new Object[]{Integer.valueOf(type), value, callback});
        }
        return UCCore.notifyCoreEvent(type, value, callback);
    }

    /**
     * Adds a map of named callbacks. DynamicCoreSoManager builds this kind of map, keyed
     * "progress", "success", "failed", "switch" and "exception", for updateUCCore.
     */
    public static void updateUCPlayer(Context context, String pkg, Callable<Boolean> checker, Map<String, ValueCallback> callbacks) throws UCSetupException {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-652393509")) {
            ipChange.ipc$dispatch("-652393509", new Object[]{context, pkg, checker, callbacks});
            return;
        }
        UCCore.updateUCPlayer(context, pkg, checker, callbacks);
    }

    @DDWebSettings.CheckUCOverride
    public static void prefetchResource(String url, int timeout, int policyMask, ValueCallback<WebResourceResponse> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-965197458")) {
            ipChange.ipc$dispatch("-965197458", new Object[]{url, Integer.valueOf(timeout), Integer.valueOf(policyMask), callback});
        }
    }

    public static WebResourceResponse getResponseByUrl(String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2070580")) {
            return (WebResourceResponse) ipChange.ipc$dispatch("-2070580", new Object[]{url});
        }
        // Returns exactly what UCCore.getResponseByUrl gives for url; nothing is cached or
        // converted here.
        return UCCore.getResponseByUrl(url);
    }

    @DDWebSettings.CheckUCOverride
    public static void preloadResource(String url, int timeout, int policyMask, ValueCallback<android.webkit.WebResourceResponse> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "233327168")) {
            ipChange.ipc$dispatch("233327168", new Object[]{url, Integer.valueOf(timeout), Integer.valueOf(policyMask), callback});
        }
    }

    /**
     * A pair of two Long traffic counters, exactly as UCCore reports them.
     */
    public static Pair<Long, Long> getTraffic() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1349262054")) {
            return (Pair) ipChange.ipc$dispatch("1349262054", new Object[0]);
        }
        return UCCore.getTraffic();
    }

    public static void setNetworkDelegate(INetworkDelegate delegate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1285938210")) {
            ipChange.ipc$dispatch("1285938210", new Object[]{delegate});
            return;
        }
        UCCore.setNetworkDelegate(delegate);
    }

    public static void setPrintLog(boolean printLog) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-229010138")) {
            ipChange.ipc$dispatch("-229010138", new Object[]{Boolean.valueOf(printLog)});
            return;
        }
        UCCore.setPrintLog(printLog);
    }

    /**
     * Returns UCCore's SetupTask so further options can be chained with setup(key, value), as
     * DynamicCoreSoManager does with "ucmUpdUrl" and "dlChecker".
     */
    public static SetupTask setup(String key, Object value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1100873620")) {
            return (SetupTask) ipChange.ipc$dispatch("1100873620", new Object[]{key, value});
        }
        return UCCore.setup(key, value);
    }

    /**
     * Host and port are forwarded unchanged; this method does no range or format checks.
     */
    public static void startTCPDevtools(String host, int port) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-982514757")) {
            ipChange.ipc$dispatch("-982514757", new Object[]{host, Integer.valueOf(port)});
            return;
        }
        UCCore.startTCPDevtools(host, port);
    }

    /**
     * String constants are option keys for setup and similar calls; for example,
     * OPTION_UCM_ZIP_FILE is the "ucmZipFile" key that DynamicCoreSoManager.setupFile sets.
     * VERIFY_POLICY_* values are distinct single bits (1, 2, 4, 8, 16, 32, and 1 << 30 for QUICK),
     * so they can be combined with |. WEBVIEW_POLICY_* are plain values from 1 to 3.
     */
    public class Const {
        public static final int CORE_EVENT_CLEAR_DNS_CACHE = 0;
        public static final int CORE_EVENT_CONSOLE_CALLBACK = 6;
        public static final int CORE_EVENT_INIT_WPK = 13;
        public static final int CORE_EVENT_SET_WPK_CALLBACK = 14;
        public static final int CORE_EVENT_SET_WPK_COMMON_CUSTOM_FILELDS = 15;
        /**
         * 63 has all six low bits (1 through 32) set, and NONE is 0.
         */
        public static final int DELETE_CORE_POLICY_ALL = 63;
        public static final int DELETE_CORE_POLICY_NONE = 0;
        public static final String LOAD_POLICY_SPECIFIED_ONLY = "SPECIFIED_ONLY";
        public static final String OPTION_CONTEXT = "CONTEXT";
        public static final String OPTION_DELETE_CORE_POLICY = "delete_core";
        public static final String OPTION_HARDWARE_ACCELERATED = "AC";
        public static final String OPTION_INIT_IN_SETUP_THREAD = "init_setup_thread";
        public static final String OPTION_LOAD_POLICY = "loadPolicy";
        public static final String OPTION_LOG_CONFIG = "log_conf";
        public static final String OPTION_MULTI_CORE_TYPE = "MULTI_CORE_TYPE";
        public static final String OPTION_MULTI_UNKNOWN_CRASH_DISABLE = "disable_multi_unknown_crash";
        public static final String OPTION_PROVIDED_KEYS = "provided_keys";
        public static final String OPTION_UCM_ZIP_FILE = "ucmZipFile";
        public static final String OPTION_USE_SYSTEM_WEBVIEW = "SYSTEM_WEBVIEW";
        public static final String OPTION_VERIFY_POLICY = "VERIFY_POLICY";
        public static final String OPTION_VIDEO_HARDWARE_ACCELERATED = "VIDEO_AC";
        public static final String OPTION_WEBVIEW_POLICY = "WEBVIEW_POLICY";
        public static final int VERIFY_POLICY_BROWSER_IF = 2;
        public static final int VERIFY_POLICY_CORE_IMPL = 4;
        public static final int VERIFY_POLICY_NONE = 0;
        public static final int VERIFY_POLICY_PAK = 32;
        public static final int VERIFY_POLICY_QUICK = 1073741824;
        public static final int VERIFY_POLICY_SDK_SHELL = 1;
        public static final int VERIFY_POLICY_SO = 8;
        public static final int VERIFY_POLICY_SO_FULL_HASH = 16;
        public static final int WEBVIEW_POLICY_WAIT_UNTIL_EXCEPTION = 3;
        public static final int WEBVIEW_POLICY_WAIT_UNTIL_FALLBACK_SYSTEM = 2;
        public static final int WEBVIEW_POLICY_WAIT_UNTIL_LOADED = 1;
    }
}
