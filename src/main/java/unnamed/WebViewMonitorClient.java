/*
 * Extends UCClient to report web page health and to answer web permission prompts. Event 4 records
 * a start time, and events 5 to 8 report four load timings measured from it. Event 9 tracks
 * blank-page seconds through three flags, and event 19 reports a black screen. In exclusive mode
 * with a switch on, events 108 and 109 release or create one shared static WebView through a
 * static Handler. Camera and microphone prompts are answered with allow yes or no after Android
 * runtime permission checks. Builder creates instances and applies its settings.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.webkit.ValueCallback;

import com.alibaba.android.rimet.exclusive.ExclusiveInterface;
import com.alibaba.lightapp.runtime.ariver.manager.RimetWebTaskManager;
import com.alibaba.lightapp.runtime.hpm.HpmAccessor;
import com.alibaba.lightapp.runtime.monitor.AlarmManager;
import com.alibaba.lightapp.runtime.monitor.RuntimeStatistics;
import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;
import com.alibaba.lightapp.runtime.monitor.WebLogger;
import com.alibaba.lightapp.runtime.webview.RimetWebView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;
import com.uc.webview.export.extension.RenderProcessGoneDetail;
import com.uc.webview.export.extension.UCClient;

import java.util.HashMap;
import java.util.Map;

public class WebViewMonitorClient extends UCClient {
    private static transient IpChange $ipChange;
    public String traceTag = "UCClientTestINFO";
    /**
     * loadStarted, loadFinished and blankWarned track one blank-page cycle: the report at second 6
     * needs second 3 seen first, and the warning at second 9 needs both.
     */
    public boolean loadStarted = false;
    public boolean loadFinished = false;
    public boolean blankWarned = false;
    /**
     * Set by each event 4; while it is 0.0 or below, events 5 to 8 report nothing. It is never
     * cleared, only overwritten by the next event 4.
     */
    public double navigationStartTime = 0.0;
    public SWCSettings settings = new SWCSettings();

    /**
     * When callback and result are both present, answers allow yes at once if hasPermissions
     * reports the permissions held; otherwise requestPermissions answers later. A null callback or
     * result only traces, and the page gets no answer.
     */
    public final void grantOrPromptPermission(ValueCallback<Map<String, String>> callback, Map<String, String> result,
            Activity activity, String[] permissions) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "218699266")) {
            change.ipc$dispatch("218699266", new Object[]{this, callback, result, activity, permissions});
            return;
        }
        if (callback != null && result != null) {
            if (!PermissionUtils.hasPermissions(activity, permissions)) {
                requestPermissions(callback, result, activity, permissions);
            } else {
                result.put("allow", "yes");
                callback.onReceiveValue(result);
            }
            return;
        }
        RuntimeTrace.trace("UCCore", null, "onGeneralPermissionsShowPrompt", new Object[]{"checkPermission null"});
    }

    /**
     * Sends one blank-page record to two sinks. The high-priority web log carries the app id
     * resolved from the url and the seconds; the blank-page statistic also records the offline
     * flag.
     */
    public final void reportBlankPage(String url, int seconds, boolean offline) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-717936794")) {
            change.ipc$dispatch("-717936794", new Object[]{this, url, seconds, offline});
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", HpmAccessor.getInstance().getAppId(url));
        params.put("msg", StringUtils4.concat("白屏时间超过", String.valueOf(seconds), "s"));
        WebLogger.getInstance()
                .logHigh(false, url, url, "UC_BLANKPAGE", params, "UC_BLANKPAGE", "出现白屏持续", seconds, "秒");
        RuntimeStatistics.commitUCBlankPage("NewBlankPage", url, true, seconds, offline);
    }

    public final void requestPermissions(final ValueCallback<Map<String, String>> callback,
            final Map<String, String> result, Activity activity, String[] permissions) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1218251365")) {
            change.ipc$dispatch("-1218251365", new Object[]{this, callback, result, activity, permissions});
            return;
        }
        if (callback != null && result != null) {
            // Request code 18 goes with the request. Grant, denial and never-ask each write allow
            // and call onReceiveValue. Never-ask is answered exactly like denial, differing only
            // in the trace text.
            PermissionUtils.requestPermissions(activity, 18, permissions, new PermissionCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void grant() {
                    IpChange innerChange = $ipChange;
                    if (AndroidInstantRuntime.support(innerChange, "1146432732")) {
                        innerChange.ipc$dispatch("1146432732", new Object[]{this});
                        return;
                    }
                    result.put("allow", "yes");
                    callback.onReceiveValue(result);
                }

                @Override
                public void onDenied() {
                    IpChange innerChange = $ipChange;
                    if (AndroidInstantRuntime.support(innerChange, "-1944184840")) {
                        innerChange.ipc$dispatch("-1944184840", new Object[]{this});
                        return;
                    }
                    RuntimeTrace.trace("UCCore", null, "onGeneralPermissionsShowPrompt",
                            new Object[]{"permission deny"});
                    result.put("allow", "no");
                    callback.onReceiveValue(result);
                }

                @Override
                public void onNeverAsk() {
                    IpChange innerChange = $ipChange;
                    if (AndroidInstantRuntime.support(innerChange, "1220237958")) {
                        innerChange.ipc$dispatch("1220237958", new Object[]{this});
                        return;
                    }
                    RuntimeTrace.trace("UCCore", null, "onGeneralPermissionsShowPrompt",
                            new Object[]{"permission deny never ask"});
                    result.put("allow", "no");
                    callback.onReceiveValue(result);
                }
            });
            return;
        }
        RuntimeTrace.trace("UCCore", null, "onGeneralPermissionsShowPrompt", new Object[]{"requestPermission null"});
    }

    @Override
    public void onGeneralPermissionsShowPrompt(Map<String, String> params,
            ValueCallback<Map<String, String>> callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1396629624")) {
            change.ipc$dispatch("-1396629624", new Object[]{this, params, callback});
            return;
        }
        // With the gray switch off or a null callback, the method returns without answering the
        // prompt at all.
        if (!FeatureSwitch2.isGrayEnabled("ga_6555x_h5_camera_permission_android")) {
            return;
        }
        if (callback == null) {
            return;
        }
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            String type = params.get("type");
            String origin = params.get("origin");
            Activity topActivity = RimetWebTaskManager.INSTANCE.getTopActivity();
            // With no top activity there is nothing to request permissions from, so the prompt is
            // denied at once.
            if (topActivity == null) {
                RuntimeTrace.trace("UCCore", null, "onGeneralPermissionsShowPrompt", new Object[]{"activity is null"});
                result.put("allow", "no");
                callback.onReceiveValue(result);
                return;
            }
            RuntimeTrace.trace("UCCore", origin, "onGeneralPermissionsShowPrompt", new Object[]{"type = " + type});
            // Both types also ask for external storage read and write. Any type other than camera
            // or microphone only traces, and the callback is never called.
            if ("camera".equals(type)) {
                grantOrPromptPermission(callback, result, topActivity,
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
            } else if ("microphone".equals(type)) {
                grantOrPromptPermission(callback, result, topActivity,
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"});
            }
        } else {
            RuntimeTrace.trace("UCCore", null, "onGeneralPermissionsShowPrompt", new Object[]{"params is null"});
            result.put("allow", "no");
            callback.onReceiveValue(result);
        }
    }

    @Override
    public void onReceivedDispatchResponse(HashMap<String, String> response) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-427938641")) {
            change.ipc$dispatch("-427938641", new Object[]{this, response});
            return;
        }
        super.onReceivedDispatchResponse(response);
        // Only responses carrying an httpcode are reported. The url is read without a check and
        // may be null.
        if (response != null && response.get("httpcode") != null) {
            RuntimeStatistics.commitPageStatus(response.get("url"), response.get("httpcode"));
        }
    }

    @Override
    public void onWebViewEvent(WebView view, int eventType, Object data) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-739205052")) {
            change.ipc$dispatch("-739205052", new Object[]{this, view, eventType, data});
            return;
        }
        super.onWebViewEvent(view, eventType, data);
        // view.getUrl() runs before the try, so a null view throws out of this method instead of
        // being caught.
        String url = view.getUrl();
        try {
            // The static WebView scheduling runs before the timing switch. Events 108 and 109 then
            // reach the second switch too but match no case there.
            if (ExclusiveInterface.getInstance().isExclusiveMode()
                    && FeatureSwitch2.isSwitchEnabled("ra_635x_zsd_render_android")) {
                switch (eventType) {
                    case 108:
                        StaticWebViewScheduler.releaseStaticWebView();
                        break;
                    case 109:
                        StaticWebViewScheduler.createStaticWebView();
                        break;
                    default:
                        break;
                }
            }
            switch (eventType) {
                case 4:
                    // data must be a HashMap whose time entry is a numeric string; any other shape
                    // throws and is swallowed by the catch below.
                    this.navigationStartTime = Double.valueOf((String) ((HashMap) data).get("time"));
                    break;
                case 5: {
                    // Example: a start of 1000.0 and a time of 1350.0 report 350.0 as T0. Cases 6
                    // to 8 do the same for T1 to T3.
                    double time = Double.valueOf((String) ((HashMap) data).get("time"));
                    double startTime = this.navigationStartTime;
                    if (startTime > 0.0) {
                        RuntimeStatistics.commitUCLoadTimeT0(url, time - startTime);
                    }
                    break;
                }
                case 6: {
                    double time = Double.valueOf((String) ((HashMap) data).get("time"));
                    double startTime = this.navigationStartTime;
                    if (startTime > 0.0) {
                        RuntimeStatistics.commitUCLoadTimeT1(url, time - startTime);
                    }
                    break;
                }
                case 7: {
                    double time = Double.valueOf((String) ((HashMap) data).get("time"));
                    double startTime = this.navigationStartTime;
                    if (startTime > 0.0) {
                        RuntimeStatistics.commitUCLoadTimeT2(url, time - startTime);
                    }
                    break;
                }
                case 8: {
                    double time = Double.valueOf((String) ((HashMap) data).get("time"));
                    double startTime = this.navigationStartTime;
                    if (startTime > 0.0) {
                        RuntimeStatistics.commitUCLoadTimeT3(url, time - startTime);
                    }
                    break;
                }
                case 9: {
                    // data carries the number of seconds the page has stayed blank
                    int seconds = Integer.parseInt(data.toString());
                    if (seconds == 3) {
                        this.loadStarted = true;
                    }
                    // The offline flag comes from the view only for a RimetWebView with the
                    // offline-statistics switch on; otherwise false is sent.
                    if (seconds == 6) {
                        this.loadFinished = true;
                        if (this.loadStarted) {
                            if (view instanceof RimetWebView
                                    && FeatureSwitch2.isSwitchEnabled("ra_6325x_h5_offline_statics_android")) {
                                reportBlankPage(url, seconds, ((RimetWebView) view).isOfflinePackage());
                            } else {
                                reportBlankPage(url, seconds, false);
                            }
                        }
                    }
                    // Example: seconds 3, 6, 9 give one report at 6, then a warning and a second
                    // report at 9. Seconds 6, 9 without 3 give nothing. All flags are then
                    // cleared, so blankWarned is false again when this block ends.
                    if (seconds == 9) {
                        this.blankWarned = true;
                        if (this.loadStarted && this.loadFinished) {
                            AlarmManager.getInstance().openWebViewBlankWarn(url, true);
                            if (view instanceof RimetWebView
                                    && FeatureSwitch2.isSwitchEnabled("ra_6325x_h5_offline_statics_android")) {
                                reportBlankPage(url, seconds, ((RimetWebView) view).isOfflinePackage());
                            } else {
                                reportBlankPage(url, seconds, false);
                            }
                        }
                        this.loadStarted = false;
                        this.loadFinished = false;
                        this.blankWarned = false;
                    }
                    break;
                }
                case 19: {
                    // black screen report
                    String detail = String.valueOf(data);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("detail", detail);
                    WebLogger.getInstance().logMiddle(url, url, "BLACK", params, "detail", detail);
                    WebLogger.getInstance().vipAlarm(url, 205600013, "BLACK", params, false);
                    RuntimeStatistics.commitUCBlack("H5", "", url, detail, "", "0", "0");
                    // The calls run in order: web log, VIP alarm, H5 statistic, then
                    // BlackScreenHandler. An exception in any of them skips the ones after it.
                    BlackScreenHandler.onBlackScreen();
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by Builder.build to reach a client's settings; throws on a null client.
     */
    public static SWCSettings getSettings(WebViewMonitorClient client) {
        return client.settings;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-502673660")) {
            return change.ipc$dispatch("-502673660", new Object[]{this});
        }
        return super.clone();
    }

    /**
     * Like the overrides below it, adds only the patch dispatch and otherwise defers to the parent
     * unchanged.
     */
    @Override
    public void onFirstLayoutFinished(boolean firstLayout, String url) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-396196416")) {
            change.ipc$dispatch("-396196416", new Object[]{this, firstLayout, url});
            return;
        }
        super.onFirstLayoutFinished(firstLayout, url);
    }

    @Override
    public void onFirstVisuallyNonEmptyDraw() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1406020009")) {
            change.ipc$dispatch("1406020009", new Object[]{this});
            return;
        }
        super.onFirstVisuallyNonEmptyDraw();
    }

    @Override
    public void onMoveCursorToTextInput(UCClient.MoveCursorToTextInputResult result) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1643705233")) {
            change.ipc$dispatch("-1643705233", new Object[]{this, result});
            return;
        }
        super.onMoveCursorToTextInput(result);
    }

    @Override
    public void onResourceDidFinishLoading(String url, long time) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1435194254")) {
            change.ipc$dispatch("-1435194254", new Object[]{this, url, time});
            return;
        }
        super.onResourceDidFinishLoading(url, time);
    }

    @Override
    public void onSaveFormDataPrompt(int type, ValueCallback<Boolean> callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-497554152")) {
            change.ipc$dispatch("-497554152", new Object[]{this, type, callback});
            return;
        }
        super.onSaveFormDataPrompt(type, callback);
    }

    @Override
    public boolean onWillInterceptResponse(HashMap<String, String> response) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1893704766")) {
            return (Boolean) change.ipc$dispatch("1893704766", new Object[]{this, response});
        }
        return super.onWillInterceptResponse(response);
    }

    @Override
    public WebResourceRequest onWillSendRequest(WebResourceRequest request) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1211078241")) {
            return (WebResourceRequest) change.ipc$dispatch("1211078241", new Object[]{this, request});
        }
        return super.onWillSendRequest(request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url, int type) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-59300266")) {
            return (Boolean) change.ipc$dispatch("-59300266", new Object[]{this, view, url, type});
        }
        return super.shouldOverrideUrlLoading(view, url, type);
    }

    /**
     * The create and release tasks keep at most one static WebView. Both run on one shared
     * Handler, so they execute in posting order on that handler's thread.
     */
    public static class StaticWebViewScheduler {
        private static transient IpChange $ipChange;

        public static void createStaticWebView() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "1335444061")) {
                change.ipc$dispatch("1335444061", new Object[0]);
                return;
            }
            StaticWebViewHolder.getHandler().post(StaticWebViewHolder.getCreateTask());
        }

        public static void releaseStaticWebView() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "-613639334")) {
                change.ipc$dispatch("-613639334", new Object[0]);
                return;
            }
            StaticWebViewHolder.getHandler().post(StaticWebViewHolder.getReleaseTask());
        }

        public static class RenderGoneWebViewClient extends WebViewClient {
            private static transient IpChange $ipChange;

            private RenderGoneWebViewClient() {}

            @Override
            public boolean onRenderProcessGone(final WebView view, RenderProcessGoneDetail detail) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "581632055")) {
                    return (Boolean) change.ipc$dispatch("581632055", new Object[]{this, view, detail});
                }
                // A non-null view is reloaded 300 ms later on the shared handler, and true marks
                // the render-process loss as handled. A null view returns false.
                if (view != null) {
                    // reload shortly after the render process is gone
                    StaticWebViewHolder.getHandler().postDelayed(new Runnable() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void run() {
                            IpChange innerChange = $ipChange;
                            if (AndroidInstantRuntime.support(innerChange, "877372622")) {
                                innerChange.ipc$dispatch("877372622", new Object[]{this});
                                return;
                            }
                            view.reload();
                        }
                    }, 300L);
                    return true;
                }
                return false;
            }
        }

        public static class StaticWebViewHolder {
            public static WebView staticWebView;
            /**
             * Created when the holder class first loads, so it binds to the looper of the thread
             * that triggers that load. new Handler() throws if that thread has no looper.
             */
            public static final Handler handler = new Handler();
            public static final Runnable createTask = new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-1065064849")) {
                        change.ipc$dispatch("-1065064849", new Object[]{this});
                        return;
                    }
                    // Returns early if a view already exists, so repeated create events keep one
                    // instance.
                    if (StaticWebViewHolder.getStaticWebView() != null) {
                        return;
                    }
                    // With no application nothing is created, and a later create event can try
                    // again.
                    Application application = AppContextHolder.getInstance().getApplication();
                    if (application == null) {
                        return;
                    }
                    RuntimeTrace.trace("UCCore", null, "onRenderProcessReady - create static webview", new Object[0]);
                    // On any throwable, a view already stored is destroyed and cleared, so
                    // staticWebView is null after a failed create.
                    try {
                        StaticWebViewHolder.setStaticWebView(new WebView(application));
                        StaticWebViewHolder.getStaticWebView().setWebViewClient(new RenderGoneWebViewClient());
                        StaticWebViewHolder.getStaticWebView().loadUrl("about:blank?static");
                    } catch (Throwable e) {
                        RuntimeTrace.trace("UCCore", null,
                                "onRenderProcessReady - create static webview failure, context: " + application,
                                new Object[]{e});
                        if (StaticWebViewHolder.getStaticWebView() != null) {
                            StaticWebViewHolder.getStaticWebView().destroy();
                            StaticWebViewHolder.setStaticWebView(null);
                        }
                    }
                }
            };
            public static final Runnable releaseTask = new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1422447984")) {
                        change.ipc$dispatch("1422447984", new Object[]{this});
                        return;
                    }
                    // With no stored view, a release is a no-op.
                    if (StaticWebViewHolder.getStaticWebView() == null) {
                        return;
                    }
                    RuntimeTrace.trace("UCCore", null, "onIsolateRenderProcessReady - release old static webview",
                            new Object[0]);
                    // The view is destroyed while still referenced, then cleared so the next
                    // create builds a fresh one.
                    StaticWebViewHolder.getStaticWebView().destroy();
                    StaticWebViewHolder.setStaticWebView(null);
                }
            };

            private StaticWebViewHolder() {}

            public static WebView getStaticWebView() {
                return staticWebView;
            }

            public static WebView setStaticWebView(WebView webView) {
                staticWebView = webView;
                return webView;
            }

            public static Handler getHandler() {
                return handler;
            }

            public static Runnable getCreateTask() {
                return createTask;
            }

            public static Runnable getReleaseTask() {
                return releaseTask;
            }
        }
    }

    /**
     * build applies settingsBuilder to a new client's settings. Each build makes a new client but
     * reuses the same settingsBuilder, so a later webView call affects only later builds.
     */
    public static class Builder {
        private static transient IpChange $ipChange;
        public SWCSettings.Params settingsBuilder = new SWCSettings.Params();

        public WebViewMonitorClient build() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "-1359214701")) {
                return (WebViewMonitorClient) change.ipc$dispatch("-1359214701", new Object[]{this});
            }
            WebViewMonitorClient client = new WebViewMonitorClient();
            settingsBuilder.apply(WebViewMonitorClient.getSettings(client));
            return client;
        }

        public Builder webView(WebView webView) {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "808491481")) {
                return (Builder) change.ipc$dispatch("808491481", new Object[]{this, webView});
            }
            settingsBuilder.webView = webView;
            return this;
        }
    }
}
