/*
 * Wraps one UCExtension per instance, built either from a given extension or from a web view, and
 * forwards settings, client, script injection, snapshot and startup-statistics calls to it. Each
 * method skips the UC call when the wrapped extension is null, returning false, null or nothing
 * instead. Each method also starts with the same AndroidInstantRuntime dispatch guard.
 */
package com.alibaba.lightapp.runtime.ddweb;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.webkit.ValueCallback;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.extension.UCClient;
import com.uc.webview.export.extension.UCExtension;
import com.uc.webview.export.internal.interfaces.IWebView;

public class DDUCExtension {
    private static transient IpChange $ipChange;
    /**
     * Null only when the first constructor receives null; the web-view constructor always creates
     * a new UCExtension.
     */
    private UCExtension mUCExtension;

    public DDUCExtension(UCExtension extension) {
        this.mUCExtension = extension;
    }

    public DDUCExtension(IWebView webView) {
        this.mUCExtension = new UCExtension(webView);
    }

    public void getStartupPerformanceStatistics(ValueCallback<String> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1811935331")) {
            ipChange.ipc$dispatch("-1811935331", new Object[]{this, callback});
            return;
        }
        UCExtension uCExtension = this.mUCExtension;
        if (uCExtension != null) {
            uCExtension.getStartupPerformanceStatistics(callback);
        }
    }

    /**
     * Returns UCExtension's result, or false without touching bitmap when no extension is wrapped.
     */
    public boolean getCurrentPageSnapshot(Rect region, Rect bounds, Bitmap bitmap, boolean fullpage, int cacheId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-820237680")) {
            return ((Boolean) ipChange.ipc$dispatch("-820237680", new Object[]{this, region, bounds, bitmap, Boolean.valueOf(fullpage), Integer.valueOf(cacheId)})).booleanValue();
        }
        UCExtension uCExtension = this.mUCExtension;
        if (uCExtension != null) {
            return uCExtension.getCurrentPageSnapshot(region, bounds, bitmap, fullpage, cacheId);
        }
        return false;
    }

    /**
     * flags is passed through unchanged; any DDUCExtension.InjectJSProvider is accepted, because
     * that interface extends UCExtension's.
     */
    public void setInjectJSProvider(InjectJSProvider provider, int flags) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1622205621")) {
            ipChange.ipc$dispatch("-1622205621", new Object[]{this, provider, Integer.valueOf(flags)});
            return;
        }
        UCExtension uCExtension = this.mUCExtension;
        if (uCExtension != null) {
            uCExtension.setInjectJSProvider(provider, flags);
        }
    }

    public void setClient(UCClient client) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "102493226")) {
            ipChange.ipc$dispatch("102493226", new Object[]{this, client});
            return;
        }
        UCExtension uCExtension = this.mUCExtension;
        if (uCExtension != null) {
            uCExtension.setClient(client);
        }
    }

    /**
     * Builds a new DDUCSettings around the extension's settings on every call, so two calls return
     * different wrapper objects.
     */
    public DDUCSettings getUCSettings() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1836964519")) {
            return (DDUCSettings) ipChange.ipc$dispatch("1836964519", new Object[]{this});
        }
        UCExtension uCExtension = this.mUCExtension;
        if (uCExtension != null) {
            return new DDUCSettings(uCExtension.getUCSettings());
        }
        return null;
    }

    /**
     * Extends UCExtension.InjectJSProvider, so an implementation can be passed straight to
     * UCExtension. The TYPE_HEAD_START (1) and TYPE_HEAD_START_NODES (16) constants sit beside
     * getJS(int type), which returns the script text for a type.
     */
    @Api
    public interface InjectJSProvider extends UCExtension.InjectJSProvider {
        public static final int TYPE_HEAD_START = 1;
        public static final int TYPE_HEAD_START_NODES = 16;

        @Override // com.uc.webview.export.extension.UCExtension.InjectJSProvider
        String getJS(int type);
    }
}
