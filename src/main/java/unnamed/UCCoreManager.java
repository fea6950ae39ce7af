/*
 * Chooses between the UC web core and the system WebView, starts the core's asynchronous setup and
 * reacts to how it ends. initUCCore reads cloud settings and feature switches through isUseUCCore,
 * shouldDegradeUCCore and the verify-policy helpers, builds a SetupTask, and registers switch,
 * exception and success callbacks. Those callbacks record statistics, update shared state such as
 * ucCoreEnabled, UCCoreFlags and UCCoreInitState, and end the task through UCInitTaskManager.
 * After starting setup it may also start an Apollo player download in the main process, and it
 * notifies registered UCInitListeners. Every method first offers its call to the ipChange hook and
 * returns early when that hook handles it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.lightapp.runtime.RuntimeUtil;
import com.alibaba.lightapp.runtime.ariver.TheOneLauncher;
import com.alibaba.lightapp.runtime.core.DynamicCoreSoManager;
import com.alibaba.lightapp.runtime.ddweb.DDUCCore;
import com.alibaba.lightapp.runtime.ddweb.DDUCSettings;
import com.alibaba.lightapp.runtime.monitor.RuntimeStatistics;
import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCSettings;
import com.uc.webview.export.utility.SetupTask;

import dingtalk.alipay.mobile.nebula.provider.H5UcInitCallbackProvider;
import dingtalk.alipay.mobile.nebula.util.H5Utils;
import dingtalk.alipay.mobile.nebulauc.impl.serviceworker.H5UcInitCallbackProviderImpl;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class UCCoreManager {
    /**
     * Checked at the top of every method. When AndroidInstantRuntime reports that it supports a
     * method's key, the call and its arguments go to ipc$dispatch, and that result replaces the
     * method body.
     */
    private static transient IpChange $ipChange;
    /**
     * Starts true and is only ever cleared, by the exception callback in initUCCore when the setup
     * error message contains one of four listed codes; nothing here sets it back to true.
     */
    public static boolean ucCoreEnabled = true;
    /**
     * Writes to the Android error log under the tag RuntimeCore, but only while
     * RuntimeCoreConfig.printLog is on. initUCCore's switch callback uses it to report which core
     * type was loaded.
     */
    public static void logError(String message) {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "120893568")) {
            ipChange.ipc$dispatch("120893568", new Object[]{message});
            return;
        }
        if (RuntimeCoreConfig.printLog) {
            Log.e("RuntimeCore", message);
        }
    }

    /**
     * Posts the preload to the handler from MainThreadHandler, so DDUCCore.preloadResource runs on
     * that handler's thread. When isUseUCCore or isPreloadEnabled returns false, nothing is posted
     * and valueCallback is never invoked.
     */
    public static void preloadUCCoreResource(final String url, final int timeout, final int policyMask, final ValueCallback<WebResourceResponse> valueCallback) {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-659043199")) {
            ipChange.ipc$dispatch("-659043199", new Object[]{url, timeout, policyMask, valueCallback});
            return;
        }
        if (isUseUCCore() && isPreloadEnabled()) {
            MainThreadHandler.getHandler().post(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    final IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-473574621")) {
                        ipChange.ipc$dispatch("-473574621", new Object[]{this});
                        return;
                    }
                    DDUCCore.preloadResource(url, timeout, policyMask, valueCallback);
                }
            });
        }
    }
    
    /**
     * Builds the core version by reflection on the loaded core's class loader. It joins
     * Build$Version.NAME and Build.CORE_TIME with an underscore, so NAME "a" and CORE_TIME "b"
     * give "a_b", and stores the result in TheOneLauncher.
     */
    public static void saveUCCoreVersion(final ClassLoader classLoader) {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-689714658")) {
            ipChange.ipc$dispatch("-689714658", new Object[]{classLoader});
            return;
        }
        if (classLoader == null) {
            return;
        }
        try {
            // Passing false loads the classes without running their static initializers. The
            // fields are static, so the object given to get is ignored.
            final Class buildClass = Class.forName("com.uc.webview.browser.shell.Build", false, classLoader);
            final Class versionClass = Class.forName("com.uc.webview.browser.shell.Build$Version", false, classLoader);
            final Field coreTimeField = buildClass.getField("CORE_TIME");
            final String version = versionClass.getField("NAME").get(versionClass).toString() + "_" + coreTimeField.get(buildClass).toString();
            TheOneLauncher.getInstance().setUCCoreVersion(version);
            RuntimeTrace.trace("UCCore", null, "saveUCCoreImplVersion: ", version);
        }
        catch (Exception ex) {
            // A missing class or field, or any other lookup failure, only traces the message, and
            // no version is stored.
            RuntimeTrace.trace("UCCore", null, "saveUCCoreImplVersion error:", ex.getMessage());
        }
    }
    
    /**
     * Sends event 205600012 with the current core type, whether the UC core was requested and the
     * continuous failure count, all converted to strings. The switch callback in initUCCore calls
     * it whenever the loaded core is not type 3.
     */
    public static void reportUCInitFail(final boolean useUCCore, final int failCount) {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1302794709")) {
            ipChange.ipc$dispatch("-1302794709", new Object[]{useUCCore, failCount});
            return;
        }
        final HashMap hashMap = new HashMap();
        hashMap.put("coreType", String.valueOf(WebView.getCoreType()));
        hashMap.put("isUseUCCoreWebView", String.valueOf(useUCCore));
        hashMap.put("hasFailedCount", String.valueOf(failCount));
        EventReporter.report(205600012, "UCInitFail", hashMap);
    }
    
    // Android P and later fall back to the system WebView unless a switch allows the UC core there
    public static boolean shouldDegradeUCCore() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1732155272")) {
            return (boolean)ipChange.ipc$dispatch("-1732155272", new Object[0]);
        }
        // True only when three things hold: the f_lightapp_disable_uc_core_degrade config is
        // false, the f_lightapp_enable_anroid_p_use_uc_core switch is false, and the device is
        // above API 27 or is API 27 reporting release "P". Both lookups default to true, so with
        // neither value present the result is false and the UC core is kept.
        return !ConfigManager3.getInstance().getBoolean("f_lightapp_disable_uc_core_degrade", true) && !FeatureSwitch1.getInstance().getBoolean("f_lightapp_enable_anroid_p_use_uc_core", true) && ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && "P".equalsIgnoreCase(com.alibaba.wireless.security.aopsdk.replace.android.os.Build.VERSION.getRELEASE())) || 
                                                                                                                                                                           Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1);
    }
    
    public static boolean isPreloadEnabled() {
        final IpChange ipChange = UCCoreManager.$ipChange;
    
        if (AndroidInstantRuntime.support(ipChange, "-1415632968"))
            return (boolean)ipChange.ipc$dispatch("-1415632968", new Object[0]);
    
        // In debug mode the local RuntimeCoreConfig.preloadEnabled flag decides and the cloud
        // setting is not read.
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            RuntimeTrace.trace("UCCore", null, "checkPreloadCloudSetting", "runtimeMode = debug");
            return RuntimeCoreConfig.preloadEnabled;
        }
        final CloudSetting setting = IMEngine.getIMService(CloudSettingService.class).getSetting("dt_function", "uc_preload_enable");
        // A missing uc_preload_enable setting enables preloading. So does any value other than
        // "disable", including null, because TextUtils.equals returns false for it.
        if (setting == null)
            return true;
        final String value = setting.getValue();
        RuntimeTrace.trace("UCCore", null, "checkPreloadCloudSetting", "value =", value);
        return !TextUtils.equals(value, "disable");
    }

    /**
     * Parses the cloud setting uc_core_config as an integer. The result is 0 when the setting is
     * missing or its value does not parse, as with null or "abc"; a value of "5" gives 5.
     */
    public static int getUCCoreConfig() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-73508229"))
            return (int)ipChange.ipc$dispatch("-73508229", new Object[0]);
    
        final CloudSetting setting = IMEngine.getIMService(CloudSettingService.class).getSetting("dt_function", "uc_core_config");
        if (setting == null)
            return 0;
    
        final String value = setting.getValue();
        RuntimeTrace.trace("UCCore", null, "checkUCCoreConfigCloudSetting", "value =", value);
        try {
            return Integer.valueOf(value);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    
    /**
     * Debug mode returns the inverse of RuntimeCoreConfig.useSystemWebView. Otherwise the UC core
     * is used unless uc_core_enable_v2 is exactly "disable", so a missing setting or a null value
     * means true.
     */
    public static boolean isUseUCCore() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1567133197")) {
            return (boolean)ipChange.ipc$dispatch("1567133197", new Object[0]);
        }
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            RuntimeTrace.trace("UCCore", null, "checkUseUCCoreCloudSetting", "runtimeMode = debug");
            return !RuntimeCoreConfig.useSystemWebView;
        }
        final CloudSetting setting = IMEngine.getIMService(CloudSettingService.class).getSetting("dt_function", "uc_core_enable_v2");
        if (setting != null) {
            final String value = setting.getValue();
            RuntimeTrace.trace("UCCore", null, "checkUseUCCoreCloudSetting", "value =", value);
            if (TextUtils.equals(value, "disable")) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Each call commits a verify-policy statistic as a side effect, 1 when the switch is on and 2
     * when it is off. initUCCore can reach it twice, through getVerifyPolicyCode and through
     * getVerifyPolicy when the so-length switch is off, so one initialization may commit more than
     * once.
     */
    public static boolean isVerifyPolicyAll() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "302308171")) {
            return (boolean)ipChange.ipc$dispatch("302308171", new Object[0]);
        }
        if (!FeatureSwitch1.getInstance().getBoolean("f_lightapp_enable_verify_policy_all", false)) {
            RuntimeStatistics.commitUCCoreVerifyPolicy(2);
            return false;
        }
        RuntimeStatistics.commitUCCoreVerifyPolicy(1);
        return true;
    }
    
    /**
     * Commits 3 when hybrid_enable_verify_policy_so_length is on and 2 when it is off. Callers
     * that only want the statistic, such as verifySoLengthPolicy, call it for that side effect.
     */
    public static boolean isVerifyPolicySoLength() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1314803036")) {
            return (boolean)ipChange.ipc$dispatch("-1314803036", new Object[0]);
        }
        if (!FeatureSwitch3.getInstance().getBoolean("hybrid_enable_verify_policy_so_length", false)) {
            RuntimeStatistics.commitUCCoreVerifyPolicy(2);
            return false;
        }
        RuntimeStatistics.commitUCCoreVerifyPolicy(3);
        return true;
    }

    /**
     * Picks the remotely configured package address for the device's bitness. It falls back to a
     * built-in address when the switch returns an empty string or null; TextUtils.isEmpty covers
     * both cases.
     */
    public static String getApolloSoUrl() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-105564550"))
            return (String)ipChange.ipc$dispatch("-105564550", new Object[0]);
    
        String url;
        if (ActivityUtils.is64Bit()) {
            url = FeatureSwitch2.getString("ga_6325x_apollo_fb_64_android", "");
            if (TextUtils.isEmpty(url))
                url = "https://files.example/miniapp/ApolloSo_V2.17.4.115_release64_Build220622144550.zip";
        }
        else {
            url = FeatureSwitch2.getString("ga_6325x_apollo_fb_32_android", "");
            if (TextUtils.isEmpty(url))
                url = "https://files.example/miniapp/ApolloSo_V2.17.4.115_release32_Build220622144550.zip";
        }
        return url;
    }

    /**
     * Returns the count stored before this call, not the updated one. With a stored 2, a failure
     * writes 3 and returns 2, and a success writes 0 and also returns 2. The write uses apply, so
     * it reaches disk asynchronously.
     */
    public static int updateContinuousFailCount(boolean success) {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1396435301"))
            return (int)ipChange.ipc$dispatch("-1396435301", new Object[]{success});
    
        final SharedPreferences preferences = PreferenceStore.getPreferences(AppContextHolder.getInstance().getContext());
        final int failCount = preferences.getInt("uc_init_continuous_fail_count", 0);
        if (success) {
            preferences.edit().putInt("uc_init_continuous_fail_count", 0).apply();
        }
        else {
            preferences.edit().putInt("uc_init_continuous_fail_count", 1 + failCount).apply();
        }
        RuntimeTrace.trace("UCCore", null, "core has continuous failed times:", failCount);
        return failCount;
    }

    /**
     * Calls android.os.SystemProperties.get(String), which the public SDK does not expose, through
     * reflection. Any reflection failure is logged and yields null, so callers must handle null as
     * well as an empty result.
     */
    public static String getSystemProperty(String s) {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1977304886"))
            return (String)ipChange.ipc$dispatch("1977304886", new Object[] { s });
    
        try {
            s = (String)Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, s);
        }
        catch (Exception ex) {
            ImLogger2.log("LightApp", "Core", "getSystemProperty error: " + Log.getStackTraceString(ex));
            s = null;
        }
        return s;
    }

    /**
     * Sets bit 30 (1073741824) and ORs in a policy mask. The so-length policy takes precedence and
     * gives 1073741824 | 0x28 = 1073741864. Otherwise the all policy gives 1073741824 | 0x1f =
     * 1073741855. With neither switch on, the result is 0 with bit 30 clear.
     */
    public static int getVerifyPolicy() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1405729100"))
            return (int)ipChange.ipc$dispatch("1405729100", new Object[0]);
    
        final int n = 1073741824;
        // isVerifyPolicyAll is evaluated, and its statistic committed, only when the so-length
        // switch is off.
        if (isVerifyPolicySoLength())
            return n | 0x28;
        if (isVerifyPolicyAll())
            return n | 0x1f;
        return 0;
    }
    
    /**
     * Synchronized on the UCCoreManager class, so overlapping calls run one at a time. Setup
     * finishes later through the callbacks registered on the task, so returning from this method
     * does not mean the core is ready.
     */
    public static synchronized void initUCCore(Context context) {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1788373688")) {
            ipChange.ipc$dispatch("-1788373688", new Object[]{context});
            return;
        }
        // A null context falls back to the application context from AppContextHolder. If that is
        // also null, the method returns before any setup, listener or player work.
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
            if (context == null) {
                return;
            }
        }

        // Captured once and reused by the callbacks below, so they report the choice made at setup
        // time even if the settings change before the callbacks run.
        final boolean useUCCore = isUseUCCore() && !shouldDegradeUCCore();
        DDUCCore.setPrintLog(RuntimeCoreConfig.printLog);
        // Converted to 1 or 0 because the webview_multi_process key is given an int.
        final int multiProcessFlag = RuntimeUtil.isMultiProcess() ? 1 : 0;

        RuntimeTrace.trace("UCCore", null, "uc_core_init begin", "isUseUCCoreWebView=", useUCCore, "use_system_webview=", RuntimeCoreConfig.useSystemWebView, "multiProcessFlag= ", multiProcessFlag);

        // SYSTEM_WEBVIEW receives the inverse of useUCCore, so a disabled or degraded UC core asks
        // setup for the system WebView. delete_core and VERIFY_POLICY take their codes from
        // getVerifyPolicyCode and getVerifyPolicy, and both commit verify-policy statistics while
        // they are evaluated.
        final SetupTask task = DDUCCore.setup("CONTEXT", context).setup("MULTI_CORE_TYPE", true)
                .setup("SYSTEM_WEBVIEW", !useUCCore).setup("AC", true).setup("init_setup_thread", true)
                .setup("provided_keys", RuntimeCoreConfig.providedKeys).setup("loadPolicy", "SPECIFIED_ONLY").setup("WEBVIEW_POLICY", 2)
                .setup("delete_core", getVerifyPolicyCode())
                .setup("VERIFY_POLICY", getVerifyPolicy())
                .setup("VIDEO_AC", true)
                .setup("disable_multi_unknown_crash", true)
                .setup("webview_multi_process", multiProcessFlag);

        // DynamicCoreSoManager receives the task before it starts, so it can add files and a
        // download to it; it then registers for configuration changes.
        DynamicCoreSoManager.setupFile(context, task);
        DynamicCoreSoManager.addDownloadIfNeeded(task);
        DynamicCoreSoManager.registerConfigListener();

        // The null check guards only the callbacks and the task start, because
        // DynamicCoreSoManager has already received task above.
        if (task != null) {
            // On the switch event, this callback logs the loaded core type and treats type 3 as
            // success. It updates the continuous failure count when
            // ra_515x_sp_uc_fail_count_android is on, records the result in UCCoreInitState and
            // commits statistics.
            task.onEvent("switch", new ValueCallback<SetupTask>() {
                private static transient IpChange $ipChange; 

                @Override
                public void onReceiveValue(final SetupTask setupTask) {
                    final IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "232773376")) {
                        ipChange.ipc$dispatch("232773376", new Object[] { this, setupTask });
                        return;
                    }
                    if (setupTask != null) {
                        switch (WebView.getCoreType()) {
                            case 1: {
                                logError("内核初始化完成，内核类型为U3内核 " + setupTask.toString());
                                break;
                            }
                            case 2: {
                                logError("内核初始化完成，内核类型为系统内核 " + setupTask.toString());
                                break;
                            }
                            case 3: {
                                logError("内核初始化完成，内核类型为U4内核 " + setupTask.toString());
                                break;
                            }
                        }
                        RuntimeTrace.trace("UCCore", null, "uc_core_init", "uc_core_type=", WebView.getCoreType());
                        // Only type 3 counts as loaded; types 1 and 2 are both reported below as
                        // an initialization failure.
                        final boolean u4 = WebView.getCoreType() == 3;
                        int continuousFailCount = 0;
                        if (FeatureSwitch3.getInstance().isEnabled("ra_515x_sp_uc_fail_count_android")) {
                            try {
                                // Passing u4 resets the stored count on type 3 and increments it
                                // otherwise; the value returned is the count before that change.
                                // If the switch is off or the call throws, 0 is reported.
                                continuousFailCount = updateContinuousFailCount(u4);
                            }
                            catch (Throwable t) {
                                RuntimeTrace.trace("UCCore", null, "getHasFailedCount throws", t.getMessage());
                            }
                        }
                        if (!u4) {
                            reportUCInitFail(useUCCore, continuousFailCount);
                        }
                        UCCoreInitState.setU4Loaded(u4);
                        UCCoreInitState.onInitFinished();
                        // Encodes what was requested, 2 for the UC core and 1 for the system
                        // WebView, so the statistic can be compared with the loaded type.
                        int requestedMode;
                        if (useUCCore) {
                            requestedMode = 2;
                        }
                        else {
                            requestedMode = 1;
                        }
                        RuntimeStatistics.commitUCCoreInitCoreType(WebView.getCoreType(), requestedMode, continuousFailCount);
                        if (!u4) {
                            RuntimeStatistics.commitUCCoreInit(false, null, null, null);
                        }
                    }
                    // Outside the null check, so settings are applied and the core switch is
                    // notified even when setupTask is null.
                    configureUCSettings();
                    CoreSwitchNotifier.notifyCoreSwitched();
                }
            }).onEvent("exception", new ValueCallback<SetupTask>() {
                private static transient IpChange $ipChange;

                @Override
                public void onReceiveValue(final SetupTask setupTask) {
                    final IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1399469695")) {
                        ipChange.ipc$dispatch("1399469695", new Object[] { this, setupTask });
                        return;
                    }
                    // When the task or its exception is missing, the defaults of 0 and an empty
                    // message are committed.
                    int errCode = 0;
                    String message = "";
                    if (setupTask != null && setupTask.getException() != null) {
                        errCode = setupTask.getException().errCode();
                        // Called only to re-evaluate the so-length switch, which commits its
                        // statistic; errCode does not affect it.
                        verifySoLengthPolicy(errCode);
                        message = setupTask.getException().getMessage();
                        RuntimeTrace.trace("UCCore", null, "uc_core_init", "uc_core_exception", message);
                        // A message containing any of these four codes clears ucCoreEnabled for
                        // the rest of the process; other errors leave it set.
                        if (!TextUtils.isEmpty(message) && (message.contains("9101") || message.contains("9102") || message.contains("9103") || message.contains("9001"))) {
                            UCCoreManager.ucCoreEnabled = false;
                        }
                    }
                    RuntimeStatistics.commitUCCoreInit(false, String.valueOf(errCode), message, null);
                    // The task is also marked finished on the main thread on this failure path, so
                    // UCInitTaskManager.onTaskFinished is reached whether setup ends with an
                    // exception or with success.
                    H5Utils.runOnMain(new Runnable() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void run() {
                            final IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "473571370")) {
                                ipChange.ipc$dispatch("473571370", new Object[] { this });
                                return;
                            }
                            UCInitTaskManager.getInstance().onTaskFinished();
                        }
                    });
                }
            }).onEvent("success", new ValueCallback<SetupTask>() {
                private static transient IpChange $ipChange;

                @Override
                public void onReceiveValue(final SetupTask setupTask) {
                    final IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1728801282")) {
                        ipChange.ipc$dispatch("-1728801282", new Object[] { this, setupTask });
                        return;
                    }
                    // Both flags are set before any other work in this callback, so code reading
                    // them can see the core as available before the posted init callback has run.
                    UCCoreFlags.coreInitialized = true;
                    UCCoreFlags.coreAvailable = true;
                    // When getLoadedUCM returns null, no version is saved.
                    if (setupTask.getLoadedUCM() != null) {
                        saveUCCoreVersion(setupTask.getLoadedUCM().shellClassLoader);
                    }

                    // The switch is read once and captured. The immediate branch here and the
                    // posted runnable below agree on which of them runs the provider, and exactly
                    // one of them attempts onInitUcSuccess and preLoadAppX.
                    final boolean asyncInitCallback = FeatureSwitch2.isEnabled("ga_635x_async_uc_cb_android");
                    if (asyncInitCallback) {
                        RuntimeTrace.trace("UCCore", null, "async UcInitCallback", new Object[0]);
                        try {
                            final H5UcInitCallbackProvider provider = new TheOneUcInitCallbackProvider();
                            provider.onInitUcSuccess();
                            provider.preLoadAppX();
                        } catch (Throwable t) {
                            // failures of the async callback are ignored
                        }
                    }

                    // The runnable always ends with onTaskFinished. When asyncInitCallback is off,
                    // the synchronous provider runs first, so the task finishes only after
                    // onInitUcSuccess has been attempted.
                    H5Utils.runOnMain(new Runnable() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void run() {
                            final IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "-2024444567")) {
                                ipChange.ipc$dispatch("-2024444567", new Object[] { this });
                                return;
                            }
                            if (!asyncInitCallback) {
                                RuntimeTrace.trace("UCCore", null, "sync UcInitCallback", new Object[0]);
                                try {
                                    H5UcInitCallbackProvider provider;
                                    // The synchronous path uses H5UcInitCallbackProviderImpl when
                                    // hybrid_the_one_new_instance_active is off; the asynchronous
                                    // path above always uses TheOneUcInitCallbackProvider.
                                    if (FeatureSwitch1.getInstance().getBoolean("hybrid_the_one_new_instance_active", true)) {
                                        provider = new TheOneUcInitCallbackProvider();
                                    }
                                    else {
                                        provider = new H5UcInitCallbackProviderImpl();
                                    }
                                    provider.onInitUcSuccess();
                                    provider.preLoadAppX();
                                }
                                catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                            UCInitTaskManager.getInstance().onTaskFinished();
                        }
                    });
                    // BackgroundPauseManager registers its lifecycle only in debug mode or when
                    // gray_4725x_android_pause_timers is on.
                    if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG || FeatureSwitch3.getInstance().isSwitchOn("gray_4725x_android_pause_timers")) {
                        BackgroundPauseManager.getInstance().registerLifecycle();
                    }

                    // Read again here rather than taken from the switch callback, then stored
                    // through setUCCoreType before the init statistic is committed.
                    int coreType = WebView.getCoreType();
                    setUCCoreType(coreType, setupTask);
                    RuntimeTrace.trace("UCCore", null, "uc_core_init_success", "uc_core_type=", coreType);

                    // Committed after setUCCoreType and after saveUCCoreVersion, so the version
                    // read here is the one just stored. It stays unchanged if the reflection
                    // lookup failed.
                    RuntimeStatistics.commitUCCoreInit(true, "", "", TheOneLauncher.getInstance().getUCCoreVersion());
                }
            });

            // Log configuration from getLogConfig is attached unless the uc_init_log_disable
            // config is true. It is set before startTask, so it is part of the task when it
            // starts.
            if (!RuntimeUtil.getBooleanConfig("uc_init_log_disable", false)) {
                task.setup("log_conf", getLogConfig());
            }

            UCInitTaskManager.getInstance().startTask(task);
        }
        // This trace and the rest of the method run straight after the task is started, without
        // waiting for any of its callbacks.
        RuntimeTrace.trace("UCCore", null, "uc_core_init", "nativeLibraryDir=", context.getApplicationInfo().nativeLibraryDir);

        // Update the Apollo player
        if (!RuntimeCoreConfig.useSystemWebView) {
            // On an HMD Global device at API 26 with CheckJNI active, the method returns here.
            // This skips the player update as well as bindMotuOnRenderProcess and the listener
            // notification below.
            if (isHmdGlobalApi26() && isCheckJniEnabled()) {
                return;
            }
            final String apolloSoUrl = getApolloSoUrl();
            // The player update only runs in the main process; other processes just trace and go
            // on to the steps after this block.
            if (RuntimeUtil.isMainProcess()) {
                final Context initContext =  context;
                
                // Sampled once for the statistics callbacks. The Callable passed below reads the
                // connection again each time it is called, so the two values may differ.
                final boolean onWifi = ActivityUtils.isWifiConnected(context.getApplicationContext());
                final HashMap hashMap = new HashMap();

                // Each of the three callbacks commits an Apollo update result with the URL and the
                // earlier Wi-Fi state: 0 for success, 1 for exists and 2 for exception.
                final ValueCallback successCallback = new ValueCallback() {
                    private static transient IpChange $ipChange;
                    
                    public void onReceiveValue(final Object o) {
                        final IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1984612463")) {
                            ipChange.ipc$dispatch("1984612463", new Object[] { this, o });
                            return;
                        }
                        RuntimeStatistics.commitApolloUpdate(0, apolloSoUrl, onWifi);
                    }
                };
                final ValueCallback existsCallback = new ValueCallback() {
                    private static transient IpChange $ipChange;
                    public void onReceiveValue(final Object o) {
                        final IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-677550834")) {
                            ipChange.ipc$dispatch("-677550834", new Object[] { this, o });
                            return;
                        }
                        RuntimeStatistics.commitApolloUpdate(1, apolloSoUrl, onWifi);
                    }
                };
                final ValueCallback<Object> exceptionCallback = new ValueCallback<Object>() {
                    private static transient IpChange $ipChange;
                    public void onReceiveValue(final Object o) {
                        final IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "955253165")) {
                            ipChange.ipc$dispatch("955253165", new Object[] { this, o });
                            return;
                        }
                        RuntimeStatistics.commitApolloUpdate(2, apolloSoUrl, onWifi);
                    }
                };

                // The callbacks reach updateUCPlayer in this map, keyed by these event names.
                hashMap.put("success", successCallback);
                hashMap.put("exists", existsCallback);
                hashMap.put("exception", exceptionCallback);
                DDUCCore.updateUCPlayer(context.getApplicationContext(), apolloSoUrl, new Callable<Boolean>() {
                    private static transient IpChange $ipChange;
                    public Boolean call() throws Exception {
                        final IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1209240572"))
                            return (Boolean)ipChange.ipc$dispatch("1209240572", new Object[] { this });

                        boolean onWifi = ActivityUtils.isWifiConnected(initContext.getApplicationContext());

                        // The switch lets the download proceed as if on Wi-Fi
                        if (FeatureSwitch2.isEnabled("ga_6530x_apollo_net_android")) {
                            RuntimeTrace.trace("UCCore", null, "updateUCPlayer", "set wifi=", true);
                            onWifi = true;
                        }
                        return onWifi;
                    }
                }, hashMap);
                RuntimeTrace.trace("UCCore", null, "updateUCPlayer", "url=", apolloSoUrl);

            } else {
                RuntimeTrace.trace("UCCore", null, "updateUCPlayer", "not in main process");
            }
        }
        // Runs whether or not a task was created and whether or not the player update was skipped
        // by useSystemWebView; only the CheckJNI early return above bypasses it.
        bindMotuOnRenderProcess();
        // Listeners get onUCCoreInit once setup has been started, not when it has finished, and
        // null entries are skipped.
        final List list = UCInitListenerManager.getInstance().getListeners();
        if (!CollectionHelper.isEmpty(list)) {
            for (final UCInitListener listener : (List<UCInitListener>) list) {
                if (listener != null) {
                    listener.onUCCoreInit();
                }
            }
        }
    }

    /**
     * Builds the five-slot array for the log_conf setup key. Slots 0 and 1 hold true and false,
     * slot 2 a callback that forwards log records to RuntimeTrace, and slots 3 and 4 the "[all]"
     * strings. If building fails partway, the array is still returned with the unfilled slots
     * null.
     */
    public static Object[] getLogConfig() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-948787995"))
            return (Object[] ) ipChange.ipc$dispatch("-948787995", new Object[0]);

        final Object[] array = new Object[5];
        try {
            array[0] = true;
            array[1] = false;
            array[2] = new ValueCallback<Object[]>() {
                private static transient IpChange $ipChange;

                @Override
                public void onReceiveValue(final Object[] array) {
                    final IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-283695606")) {
                        ipChange.ipc$dispatch("-283695606", new Object[] { this, array });
                        return;
                    }
                    
                    // Records with fewer than seven entries are dropped, because the code below
                    // reads up to index 6.
                    if (array == null || array.length < 7) { 
                        return;
                    }
                    // Joins entries 1, 2 and 5, each preceded by a colon; entries a, b and c give
                    // ":a:b:c". Entry 4 becomes the trace's event name and entry 3 the logged
                    // level.
                    final String logs = DDStringBuilderProxy.getDDStringBuilder().append(":").append(array[1])
                                                                    .append(":").append(array[2])
                                                                    .append(":").append(array[5]).toString();
                    // Entry 6 is cast to Throwable when present, and only its message is traced,
                    // not its stack.
                    if (array[6] != null) {
                        RuntimeTrace.trace("UCCore", "", String.valueOf(array[4]), "log level=", String.valueOf(array[3]), "logs=", logs, "throwable=", ((Throwable)array[6]).getMessage());
                    }
                    else {
                        RuntimeTrace.trace("UCCore", "", String.valueOf(array[4]), "log level=", String.valueOf(array[3]), "logs=", logs);
                    }
                }
            };
            array[3] = "[all]";
            array[4] = "[all]";
        }
        catch (Throwable t) {
            t.printStackTrace();
            RuntimeTrace.trace("UCCore", "", "initLogConfig exception=>", t.getMessage());
        }
        return array;
    }

    /**
     * Stores the ga_517x_bind_motu_on_render_process_android switch value in preferences under
     * UCBindMotu. initUCCore calls it on each initialization that does not return early.
     */
    public static void bindMotuOnRenderProcess() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "695339211")) {
            ipChange.ipc$dispatch("695339211", new Object[0]);
            return;
        }
        final boolean bindMotu = FeatureSwitch3.getInstance().isSwitchOn("ga_517x_bind_motu_on_render_process_android");
        PreferenceStore.putBoolean(AppContextHolder.getInstance().getContext(), "UCBindMotu", bindMotu);
    }
    
    /**
     * Applies global UC settings after each switch event. Full-screen video view is turned off,
     * the proxy follows the inverse of RuntimeCoreConfig.disableUCProxy, page cache capacity is 0,
     * and the business info entries are set. Prefer-cache and canvas acceleration are disabled,
     * and SameSite cookie degradation is enabled only behind its switch. ExtraUCSettings.apply
     * runs after all of these.
     */
    public static void configureUCSettings() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1861352015")) {
            ipChange.ipc$dispatch("1861352015", new Object[0]);
            return;
        }

        DDUCSettings.setEnableUCVideoViewFullscreen(false);
        DDUCSettings.setGlobalEnableUCProxy(!RuntimeCoreConfig.disableUCProxy);
        DDUCSettings.setPageCacheCapacity(0);

        DDUCSettings.updateBussinessInfo(1, 2, "video_fixed_sw_hostlist", new String[] { "*" });
        DDUCSettings.updateBussinessInfo(1, 2, "crsp_sp_rc", new String[] { "*" });
        DDUCSettings.updateBussinessInfo(1, 1, "crwp_embed_surface_embed_view_enable_list", "0");
        DDUCSettings.updateBussinessInfo(1, 1, "crwp_embed_view_reattach_list", "map");

        UCSettings.setGlobalBoolValue("DISABLE_PREFER_CACHE", true);
        UCSettings.setGlobalBoolValue("DisableAccelerateCanvas", true);

        if (FeatureSwitch2.isSwitchOn("ra_6325x_enable_same_site_android")) {
            UCSettings.setGlobalBoolValue("EnableSameSiteCookieDegradation", true);
            RuntimeTrace.trace("UCCore", null, "EnableSameSiteCookieDegradation : true", new Object[0]);
        }
        ExtraUCSettings.apply();
    }
    
    /**
     * Debug mode always counts as CheckJNI on. Otherwise any one of three properties turns it on:
     * debug.checkjni equal to "1", dalvik.vm.checkjni equal to "true", or
     * ro.kernel.android.checkjni equal to "1". A null from getSystemProperty counts as off.
     */
    public static boolean isCheckJniEnabled() {
        final IpChange ipChange = UCCoreManager.$ipChange;

        if (AndroidInstantRuntime.support(ipChange, "-1383289213"))
            return (boolean)ipChange.ipc$dispatch("-1383289213", new Object[0]);

        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG)
            return true;

        String systemProperty = getSystemProperty("debug.checkjni");
        if (!TextUtils.isEmpty(systemProperty) && TextUtils.equals(systemProperty, "1"))
            return true;

        systemProperty = getSystemProperty("dalvik.vm.checkjni");
        if (!TextUtils.isEmpty(systemProperty) && TextUtils.equals(systemProperty, "true"))
            return true;

        systemProperty = getSystemProperty("ro.kernel.android.checkjni");
        return !TextUtils.isEmpty(systemProperty) && TextUtils.equals(systemProperty, "1");
    }
    
    /**
     * Compares the manufacturer ignoring case and requires API level 26 exactly. initUCCore uses
     * it together with isCheckJniEnabled to skip the player update.
     */
    public static boolean isHmdGlobalApi26() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1438419566"))
            return (boolean)ipChange.ipc$dispatch("1438419566", new Object[0]);

        final String manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase("HMD Global") && Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
    }
    
    /**
     * Forwards to TheOneLauncher. The success callback calls it before committing the init
     * statistic, which reads the version back from the same launcher.
     */
    public static void setUCCoreType(final int coreType, final SetupTask setupTask) {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1293404861")) {
            ipChange.ipc$dispatch("1293404861", new Object[] { coreType, setupTask });
            return;
        }
        TheOneLauncher.getInstance().setUCCoreType(coreType, setupTask);
    }
    
    /**
     * Returns 63 only when the all-policy switch is on, else 0. Calling it commits a verify-policy
     * statistic through isVerifyPolicyAll.
     */
    public static int getVerifyPolicyCode() {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-692378057"))
            return (int)ipChange.ipc$dispatch("-692378057", new Object[0]);
        if (isVerifyPolicyAll())
            return 63;
        return 0;
    }
    
    // Only evaluates the so-length policy, which commits its statistics
    public static void verifySoLengthPolicy(final int errCode) {
        final IpChange ipChange = UCCoreManager.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-707679119")) {
            ipChange.ipc$dispatch("-707679119", new Object[] { errCode });
            return;
        }
        // The boolean result is discarded; only the committed statistic matters here.
        isVerifyPolicySoLength();
    }
}
