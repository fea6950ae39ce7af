package unnamed;

import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.impl.health.Statistics.memory.BitmapAopUtil;
import com.alibaba.doraemon.impl.health.Statistics.memory.ErrorInfo;
import com.alibaba.doraemon.impl.health.Statistics.memory.OnOverBitmapListener;
import com.alibaba.doraemon.impl.health.Statistics.network.NetworkAopUtil;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.doraemon.utils.PendingIntentUtils;
import com.alibaba.wireless.security.aopsdk.AopBridgeDelegate;
import com.alibaba.wireless.security.aopsdk.Invocation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.net.NetworkInterface;
import java.net.URLConnection;
import java.util.List;

public class PrivacyAopDelegate extends AopBridgeDelegate {
    /**
     * When a patch is registered for a method's id string, that method hands its arguments to the
     * patch and returns the patch's result instead of running its own body.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * Set once the bitmap listener is installed, so later bitmap calls on this delegate do not
     * register it again.
     */
    public boolean bitmapListenerRegistered = false;
    /**
     * Replaced on every matched URL-open call before the call runs, then read by
     * handleUrlConnection once the call has returned.
     */
    public UrlFilter urlFilter;

    /**
     * Adds the mutable flag to a PendingIntent factory call's flags in place. From target SDK 31
     * the platform requires each PendingIntent to declare whether it is mutable. Arrays that are
     * null or not 4 or 5 long are left unchanged.
     */
    public final void addPendingIntentMutableFlag(Object[] args) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-781961")) {
            ipChange.ipc$dispatch("-781961", new Object[]{this, args});
            return;
        }
        // the fourth argument of PendingIntent.get* holds the flags
        if (args != null && (args.length == 4 || args.length == 5)) {
            // The flags argument must be an Integer. The new value is written back into the same
            // argument array, so the intercepted call receives it.
            args[3] = PendingIntentUtils.addMutableFlags(NumberParser.toInt((Integer) args[3]), true);
        }
    }

    /**
     * Makes NetworkInterface.getHardwareAddress return a fixed placeholder, but only while the app
     * is in the background and the config switch is on. Returns true only when the call was
     * blocked.
     */
    public final boolean blockHardwareAddress(Invocation invocation) {
        IpChange ipChange = $ipChange;
        boolean blocked = false;
        if (AndroidInstantRuntime.support(ipChange, "-526604052")) {
            return ((Boolean) ipChange.ipc$dispatch("-526604052", new Object[]{this, invocation})).booleanValue();
        }
        if (invocation == null) {
            return false;
        }
        if (!isAppInBackground() || !AopConfig.isHardwareAddressBlockEnabled()) {
            return false;
        }
        if ((invocation.thiz instanceof NetworkInterface) && invocation.getProxyName().contains("getHardwareAddress")) {
            blocked = true;
        }
        if (blocked) {
            invocation.setShouldBlock(true);
            // This is the same fixed placeholder address the platform returns to apps that may not
            // read the real one.
            invocation.setResult(new byte[]{0x02, 0x00, 0x00, 0x00, 0x00, 0x00});
            // The stack trace is built only outside release mode, because collecting it costs time
            // on every blocked call.
            if (Doraemon.MODE_RELEASE != Doraemon.getRunningMode()) {
                ImLogger2.logWithCategory("general", "AopDelegate", "getHardwareAddress " + CommonUtils.getStackMsg(new Throwable()));
            }
        }
        return blocked;
    }

    /**
     * Same background-only rule as blockHardwareAddress, applied to
     * TelephonyManager.getSubscriberId. The blocked call yields null.
     */
    public final boolean blockSubscriberId(Invocation invocation) {
        IpChange ipChange = $ipChange;
        boolean blocked = false;
        if (AndroidInstantRuntime.support(ipChange, "-1698565590")) {
            return ((Boolean) ipChange.ipc$dispatch("-1698565590", new Object[]{this, invocation})).booleanValue();
        }
        if (invocation == null) {
            return false;
        }
        if (!isAppInBackground() || !AopConfig.isSubscriberIdBlockEnabled()) {
            return false;
        }
        if ((invocation.thiz instanceof TelephonyManager) && invocation.getProxyName().contains("getSubscriberId")) {
            blocked = true;
        }
        if (blocked) {
            invocation.setShouldBlock(true);
            invocation.setResult(null);
            if (Doraemon.MODE_RELEASE != Doraemon.getRunningMode()) {
                ImLogger2.logWithCategory("general", "AopDelegate", "getSubscriberId " + CommonUtils.getStackMsg(new Throwable()));
            }
        }
        return blocked;
    }

    /**
     * When no lifecycle artifact is registered the app counts as foreground, so no background-only
     * block ever applies.
     */
    public static boolean isAppInBackground() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1932064572")) {
            return ((Boolean) ipChange.ipc$dispatch("-1932064572", new Object[0])).booleanValue();
        }
        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        if (lifecycleMonitor != null) {
            return lifecycleMonitor.isBackgroundCompat();
        }
        return false;
    }

    /**
     * Uses the first argument, or null when there are no arguments. The creation check runs only
     * when the size check does not match.
     */
    public final boolean isBitmapCallMatch(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "424351579")) {
            return ((Boolean) ipChange.ipc$dispatch("424351579", new Object[]{this, invocation})).booleanValue();
        } else if (!AopConfig.isBitmapCheckEnabled()) {
            return false;
        } else {
            Object[] args = invocation.getArgs();
            Object firstArg = null;
            if (args != null && args.length > 0) {
                firstArg = args[0];
            }
            boolean checkBitmapSizeCall = BitmapAopUtil.isBitmapSizeCallMatch(invocation.thiz, invocation.getProxyName(), firstArg);
            return !checkBitmapSizeCall ? BitmapAopUtil.isBitmapCreateCallMatch(invocation.getProxyName(), args, invocation.getResult()) : checkBitmapSizeCall;
        }
    }

    /**
     * Exempt calls bypass every other rule in callBeforeBridge.
     */
    public final boolean isExemptCall(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "309392567")) {
            return ((Boolean) ipChange.ipc$dispatch("309392567", new Object[]{this, invocation})).booleanValue();
        }
        return InterceptedCallHandler.matches(invocation.thiz, invocation.getProxyName());
    }

    /**
     * Matches on a name prefix, so every method under that package counts. A null or empty proxy
     * name never matches.
     */
    public final boolean isGmsCall(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-707383226")) {
            return ((Boolean) ipChange.ipc$dispatch("-707383226", new Object[]{this, invocation})).booleanValue();
        } else if (invocation == null) {
            return false;
        } else {
            String proxyName = invocation.getProxyName();
            return !TextUtils.isEmpty(proxyName) && proxyName.startsWith("com.google.android.gms.common.internal");
        }
    }

    /**
     * Prefix match covers every PendingIntent.get* factory.
     */
    public final boolean isPendingIntentCall(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "102418657")) {
            return ((Boolean) ipChange.ipc$dispatch("102418657", new Object[]{this, invocation})).booleanValue();
        } else if (invocation == null) {
            return false;
        } else {
            String proxyName = invocation.getProxyName();
            return !TextUtils.isEmpty(proxyName) && proxyName.startsWith("android.app.PendingIntent.get");
        }
    }

    /**
     * Returns false whenever the Wi-Fi hook switch is off, whatever the call is.
     */
    public final boolean isWifiInfoCall(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "591335766")) {
            return ((Boolean) ipChange.ipc$dispatch("591335766", new Object[]{this, invocation})).booleanValue();
        } else if (!AopConfig.isWifiInfoHookEnabled()) {
            return false;
        } else {
            return WifiInfoCache.isWifiInfoCall(invocation.thiz, invocation.getProxyName());
        }
    }

    public static void logDebug(String message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "626215075")) {
            ipChange.ipc$dispatch("626215075", new Object[]{message});
            return;
        }
        Doraemon.getRunningMode();
        int debugMode = Doraemon.MODE_DEBUG;
    }

    public final boolean shouldBlockCall(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1666156620")) {
            return ((Boolean) ipChange.ipc$dispatch("1666156620", new Object[]{this, invocation})).booleanValue();
        }
        return CallBlockRules.shouldBlock(invocation.thiz, invocation.getProxyName(), invocation.args);
    }

    /**
     * Stores a real WifiInfo result so later calls can be served from the cache.
     */
    public final void updateWifiInfoCache(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1928723986")) {
            ipChange.ipc$dispatch("-1928723986", new Object[]{this, invocation});
        } else if (invocation != null && AopConfig.isWifiInfoBlockEnabled() && !invocation.shouldBlock()) {
            Object result = invocation.getResult();
            if (result instanceof WifiInfo) {
                if (Doraemon.MODE_RELEASE != Doraemon.getRunningMode()) {
                    ImLogger2.logWithCategory("general", "AopDelegate", "WifiInfoGetting update cache");
                }
                WifiInfoCache.update((WifiInfo) result);
            }
        }
    }

    /**
     * Checks run in the same order as in callBeforeBridge, and only the first match is handled
     * after the call.
     */
    @Override // com.alibaba.wireless.security.aopsdk.AopBridgeDelegate, com.alibaba.wireless.security.aopsdk.IAopDelegate
    public void callAfterBridge(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-129619186")) {
            ipChange.ipc$dispatch("-129619186", new Object[]{this, invocation});
            return;
        }
        if (isGmsCall(invocation)) {
            StringBuilder sb = new StringBuilder();
            sb.append("[callAfterBridge]");
            sb.append(describeInvocation(invocation));
            sb.append(",operation=");
            // Any throwable from these calls is cleared, and the log records whether there was
            // one.
            if (invocation.getThrowable() != null) {
                invocation.setThrowable(null);
                sb.append("set throwable null");
            } else {
                sb.append("do nothing");
            }
            ImLogger2.log("AopDelegate", sb.toString());
        } else if (isBitmapCallMatch(invocation)) {
            handleBitmapCall(invocation);
        } else if (handleUrlOpenCallMatchCheck(invocation)) {
            handleUrlConnection(invocation);
        } else if (isWifiInfoCall(invocation)) {
            updateWifiInfoCache(invocation);
        } else {
            DefaultAopHandler.afterCall(invocation);
        }
        // The base class runs after every branch, including the default one.
        super.callAfterBridge(invocation);
    }

    /**
     * The order of the checks decides which handler owns a call, and the first match wins. Moving
     * a branch changes which calls get blocked or altered.
     */
    @Override // com.alibaba.wireless.security.aopsdk.AopBridgeDelegate, com.alibaba.wireless.security.aopsdk.IAopDelegate
    public boolean callBeforeBridge(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-658828661")) {
            return ((Boolean) ipChange.ipc$dispatch("-658828661", new Object[]{this, invocation})).booleanValue();
        }
        // The base class is called first, and its result is discarded.
        super.callBeforeBridge(invocation);
        try {
            // Exempt calls go only to the intercepted-call handler and return false without
            // reaching any later rule.
            if (isExemptCall(invocation)) {
                checkBlockedCall(invocation);
                return false;
            } else if (PreCallHandler.matches(invocation)) {
                PreCallHandler.handle(invocation);
                return true;
            } else if (isGmsCall(invocation)) {
                return true;
            } else {
                if (isBitmapCallMatch(invocation)) {
                    return true;
                }
                if (handleUrlOpenCallMatchCheck(invocation)) {
                    // The filter must be ready before the call returns, because
                    // handleUrlConnection reads it afterwards.
                    this.urlFilter = new UrlFilter();
                    return true;
                } else if (isWifiInfoCall(invocation)) {
                    blockWifiInfo(invocation);
                    return true;
                } else if (AllowedCallMatcher.isAllowed(invocation)) {
                    return true;
                } else {
                    if (AllowedCallMatcher.isIgnored(invocation)) {
                        return true;
                    }
                    // Block rules come after the allow and ignore lists, so an allowed call is
                    // never blocked here.
                    if (shouldBlockCall(invocation)) {
                        return false;
                    }
                    // Both checks set a substitute result but still return true.
                    if (blockHardwareAddress(invocation) || blockSubscriberId(invocation)) {
                        return true;
                    }
                    // Flags are changed only for apps targeting SDK 31 or above.
                    if (CommonUtils.getTargetSdkVersion(AppContextHolder.getInstance().getContext()) >= 31 && isPendingIntentCall(invocation)) {
                        addPendingIntentMutableFlag(invocation.getArgs());
                        return true;
                    }
                    if (BlockedCallHandler.matches(invocation)) {
                        BlockedCallHandler.block(invocation);
                        return false;
                    }
                    return DefaultAopHandler.beforeCall(invocation);
                }
            }
        } finally {
            // Runs on every exit path, including exceptions. recordInvocation skips calls that
            // were marked as blocked above.
            recordInvocation(invocation);
        }
    }

    /**
     * Returns false for a null invocation. Otherwise the intercepted-call handler decides.
     */
    public final boolean checkBlockedCall(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-84972977")) {
            return ((Boolean) ipChange.ipc$dispatch("-84972977", new Object[]{this, invocation})).booleanValue();
        }
        if (invocation == null) {
            return false;
        }
        return InterceptedCallHandler.handle(invocation.thiz, invocation.getProxyName(), invocation.getArgs());
    }

    /**
     * A null name or annotation prints as empty. For example, name "a.B.c" with no annotation
     * gives "invocation={proxyName=a.B.c,annotationInfo=}".
     */
    public final String describeInvocation(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1749118245")) {
            return (String) ipChange.ipc$dispatch("1749118245", new Object[]{this, invocation});
        } else if (invocation == null) {
            return "";
        } else {
            String proxyName = invocation.getProxyName();
            String annotationInfo = invocation.getAnnotationInfo();
            DDStringBuilder ddStringBuilder = DDStringBuilderProxy.getDDStringBuilder();
            ddStringBuilder.append("invocation={");
            ddStringBuilder.append("proxyName=").append(proxyName == null ? "" : proxyName);
            ddStringBuilder.append(",");
            StringBuilder sb = new StringBuilder();
            sb.append("annotationInfo=");
            if (annotationInfo == null) {
                annotationInfo = "";
            }
            sb.append(annotationInfo);
            ddStringBuilder.append(sb.toString());
            ddStringBuilder.append("}");
            return ddStringBuilder.toString();
        }
    }

    /**
     * An exact name or a name with a listed prefix turns reporting off. This method never turns
     * reporting back on.
     */
    public final void filterReport(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1092915862")) {
            ipChange.ipc$dispatch("1092915862", new Object[]{this, invocation});
        } else if (invocation != null && invocation.getProxyName() != null && invocation.shouldReport) {
            String proxyName = invocation.getProxyName();
            for (String listedName : ReportBlacklist.PROXY_NAMES) {
                if (listedName.equals(proxyName) || proxyName.startsWith(listedName)) {
                    invocation.shouldReport = false;
                    return;
                }
            }
        }
    }

    /**
     * Installs the bitmap listener on first use, then runs the size check before the creation
     * check, in the same order as isBitmapCallMatch.
     */
    public final boolean handleBitmapCall(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "634912151")) {
            return ((Boolean) ipChange.ipc$dispatch("634912151", new Object[]{this, invocation})).booleanValue();
        } else if (invocation == null) {
            return false;
        } else {
            ensureBitmapListener();
            Object[] args = invocation.getArgs();
            Object firstArg = null;
            if (args != null && args.length > 0) {
                firstArg = args[0];
            }
            boolean doBitmapSizeCallCheck = BitmapAopUtil.doBitmapSizeCallCheck(invocation.thiz, invocation.getProxyName(), firstArg);
            return !doBitmapSizeCallCheck ? BitmapAopUtil.doBitmapCreateCallCheck(invocation.getProxyName(), args, invocation.getResult()) : doBitmapSizeCallCheck;
        }
    }

    /**
     * Returns true whenever a connection was produced, even if the filter then replaced the result
     * with null.
     */
    public final boolean handleUrlConnection(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1276610824")) {
            return ((Boolean) ipChange.ipc$dispatch("1276610824", new Object[]{this, invocation})).booleanValue();
        }
        if (invocation == null) {
            return false;
        }
        URLConnection openURLConnection = NetworkAopUtil.openURLConnection(invocation.thiz, invocation.getProxyName(), invocation.getResult());
        boolean connected = openURLConnection != null;
        if (connected) {
            UrlFilter filter = this.urlFilter;
            // A blocked connection becomes a null result. Otherwise the connection returned by the
            // network utility replaces the original result.
            if (filter != null && filter.shouldBlock(openURLConnection)) {
                invocation.setResult(null);
            } else {
                invocation.setResult(openURLConnection);
            }
        }
        return connected;
    }

    /**
     * OkHttp calls get an interceptor here as a side effect, so this check modifies state and is
     * not a pure test.
     */
    public final boolean handleUrlOpenCallMatchCheck(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "749788076")) {
            return ((Boolean) ipChange.ipc$dispatch("749788076", new Object[]{this, invocation})).booleanValue();
        } else if (!AopConfig.isUrlConnectionMonitorEnabled()) {
            return false;
        } else {
            boolean isURLOpenCallMatch = NetworkAopUtil.isURLOpenCallMatch(invocation.thiz, invocation.getProxyName(), invocation.getResult());
            if (!isURLOpenCallMatch) {
                String proxyName = invocation.getProxyName();
                // OkHttp calls only get an interceptor; they are not reported as a match
                if (AopConfig.isOkHttpMonitorEnabled() && NetworkAopUtil.isOKHttpCallMatch(invocation.thiz, proxyName)) {
                    NetworkAopUtil.addInterceptorForOKHttp(invocation.thiz, proxyName);
                }
            }
            return isURLOpenCallMatch;
        }
    }

    /**
     * Only runs when recording is enabled, and never records blocked calls.
     */
    public final void recordInvocation(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-416222768")) {
            ipChange.ipc$dispatch("-416222768", new Object[]{this, invocation});
        } else if (invocation != null && AopConfig.isInvocationRecordEnabled() && !invocation.shouldBlock()) {
            InvocationRecorder.getInstance().record(invocation);
        }
    }

    /**
     * Report filtering runs before the base class sends the report.
     */
    @Override // com.alibaba.wireless.security.aopsdk.AopBridgeDelegate, com.alibaba.wireless.security.aopsdk.IAopDelegate
    public void report(Invocation invocation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-242841707")) {
            ipChange.ipc$dispatch("-242841707", new Object[]{this, invocation});
            return;
        }
        filterReport(invocation);
        super.report(invocation);
    }

    /**
     * Registers the bitmap listener at most once per delegate.
     */
    public final void ensureBitmapListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "418045541")) {
            ipChange.ipc$dispatch("418045541", new Object[]{this});
        } else if (!this.bitmapListenerRegistered) {
            BitmapAopUtil.setOnOverBitmapListener(new OnOverBitmapListener() {
                private static transient /* synthetic */ IpChange $ipChange;

                @Override // com.alibaba.doraemon.impl.health.Statistics.memory.OnOverBitmapListener
                public void onBitmapLeaked(List<ErrorInfo> list) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1708437100")) {
                        ipChange.ipc$dispatch("1708437100", new Object[]{this, list});
                    } else if (list != null && !list.isEmpty()) {
                        PrivacyAopDelegate.log("Leaked bitmap err send");
                        ErrorReporter.getInstance().reportAll(list, "LeakedBitmap");
                    }
                }

                @Override // com.alibaba.doraemon.impl.health.Statistics.memory.OnOverBitmapListener
                public void onOverBitmap(ErrorInfo errorInfo) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1715846101")) {
                        ipChange.ipc$dispatch("1715846101", new Object[]{this, errorInfo});
                    } else if (errorInfo != null) {
                        PrivacyAopDelegate.log("Over bitmap err send");
                        ErrorReporter.getInstance().report(errorInfo, "OverBitmap");
                    }
                }
            });
            this.bitmapListenerRegistered = true;
        }
    }

    /**
     * Forwards to logDebug.
     */
    public static void log(String message) {
        logDebug(message);
    }

    /**
     * A cached WifiInfo is served whenever one exists, even when the block switch is off. Without
     * a cache entry, the call is blocked only for listed callers.
     */
    public final void blockWifiInfo(Invocation invocation) {
        IpChange ipChange = $ipChange;
        boolean realCall = false;
        if (AndroidInstantRuntime.support(ipChange, "176776261")) {
            ipChange.ipc$dispatch("176776261", new Object[]{this, invocation});
            return;
        }
        if (invocation == null) {
            return;
        }
        WifiInfo cachedInfo = WifiInfoCache.getCached(invocation.thiz, invocation.getProxyName());
        if (cachedInfo != null) {
            invocation.setShouldBlock(true);
            invocation.setResult(cachedInfo);
            if (Doraemon.MODE_RELEASE != Doraemon.getRunningMode()) {
                ImLogger2.logWithCategory("general", "AopDelegate", "WifiInfoGetting block call");
            }
        } else if (AopConfig.isWifiInfoBlockEnabled()) {
            String stackMsg = CommonUtils.getStackMsg(new Throwable());
            if (!TextUtils.isEmpty(stackMsg) && ((stackMsg.contains("com.alibaba.analytics.core.network.NetworkUtil") && AopConfig.isAnalyticsNetworkBlockEnabled()) || (stackMsg.contains("anet.channel.status.NetworkStatusMonitor") && AopConfig.isAnetNetworkBlockEnabled()) || (stackMsg.contains("mtopsdk.xstate.network.NetworkStateReceiver") && AopConfig.isMtopNetworkBlockEnabled()) || (stackMsg.contains("com.ta.audid.collect.NetworkInfo") && AopConfig.isAudidNetworkBlockEnabled()) || (stackMsg.contains("com.alipay.mobile.common.transportext.biz.mmtp.MainProcNetInfoReceiver") && AopConfig.isMmtpNetworkBlockEnabled()))) {
                if (Doraemon.MODE_RELEASE != Doraemon.getRunningMode()) {
                    ImLogger2.logWithCategory("general", "AopDelegate", "[" + android.os.Process.myPid() + "] block call " + stackMsg);
                }
                invocation.setShouldBlock(true);
                invocation.setResult(WifiInfoCache.getBlockedInfo());
            } else {
                // Callers that are not listed go through to the real call, and that call is logged
                // outside release mode.
                realCall = true;
            }
            if (realCall && Doraemon.MODE_RELEASE != Doraemon.getRunningMode()) {
                ImLogger2.logWithCategory("general", "AopDelegate", "WifiInfoGetting real call" + CommonUtils.getStackMsg(new RuntimeException("getWifiInfo")));
            }
        }
    }
}
