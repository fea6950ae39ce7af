/*
 * Holds a RimetWebView handed in at construction, while the wrapper itself is a separate
 * WebViewWrapper. getWebView returns the held view, not the wrapper.
 */
package com.alibaba.lightapp.runtime.webview;

import android.content.Context;
import android.view.View;

import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;

/** A web runtime's wrapper around its own web view. */
public class RimetWebViewWrapper extends WebViewWrapper {
    private final RimetWebView webView;

    public RimetWebViewWrapper(Context context, RimetWebView webView) {
        super(context);
        this.webView = webView;
    }

    public View getWebView() {
        return webView;
    }
}
