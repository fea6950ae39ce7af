/*
 * Holds one WebViewWrapper made in the constructor: handleStart resumes it, handleDestroy destroys
 * it, and getWebViewWrapper returns it, or null once destroyed.
 */
package com.alibaba.dingtalk.runtimebase;

import android.content.Context;
import android.view.View;

import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.lightapp.runtime.IRuntimeEntry;

/** A web runtime made for a native page: one web view, destroyed with the page. */
class RuntimeEntry implements IRuntimeEntry {
    private WebViewWrapper webView;

    RuntimeEntry(Context context) {
        webView = new WebViewWrapper(context);
    }

    @Override
    public WebViewWrapper getWebViewWrapper() {
        return webView;
    }

    @Override
    public void handleDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        // Clearing the field after destroy makes a second handleDestroy or a later handleStart do
        // nothing.
        webView = null;
    }

    @Override
    public void handleStart() {
        if (webView != null) {
            webView.onResume();
        }
    }
}
