package com.alibaba.lightapp.runtime.webview;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;

/** The web runtime's own web view, tied to the activity that hosts it. */
public class RimetWebView extends WebViewWrapper {

    public RimetWebView(Context context) {
        super(context);
    }

    public void removeSecureJavascriptInterface(String name) {
        removeJavascriptInterface(name);
    }

    /** The hosting activity has been created: the page may resume. */
    public void onHostActivityCreated() {
        onResume();
    }

    /** Leaves the hosting view. */
    public void detachFromHost() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void destroyWebView() {
        destroy();
    }

    /** Whether the page comes from an offline package; none is installed in this build. */
    public boolean isOfflinePackage() {
        return false;
    }
}
