/*
 * Wraps a UC kernel WebSettings so callers get defaults instead of failures when no settings
 * object is present. Each method other than the constructor first asks
 * AndroidInstantRuntime.support whether the static $ipChange dispatcher handles its key. If it
 * does, the method passes this and its arguments to ipc$dispatch, returns any result and skips the
 * local body. Otherwise getters read the public mSettings field and return false, 0 or an empty
 * string when it is null, and setters forward their values or do nothing. Some methods are
 * synchronized on the instance, so only those calls are serialized against each other.
 */
package com.alibaba.lightapp.runtime.ddweb;

import android.annotation.TargetApi;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.internal.utility.ReflectionUtil;

import java.lang.annotation.Documented;

public class DDWebSettings {

    // Patch dispatcher checked at the start of each method.
    private static transient IpChange $ipChange;

    /**
     * Cache-mode codes with the same values as the android.webkit.WebSettings LOAD_* constants;
     * setCacheMode passes them through without translation.
     */
    public class Const {
        public static final int LOAD_CACHE_ELSE_NETWORK = 1;
        public static final int LOAD_CACHE_ONLY = 3;
        public static final int LOAD_DEFAULT = -1;
        public static final int LOAD_NO_CACHE = 2;
    }

    /**
     * Public and non-final, so other code may replace or clear it at any time; that is why the
     * methods that use it recheck it for null on each call instead of once in the constructor.
     */
    public WebSettings mSettings;

    public DDWebSettings(WebSettings settings) {
        this.mSettings = settings;
    }

    public boolean getAllowFileAccess() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1658287246")) {
            // The dispatcher returns Object, which is cast to Boolean and unboxed, so a patch must
            // return a non-null Boolean here; the same holds for the other boolean and int
            // getters.
            return ((Boolean) ipChange.ipc$dispatch("-1658287246", new Object[]{this})).booleanValue();
        }
        if (this.mSettings != null) {
            return this.mSettings.getAllowFileAccess();
        }
        // false means both "not allowed" and "no settings"; a caller cannot tell the two apart.
        return false;
    }

    public boolean getBuiltInZoomControls() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "940737071")) {
            return ((Boolean) ipChange.ipc$dispatch("940737071", new Object[]{this})).booleanValue();
        }
        if (this.mSettings != null) {
            return this.mSettings.getBuiltInZoomControls();
        }
        return false;
    }

    public int getCacheMode() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "487994693")) {
            return ((Integer) ipChange.ipc$dispatch("487994693", new Object[]{this})).intValue();
        }
        if (this.mSettings != null) {
            return this.mSettings.getCacheMode();
        }
        // 0 is returned without settings; it differs from every Const code, for example
        // LOAD_DEFAULT is -1.
        return 0;
    }

    /**
     * Synchronized on this wrapper, like the matching setter, so a concurrent set and get through
     * the same wrapper do not interleave.
     */
    public synchronized String getDefaultTextEncodingName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1469244405")) {
            return (String) ipChange.ipc$dispatch("1469244405", new Object[]{this});
        }
        if (this.mSettings != null) {
            return this.mSettings.getDefaultTextEncodingName();
        }
        // Empty string, not null, when settings are absent, so callers can compare without a null
        // check but cannot tell absence from an empty name.
        return "";
    }

    @TargetApi(11)
    public boolean getDisplayZoomControls() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "227582928")) {
            return ((Boolean) ipChange.ipc$dispatch("227582928", new Object[]{this})).booleanValue();
        }
        if (this.mSettings != null) {
            return this.mSettings.getDisplayZoomControls();
        }
        return false;
    }

    public synchronized boolean getDomStorageEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "172362387")) {
            return ((Boolean) ipChange.ipc$dispatch("172362387", new Object[]{this})).booleanValue();
        }
        if (this.mSettings != null) {
            return this.mSettings.getDomStorageEnabled();
        }
        return false;
    }

    public synchronized boolean getJavaScriptCanOpenWindowsAutomatically() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1835694034")) {
            return ((Boolean) ipChange.ipc$dispatch("-1835694034", new Object[]{this})).booleanValue();
        }
        if (this.mSettings != null) {
            return this.mSettings.getJavaScriptCanOpenWindowsAutomatically();
        }
        return false;
    }

    public boolean getMediaPlaybackRequiresUserGesture() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-240807546")) {
            return ((Boolean) ipChange.ipc$dispatch("-240807546", new Object[]{this})).booleanValue();
        }
        if (this.mSettings != null) {
            return this.mSettings.getMediaPlaybackRequiresUserGesture();
        }
        return false;
    }

    @CheckUCOverride
    public synchronized WebSettings.PluginState getPluginState() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1013190453")) {
            return (WebSettings.PluginState) ipChange.ipc$dispatch("-1013190453", new Object[]{this});
        }
        return null;
    }

    @CheckUCOverride
    public synchronized int getTextSize() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1178325672")) {
            return ((Integer) ipChange.ipc$dispatch("-1178325672", new Object[]{this})).intValue();
        }
        // Reads the text zoom, not a separate size: a zoom of 100 returns 100 and a zoom of 0
        // falls through to return 0, so the result matches getTextZoom; the wrapped getter is
        // called twice.
        if (this.mSettings != null && this.mSettings.getTextZoom() != 0) {
            return this.mSettings.getTextZoom();
        }
        return 0;
    }

    /**
     * Returns 0 without settings, the same default getTextSize falls back to.
     */
    @TargetApi(14)
    public synchronized int getTextZoom() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "901087302")) {
            return ((Integer) ipChange.ipc$dispatch("901087302", new Object[]{this})).intValue();
        }
        if (this.mSettings != null) {
            return this.mSettings.getTextZoom();
        }
        return 0;
    }

    public synchronized boolean getUseWideViewPort() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "817453659")) {
            return ((Boolean) ipChange.ipc$dispatch("817453659", new Object[]{this})).booleanValue();
        }
        if (this.mSettings != null) {
            return this.mSettings.getUseWideViewPort();
        }
        return false;
    }

    public synchronized String getUserAgentString() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "215798388")) {
            return (String) ipChange.ipc$dispatch("215798388", new Object[]{this});
        }
        if (this.mSettings != null) {
            return this.mSettings.getUserAgentString();
        }
        return "";
    }

    /**
     * This setter and most below forward the argument as given and do nothing while mSettings is
     * null, so a value set before settings are attached is lost rather than queued.
     */
    public void setAllowContentAccess(boolean allow) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1346361279")) {
            ipChange.ipc$dispatch("-1346361279", new Object[]{this, allow});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setAllowContentAccess(allow);
        }
    }

    public void setAllowFileAccess(boolean allow) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1445876890")) {
            ipChange.ipc$dispatch("1445876890", new Object[]{this, allow});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setAllowFileAccess(allow);
        }
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1204929148")) {
            ipChange.ipc$dispatch("-1204929148", new Object[]{this, allow});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setAllowFileAccessFromFileURLs(allow);
        }
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1168432707")) {
            ipChange.ipc$dispatch("-1168432707", new Object[]{this, allow});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setAllowUniversalAccessFromFileURLs(allow);
        }
    }

    public synchronized void setAppCacheEnabled(boolean flag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1133625071")) {
            ipChange.ipc$dispatch("-1133625071", new Object[]{this, flag});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setAppCacheEnabled(flag);
        }
    }

    /**
     * Deprecated for callers, yet it still acts when mSettings is present and the size is not
     * negative.
     */
    @Deprecated
    public synchronized void setAppCacheMaxSize(long appCacheMaxSize) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1124180155")) {
            // The long is boxed into a Long so it fits the dispatcher's Object array.
            ipChange.ipc$dispatch("-1124180155", new Object[]{this, new Long(appCacheMaxSize)});
            return;
        }
        // Negative sizes are dropped: -1 does nothing while 0 and 1024 are forwarded. The call
        // goes by method name through ReflectionUtil.invokeNoThrow with a long parameter type
        // instead of a direct call on WebSettings.
        if (this.mSettings != null && appCacheMaxSize >= 0) {
            ReflectionUtil.invokeNoThrow(this.mSettings, "setAppCacheMaxSize", new Class[]{Long.TYPE}, new Object[]{Long.valueOf(appCacheMaxSize)});
        }
    }

    public synchronized void setAppCachePath(String appCachePath) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-627499637")) {
            ipChange.ipc$dispatch("-627499637", new Object[]{this, appCachePath});
            return;
        }
        // appCachePath is passed without validation, null or empty included.
        if (this.mSettings != null) {
            this.mSettings.setAppCachePath(appCachePath);
        }
    }

    public void setBuiltInZoomControls(boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-529638531")) {
            ipChange.ipc$dispatch("-529638531", new Object[]{this, enabled});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setBuiltInZoomControls(enabled);
        }
    }

    /**
     * mode is not checked against Const, so any int reaches the wrapped settings.
     */
    public void setCacheMode(int mode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "411520613")) {
            ipChange.ipc$dispatch("411520613", new Object[]{this, mode});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setCacheMode(mode);
        }
    }

    public synchronized void setDatabaseEnabled(boolean flag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "677494071")) {
            ipChange.ipc$dispatch("677494071", new Object[]{this, flag});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setDatabaseEnabled(flag);
        }
    }

    public synchronized void setDatabasePath(String databasePath) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2136301361")) {
            ipChange.ipc$dispatch("2136301361", new Object[]{this, databasePath});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setDatabasePath(databasePath);
        }
    }

    public synchronized void setDefaultTextEncodingName(String encoding) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1052512223")) {
            ipChange.ipc$dispatch("-1052512223", new Object[]{this, encoding});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setDefaultTextEncodingName(encoding);
        }
    }

    @TargetApi(11)
    public void setDisplayZoomControls(boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1162580484")) {
            ipChange.ipc$dispatch("-1162580484", new Object[]{this, enabled});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setDisplayZoomControls(enabled);
        }
    }

    /**
     * Synchronized like getDomStorageEnabled, so a read through this wrapper sees the value either
     * before or after a concurrent set.
     */
    public synchronized void setDomStorageEnabled(boolean flag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "244231321")) {
            ipChange.ipc$dispatch("244231321", new Object[]{this, flag});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setDomStorageEnabled(flag);
        }
    }

    public synchronized void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-483319714")) {
            ipChange.ipc$dispatch("-483319714", new Object[]{this, flag});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setJavaScriptCanOpenWindowsAutomatically(flag);
        }
    }

    public synchronized void setJavaScriptEnabled(boolean flag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1770474139")) {
            ipChange.ipc$dispatch("-1770474139", new Object[]{this, flag});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setJavaScriptEnabled(flag);
        }
    }

    public void setLoadWithOverviewMode(boolean overview) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-926797835")) {
            ipChange.ipc$dispatch("-926797835", new Object[]{this, overview});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setLoadWithOverviewMode(overview);
        }
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1357322082")) {
            ipChange.ipc$dispatch("-1357322082", new Object[]{this, require});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setMediaPlaybackRequiresUserGesture(require);
        }
    }

    @Deprecated
    public synchronized void setRenderPriority(WebSettings.RenderPriority priority) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "33842147")) {
            ipChange.ipc$dispatch("33842147", new Object[]{this, priority});
            return;
        }
        // A null priority is ignored. Otherwise the UC enum is mapped to
        // android.webkit.WebSettings.RenderPriority by constant name and passed reflectively;
        // valueOf throws IllegalArgumentException if the platform enum has no constant of that
        // name.
        if (this.mSettings != null && priority != null) {
            ReflectionUtil.invokeNoThrow(this.mSettings, "setRenderPriority", new Class[]{android.webkit.WebSettings.RenderPriority.class}, new Object[]{android.webkit.WebSettings.RenderPriority.valueOf(priority.name())});
        }
    }

    public void setSaveFormData(boolean save) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "361098232")) {
            ipChange.ipc$dispatch("361098232", new Object[]{this, save});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setSaveFormData(save);
        }
    }

    @Deprecated
    public void setSavePassword(boolean save) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1057778053")) {
            ipChange.ipc$dispatch("1057778053", new Object[]{this, save});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setSavePassword(save);
        }
    }

    public void setSupportZoom(boolean support) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "862207795")) {
            ipChange.ipc$dispatch("862207795", new Object[]{this, support});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setSupportZoom(support);
        }
    }

    @CheckUCOverride
    public synchronized void setTextSize(WebSettings.TextSize t) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "218611515")) {
            ipChange.ipc$dispatch("218611515", new Object[]{this, t});
            return;
        }
        if (this.mSettings != null) {
            // Writes t.value as the text zoom, so setTextSize and setTextZoom share one underlying
            // setting and the later call wins; t must be non-null whenever mSettings is set, since
            // t.value is read without a check.
            this.mSettings.setTextZoom(t.value);
        }
    }

    @TargetApi(14)
    public synchronized void setTextZoom(int textZoom) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1220282340")) {
            // Boxed explicitly into an Integer for the dispatcher's Object array.
            ipChange.ipc$dispatch("-1220282340", new Object[]{this, new Integer(textZoom)});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setTextZoom(textZoom);
        }
    }

    public synchronized void setUseWideViewPort(boolean use) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "884433617")) {
            ipChange.ipc$dispatch("884433617", new Object[]{this, use});
            return;
        }
        if (this.mSettings != null) {
            this.mSettings.setUseWideViewPort(use);
        }
    }

    public synchronized void setUserAgentString(String ua) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1618371198")) {
            ipChange.ipc$dispatch("-1618371198", new Object[]{this, ua});
            return;
        }
        if (this.mSettings != null) {
            // ua is forwarded even when null; what null means is left to the wrapped settings.
            this.mSettings.setUserAgentString(ua);
        }
    }

    public boolean supportZoom() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-271833941")) {
            return ((Boolean) ipChange.ipc$dispatch("-271833941", new Object[]{this})).booleanValue();
        }
        if (this.mSettings != null) {
            // A zoom query despite lacking the get prefix; false when settings are absent.
            return this.mSettings.supportZoom();
        }
        return false;
    }

    @CheckUCOverride
    public synchronized void setPluginState(WebSettings.PluginState state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2038499645")) {
            ipChange.ipc$dispatch("2038499645", new Object[]{this, state});
        }
    }

    @Documented
    public @interface CheckUCOverride {
    }
}
