/*
 * Decides whether and how the UC web core library is fetched at runtime, using a JSON config read
 * from a feature switch. Setup code calls setupFile to point a SetupTask at a core file in the
 * app's native library directory, and addDownloadIfNeeded to attach an update URL and a network
 * checker. downloadCore starts an update directly, and registerConfigListener reruns it whenever
 * the config key changes. Shared static state ties these together: mustWifi, set while parsing the
 * config, gates downloadChecker, and the volatile downloading flag is set before an update starts
 * and cleared by its callbacks. A stored "64"/"32" marker records the bitness of the last
 * successful download.
 */
package com.alibaba.lightapp.runtime.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.dingtalk.gaea.config.ConfigChangeListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.utils.FileUtils;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.ariver.TheOneLauncher;
import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.extension.UCCore;
import com.uc.webview.export.utility.SetupTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import unnamed.ActivityUtils;
import unnamed.FeatureSwitch2;
import unnamed.StringUtils2;
import unnamed.UCCoreKeys;
import unnamed.PreferenceStore;
import unnamed.AppContextHolder;
import unnamed.JsonParser;

public class DynamicCoreSoManager {

    private static transient IpChange $ipChange;
    /**
     * Raw "mustWifi" text from the last non-empty config; only the exact string "true" makes
     * downloadChecker require Wi-Fi. It keeps its previous value when the config is empty, or when
     * parsing throws before this field is assigned.
     */
    public static String mustWifi;
    /**
     * True from just before UCCore.updateUCCore is called until a success, failed or exception
     * callback resets it, and each progress callback sets it again. downloadCore returns early
     * while it is set; volatile makes a write from one thread visible to readers on others.
     */
    public static volatile boolean downloading = false;

    /**
     * Adds an update URL and downloadChecker to the setup task, but only when the config exists
     * and its "enable" value is exactly "true". Example: with the init switch on, a 64-bit process
     * and a stored marker of "32", the mismatch check is true, so downloadCore runs and the task
     * is left untouched. Any stored value that is not the current bitness string counts as a
     * mismatch.
     */
    public static void addDownloadIfNeeded(SetupTask setupTask) {
        // When AndroidInstantRuntime reports support for this method's id on the installed
        // IpChange, the call and its arguments go to ipc$dispatch and the body below is skipped;
        // the same guard opens the other methods and callbacks in this class.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-23908831")) {
            ipChange.ipc$dispatch("-23908831", new Object[]{setupTask});
            return;
        }
        JSONObject downloadConf = getDownloadCoreConfig();
        if (downloadConf == null || !TextUtils.equals("true", downloadConf.getString("enable"))) {
            return;
        }
        boolean isOpened = FeatureSwitch2.isEnabled("ra_6526x_uc_init_android");
        boolean is64BitMismatched = !String.valueOf(ActivityUtils.is64Bit() ? "64" : "32").equals(PreferenceStore.getString("uccore_download_64_bit"));
        if (isOpened && is64BitMismatched) {
            // The downloaded core was built for another bitness, download it again
            RuntimeTrace.trace("UCCore", null, "addDownloadIfNeeded cancel, bit is different");
            downloadCore();
            return;
        }
        String url = getDownloadUrlFromCfg(downloadConf, "addDownloadIfNeeded");
        RuntimeTrace.trace("UCCore", null, "addDownloadIfNeeded " + url);
        // setup returns the task, so the two options chain; the update is gated by
        // downloadChecker, which reads the mustWifi value refreshed by the getDownloadCoreConfig
        // call at the top of this method.
        setupTask.setup("ucmUpdUrl", url).setup("dlChecker", downloadChecker);
    }

    /**
     * Removes the previous download and its bitness marker, but only while the fix switch is on.
     * It asks UCCore for an extract directory and deletes that directory's parent, so everything
     * beside it goes too. Any exception thrown here is caught and traced, so callers never see it.
     */
    public static void clearDownloadSoAndFlags() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "450545613")) {
            ipChange.ipc$dispatch("450545613", new Object[0]);
        } else if (FeatureSwitch2.isEnabled("ra_6526x_ucfix_android")) {
            try {
                Application application = AppContextHolder.getInstance().getApplication();
                File file = new File(UCCore.getExtractDirPathByUrl(application, ""));
                File parentFile = file.getParentFile();
                boolean del = FileUtils.deleteDir(parentFile);
                RuntimeTrace.trace("UCCore", null, "clearDownloadSoAndFlags", "delete Dir:", parentFile.getAbsolutePath(), Boolean.valueOf(del));
                // The marker is removed together with the files, so it never describes a core that
                // is no longer on disk.
                PreferenceStore.remove("uccore_download_64_bit");
            } catch (Exception e) {
                RuntimeTrace.trace("UCCore", null, "clearDownloadSoAndFlags", "err:", e.getMessage());
            }
        }
    }

    /**
     * Parses the JSON held by the "ga_655x_hot_core_android" switch and returns it, or null when
     * the switch is empty or parsing throws. The "enable" value is not checked here, so callers
     * check it themselves. As a side effect it refreshes mustWifi for downloadChecker.
     */
    public static JSONObject getDownloadCoreConfig() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-452433585")) {
            return (JSONObject) ipChange.ipc$dispatch("-452433585", new Object[0]);
        }
        String cfg = FeatureSwitch2.getString("ga_655x_hot_core_android", "");
        JSONObject config = null;
        try {
            if (!TextUtils.isEmpty(cfg)) {
                config = JsonParser.parseObject(cfg);
                mustWifi = config.getString("mustWifi");
            }
        } catch (Throwable throwable) {
            RuntimeTrace.trace("UCCore", null, "getDownloadCoreConfig throws", throwable.getMessage());
        }
        RuntimeTrace.trace("UCCore", null, "getDownloadCoreConfig, cfg =", config);
        return config;
    }

    /**
     * Picks one of four config keys from the run mode and the process bitness: release mode uses
     * "url64" or "url32", and any other mode uses "url64d" or "url32d". Example: a 32-bit process
     * outside release mode returns config.getString("url32d"), which is null when that key is
     * absent. caller only labels the trace.
     */
    public static String getDownloadUrlFromCfg(@NonNull JSONObject config, String caller) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1224778347")) {
            return (String) ipChange.ipc$dispatch("1224778347", new Object[]{config, caller});
        }
        if (Doraemon.getRunningMode() == Doraemon.MODE_RELEASE) {
            if (ActivityUtils.is64Bit()) {
                String url = config.getString("url64");
                RuntimeTrace.trace("UCCore", null, caller, "getDownloadUrlFromCfg url64 =", url);
                return url;
            }
            String url = config.getString("url32");
            RuntimeTrace.trace("UCCore", null, caller, "getDownloadUrlFromCfg url32 =", url);
            return url;
        } else if (ActivityUtils.is64Bit()) {
            String url = config.getString("url64d");
            RuntimeTrace.trace("UCCore", null, caller, "getDownloadUrlFromCfg url64d =", url);
            return url;
        } else {
            String url = config.getString("url32d");
            RuntimeTrace.trace("UCCore", null, caller, "getDownloadUrlFromCfg url32d =", url);
            return url;
        }
    }

    public static String getMustWifi() {
        return mustWifi;
    }

    /**
     * Sets the task's "ucmZipFile" option to a core file under the app's nativeLibraryDir and
     * tells TheOneLauncher which file name was chosen. The "_263" name is used when its switch is
     * on or the device reports API level 34; otherwise the default name stays. Example: on API
     * level 34 the option becomes nativeLibraryDir + "/libWebViewCore_7z_uc_263.so". A null
     * context or task only logs.
     */
    public static void setupFile(Context context, SetupTask optionSetupTask) {
        String path = "/libWebViewCore_7z_uc.so";
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1742811003")) {
            ipChange.ipc$dispatch("-1742811003", new Object[]{context, optionSetupTask});
        } else if (context == null || optionSetupTask == null) {
            RuntimeTrace.trace("UCCore", null, "setupFile", "context is null or setupTask is null");
        } else {
            if (FeatureSwitch2.isSwitchOn("ga_7050x_uc_core_263_android") || Build.VERSION.SDK_INT == 34) {
                path = "/libWebViewCore_7z_uc_263.so";
            }
            optionSetupTask.setup("ucmZipFile", StringUtils2.concat(context.getApplicationInfo().nativeLibraryDir, path));
            TheOneLauncher.getInstance().setUCCoreName(path);
            RuntimeTrace.trace("UCCore", null, "setupFileV2:".concat(path));
        }
    }

    /**
     * Returns its argument so it can be used inline. It takes no lock, so the synchronized
     * downloadCore is the only place that checks and sets the flag as one step.
     */
    public static boolean setDownloading(boolean isDownloading) {
        downloading = isDownloading;
        return isDownloading;
    }

    /**
     * Starts a UC core update when none is running and the config's "enable" is "true".
     * Synchronized, so two callers cannot both pass the downloading check; the flag is then set
     * before the update call, and later callers return early until a callback clears it. Old files
     * and the marker are removed first, so a marker exists again only once this download's success
     * callback writes it.
     */
    public static synchronized void downloadCore() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-811702731")) {
            ipChange.ipc$dispatch("-811702731", new Object[0]);
        } else if (downloading) {
            RuntimeTrace.trace("UCCore", null, "downloadCore is downloading");
        } else {
            JSONObject downloadConf = getDownloadCoreConfig();
            if (downloadConf != null && TextUtils.equals("true", downloadConf.getString("enable"))) {
                // One-element array so the anonymous callbacks can record a failure as -1 in a
                // captured variable; the success callback reads it to decide whether to write the
                // bitness marker.
                Integer[] downloadRet = {0};
                Map<String, ValueCallback> callbacks = new HashMap<String, ValueCallback>() {
                    {
                        put("progress", new ValueCallback() {
                            private static transient IpChange $ipChange;

                            @Override // android.webkit.ValueCallback
                            public void onReceiveValue(Object value) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "-1561656436")) {
                                    ipChange.ipc$dispatch("-1561656436", new Object[]{this, value});
                                    return;
                                }
                                // Each progress report sets downloading to true again.
                                DynamicCoreSoManager.setDownloading(true);
                                RuntimeTrace.trace("UCCore", null, "downloadCore progress", value);
                            }
                        });
                        put("success", new ValueCallback() {
                            private static transient IpChange $ipChange;

                            @Override // android.webkit.ValueCallback
                            public void onReceiveValue(Object value) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "1100506861")) {
                                    ipChange.ipc$dispatch("1100506861", new Object[]{this, value});
                                    return;
                                }
                                DynamicCoreSoManager.setDownloading(false);
                                RuntimeTrace.trace("UCCore", null, "downloadCore success", value);
                                // Writes the marker only with the init switch on and no earlier
                                // failed or exception callback. Example: in a 64-bit process it
                                // stores "64", the value addDownloadIfNeeded later compares
                                // against.
                                if (FeatureSwitch2.isEnabled("ra_6526x_uc_init_android")) {
                                    if (downloadRet[0].intValue() != -1) {
                                        PreferenceStore.putString("uccore_download_64_bit", String.valueOf(ActivityUtils.is64Bit() ? "64" : "32"));
                                        RuntimeTrace.trace("UCCore", null, "downloadCore", "bit:" + String.valueOf(ActivityUtils.is64Bit() ? "64" : "32"));
                                        return;
                                    }
                                    RuntimeTrace.trace("UCCore", null, "downloadCore", "failed");
                                }
                            }
                        });
                        put("failed", new ValueCallback() {
                            private static transient IpChange $ipChange;

                            @Override // android.webkit.ValueCallback
                            public void onReceiveValue(Object value) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "71147563")) {
                                    ipChange.ipc$dispatch("71147563", new Object[]{this, value});
                                    return;
                                }
                                DynamicCoreSoManager.setDownloading(false);
                                RuntimeTrace.trace("UCCore", null, "downloadCore failed", value);
                                // Records the failure so a later success callback skips the
                                // marker, then deletes partial files through
                                // clearDownloadOnFailure.
                                downloadRet[0] = -1;
                                DynamicCoreSoManager.clearDownloadOnFailure();
                            }
                        });
                        put("switch", new ValueCallback() {
                            private static transient IpChange $ipChange;

                            @Override // android.webkit.ValueCallback
                            public void onReceiveValue(Object value) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "1703951562")) {
                                    ipChange.ipc$dispatch("1703951562", new Object[]{this, value});
                                    return;
                                }
                                // Only traced; unlike the other terminal callbacks it leaves the
                                // downloading flag alone.
                                RuntimeTrace.trace("UCCore", null, "downloadCore switch", value);
                            }
                        });
                        put("exception", new ValueCallback() {
                            private static transient IpChange $ipChange;

                            @Override // android.webkit.ValueCallback
                            public void onReceiveValue(Object value) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "-532297138")) {
                                    ipChange.ipc$dispatch("-532297138", new Object[]{this, value});
                                    return;
                                }
                                DynamicCoreSoManager.setDownloading(false);
                                RuntimeTrace.trace("UCCore", null, "downloadCore exception", value);
                                downloadRet[0] = -1;
                                DynamicCoreSoManager.clearDownloadOnFailure();
                            }
                        });
                    }
                };
                Map<String, Object> options = new HashMap<String, Object>() {
                    {
                        // Hands the keys from UCCoreKeys to the update under "provided_keys", the
                        // same key name DDUCCore.Const declares.
                        put("provided_keys", UCCoreKeys.providedKeys);
                    }
                };
                String url = getDownloadUrlFromCfg(downloadConf, "downloadCore");
                setDownloading(true);
                clearDownloadSoAndFlags();
                // downloadChecker goes in here as well, so the mustWifi value read above decides
                // whether the update may proceed.
                UCCore.updateUCCore(AppContextHolder.getInstance().getApplication(), url, downloadChecker, callbacks, options);
            }
        }
    }

    /**
     * Returns true unless the current mustWifi text is exactly "true", in which case it returns
     * whether the device is on Wi-Fi. Example: mustWifi "true" on mobile data gives false;
     * mustWifi "false" or null gives true on any network.
     */
    public static Callable<Boolean> downloadChecker = new Callable<Boolean>() {
        private static transient IpChange $ipChange;

        @Override // java.util.concurrent.Callable
        public Boolean call() throws Exception {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1561926414")) {
                return (Boolean) ipChange.ipc$dispatch("1561926414", new Object[]{this});
            }
            boolean isWifi = ActivityUtils.isWifi(AppContextHolder.getInstance().getApplication());
            RuntimeTrace.trace("UCCore", null, "download, mustWifi =", DynamicCoreSoManager.getMustWifi(), ", isWifi =", Boolean.valueOf(isWifi));
            if (TextUtils.equals("true", DynamicCoreSoManager.getMustWifi())) {
                return Boolean.valueOf(isWifi);
            }
            return Boolean.TRUE;
        }
    };

    /**
     * Cleanup shared by the failed and exception callbacks. It depends on the same fix switch as
     * clearDownloadSoAndFlags.
     */
    public static void clearDownloadOnFailure() {
        clearDownloadSoAndFlags();
    }

    /**
     * Subscribes to changes of the config key that getDownloadCoreConfig reads, under the HYBRID
     * module. Every change calls downloadCore, which rereads the config. A change that arrives
     * while a download runs, or that leaves "enable" other than "true", does nothing beyond the
     * traces.
     */
    public static void registerConfigListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-575121858")) {
            ipChange.ipc$dispatch("-575121858", new Object[0]);
        } else {
            GaeaConfigInterface.getInstance().addConfigListener(Module.HYBRID.getValue(), "ga_655x_hot_core_android", new ConfigChangeListener() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.dingtalk.gaea.config.ConfigChangeListener
                public void onChanged(@Nullable String configDomain, @Nullable String key, @Nullable String value) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "433100966")) {
                        ipChange.ipc$dispatch("433100966", new Object[]{this, configDomain, key, value});
                        return;
                    }
                    RuntimeTrace.trace("UCCore", null, "download switch recv, key =", key, ", value =", value);
                    DynamicCoreSoManager.downloadCore();
                }
            });
        }
    }
}
