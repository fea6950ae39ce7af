package com.alibaba.dingtalk.runtimebase.web;

import android.content.Context;
import android.webkit.WebView;

/** The web view of the app's web runtime; it hands on to Android's WebView. */
public class WebViewWrapper extends WebView {

    public WebViewWrapper(Context context) {
        super(context);
    }

    /** Stops loading before the page goes away. */
    public void beforeDestroy() {
        stopLoading();
    }

    /** Leaves the page; with clearHistory, its history goes too. */
    public void release(boolean clearHistory) {
        loadUrl("about:blank");
        if (clearHistory) {
            clearHistory();
        }
    }

    public void handleDestroy() {
        destroy();
    }
}
