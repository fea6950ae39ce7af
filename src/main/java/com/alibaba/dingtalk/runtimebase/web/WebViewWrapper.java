package com.alibaba.dingtalk.runtimebase.web;

import android.content.Context;
import com.uc.webview.export.WebView;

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

    /** The name under which pages reach the secure bridge. */
    public static final String BRIDGE_NAME = "__DingTalkBridge__";

    /** A native object that pages call through the secure bridge: a call type and its JSON argument. */
    public interface ISecureJavascriptInterface {
        String invoke(String type, org.json.JSONObject jsonObj);
    }

    /** The bridge object that the page sees: it parses the argument and hands the call on. */
    public static final class SecureBridge {
        private final ISecureJavascriptInterface target;

        SecureBridge(ISecureJavascriptInterface target) {
            this.target = target;
        }

        @android.webkit.JavascriptInterface
        public String invoke(String type, String json) {
            try {
                return target.invoke(type, new org.json.JSONObject(json == null ? "{}" : json));
            } catch (org.json.JSONException e) {
                return "";
            }
        }
    }

    public void addSecureJavascriptInterface(ISecureJavascriptInterface bridge, String name) {
        addJavascriptInterface(new SecureBridge(bridge), name);
    }

    public com.alibaba.lightapp.runtime.ddweb.DDWebSettings getSetting() {
        return new com.alibaba.lightapp.runtime.ddweb.DDWebSettings(new com.uc.webview.export.WebSettings(getSettings()));
    }

    public void handleResume() {
        onResume();
    }

    public void handlePause() {
        onPause();
    }

    /** Answers a page's bridge call: the page's handler of the api gets the arguments and the callback id. */
    public void callJsHandler(String api, String jsonArgs, String callbackId) {
        evaluateJavascript("window." + BRIDGE_NAME + "&&window." + BRIDGE_NAME + ".handle("
                + org.json.JSONObject.quote(api) + "," + org.json.JSONObject.quote(jsonArgs) + ","
                + org.json.JSONObject.quote(callbackId) + ")", null);
    }

    /** Leaves the page, keeping its history. */
    public void release() {
        release(false);
    }

    /** Destroys the web view; with clearHistory, its history is cleared first. */
    public void destroy(boolean clearHistory) {
        if (clearHistory) {
            clearHistory();
        }
        destroy();
    }
}
