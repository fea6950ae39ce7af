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

    /** What the page asks of its container: files, the camera, the navigation bar and close button. */
    public interface IRimetWebViewCallback {
        void onShowFileChooser(android.webkit.ValueCallback<android.net.Uri[]> callback);

        void openFileChooser(android.webkit.ValueCallback<android.net.Uri> callback);

        void openCamera();

        void showChooseFileDialog(boolean takePhoto, boolean videoEnable);

        void showNavBar();

        void showCloseButton();
    }

    private com.alibaba.lightapp.runtime.INuvaContext nuvaProvider;

    /** The page's file inputs go to the callback. */
    public void setRimetWebViewCallback(final IRimetWebViewCallback callback) {
        setWebChromeClient(callback == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<android.net.Uri[]> filePathCallback,
                                             FileChooserParams params) {
                callback.onShowFileChooser(filePathCallback);
                return true;
            }
        });
    }

    /** The home container that the page runs in. */
    public void setNuvaProvider(com.alibaba.lightapp.runtime.INuvaContext provider) {
        nuvaProvider = provider;
    }

    /** Fires the event at the page's document, with the data as its detail. */
    public void dispatchEvent(String event, org.json.JSONObject data) {
        evaluateJavascript("document.dispatchEvent(new CustomEvent(" + org.json.JSONObject.quote(event)
                + ",{detail:" + (data == null ? "null" : data.toString()) + "}))", null);
    }

    private com.alibaba.lightapp.runtime.fragment.ImmerseWebViewFragment.IImmerseCtnrController immerseCtnrController;

    /** The immersive container that the page's bar and size requests go to. */
    public void setImmerseCtnrController(com.alibaba.lightapp.runtime.fragment.ImmerseWebViewFragment.IImmerseCtnrController controller) {
        immerseCtnrController = controller;
    }
}
