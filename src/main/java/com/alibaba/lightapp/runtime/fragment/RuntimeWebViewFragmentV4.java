package com.alibaba.lightapp.runtime.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.lightapp.runtime.PluginManager;
import com.alibaba.lightapp.runtime.model.WebViewModel;
import com.alibaba.lightapp.runtime.view.RuntimeWebViewLayout;
import com.alibaba.lightapp.runtime.webview.RimetWebView;
import com.uc.webview.export.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The light-app runtime's web container as a fragment: a web view in the host's context (made ahead
 * by preLoad, or with the view) that opens the page of the WebViewModel in its arguments
 * ("webview_model_key") once, as soon as the web view is made.
 */
public class RuntimeWebViewFragmentV4 extends Fragment {
    public RuntimeWebViewLayout webViewLayout;
    /** The same layout, under the name the home tabs read. */
    public RuntimeWebViewLayout mRuntimeWebViewLayout;
    /** The JS API plugins of the page. */
    public PluginManager pluginManager;
    private Context hostContext;
    private boolean loaded;

    /** The context that the web view is made in (the activity hosting the page). */
    public void setHostContext(Context context) {
        hostContext = context;
    }

    /** Makes the web view ahead of the container's view, and starts loading the page. */
    public void preLoad(Context context) {
        if (webViewLayout == null) {
            webViewLayout = new RuntimeWebViewLayout(context);
            mRuntimeWebViewLayout = webViewLayout;
            bindPlugins(context);
        }
        startLoad();
    }

    /**
     * The page's JS API: a bridge call (the api "plugin.action", with "args" and "callbackId") runs
     * in the page's plugins, and each answer goes back to the page's handler of "callback"; the
     * plugins' events go to the page too.
     */
    private void bindPlugins(Context context) {
        final RimetWebView webView = webViewLayout.getWebView();
        if (pluginManager != null) {
            pluginManager.destroy();
        }
        pluginManager = new PluginManager(context, new PluginManager.ResultListener() {
            @Override
            public void onResult(String callbackId, com.alibaba.lightapp.runtime.ActionResponse response) {
                JSONObject answer = new JSONObject();
                try {
                    answer.put("status", response.status.name());
                    answer.put("result", response.result);
                } catch (JSONException ignored) {
                    // the status is never null
                }
                // an async action answers from its own thread: the web view hears it on the main thread
                if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                    webView.callJsHandler("callback", answer.toString(), callbackId);
                } else {
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(
                            () -> webView.callJsHandler("callback", answer.toString(), callbackId));
                }
            }

            /** A plugin's event goes to the page's handler of "namespace.eventName". */
            @Override
            public void onEvent(String namespace, String eventName, Object data) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(
                        () -> webView.callJsHandler(namespace + "." + eventName, String.valueOf(data), ""));
            }
        });
        webView.addSecureJavascriptInterface((api, json) -> {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                pluginManager.setPageUrl(webView.getUrl());
                pluginManager.execute(api, json.optJSONObject("args") == null ? new JSONObject() : json.optJSONObject("args"),
                        json.optString("callbackId"));
            });
            return "";
        }, WebViewWrapper.BRIDGE_NAME);
    }

    /** A page that the container's page opened for a result has answered: its plugins hear it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pluginManager != null) {
            pluginManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pluginManager != null) {
            pluginManager.destroy();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preLoad(hostContext != null ? hostContext : inflater.getContext());
        return webViewLayout;
    }

    public WebView getWebView() {
        return webViewLayout == null ? null : webViewLayout.getWebView();
    }

    public WebView getCurrentWebView() {
        return getWebView();
    }

    /** The page's URL now, else the one the container opens. */
    public String getUrl() {
        String url = webViewLayout == null ? null : webViewLayout.getUrl();
        if (url == null && getArguments() != null && getArguments().getSerializable("webview_model_key") instanceof WebViewModel) {
            url = ((WebViewModel) getArguments().getSerializable("webview_model_key")).getUrl();
        }
        return url;
    }

    /** Opens the model's page, the first time only. */
    public void startLoad() {
        WebView webView = getWebView();
        if (loaded || webView == null || getArguments() == null) {
            return;
        }
        Object model = getArguments().getSerializable("webview_model_key");
        if (model instanceof WebViewModel && ((WebViewModel) model).getUrl() != null) {
            loaded = true;
            webView.loadUrl(((WebViewModel) model).getUrl());
        }
    }

    /** Fires the event at the page. */
    public void fireEvent(String event, JSONObject data) {
        if (webViewLayout != null) {
            webViewLayout.getWebView().dispatchEvent(event, data);
        }
    }

    /** Tells the page of an activity result (the event "activityResult" with its request and result codes). */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        JSONObject result = new JSONObject();
        try {
            result.put("requestCode", requestCode);
            result.put("resultCode", resultCode);
        } catch (JSONException ignored) {
            // the two numbers always go in
        }
        fireEvent("activityResult", result);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        dispatchActivityResult(requestCode, resultCode, data);
    }

    public void onWebViewPause() {
        if (getWebView() != null) {
            getWebView().onPause();
        }
    }

    public void onWebViewResume() {
        if (getWebView() != null) {
            getWebView().onResume();
        }
    }

    /** A back press goes to the page's history first: true when the page went back. */
    public boolean shouldInterceptBack() {
        WebView webView = getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Destroys the web view; the container makes a new one if it shows again. */
    public void releaseWebView() {
        if (webViewLayout != null) {
            ViewGroup parent = (ViewGroup) webViewLayout.getParent();
            if (parent != null) {
                parent.removeView(webViewLayout);
            }
            webViewLayout.getWebView().destroy();
            webViewLayout = null;
            mRuntimeWebViewLayout = null;
            loaded = false;
        }
    }
}
