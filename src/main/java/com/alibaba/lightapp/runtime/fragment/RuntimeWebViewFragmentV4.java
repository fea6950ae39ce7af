package com.alibaba.lightapp.runtime.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.lightapp.runtime.model.WebViewModel;
import com.alibaba.lightapp.runtime.view.RuntimeWebViewLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The light-app runtime's web container as a fragment: a web view in the host's context that opens
 * the page of the WebViewModel in its arguments ("webview_model_key") once the container starts
 * loading.
 */
public class RuntimeWebViewFragmentV4 extends Fragment {
    public RuntimeWebViewLayout mRuntimeWebViewLayout;
    private Context hostContext;
    private boolean loaded;

    /** The context that the web view is made in (the activity hosting the page). */
    public void setHostContext(Context context) {
        hostContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = hostContext != null ? hostContext : inflater.getContext();
        mRuntimeWebViewLayout = new RuntimeWebViewLayout(context);
        return mRuntimeWebViewLayout;
    }

    public WebView getWebView() {
        return mRuntimeWebViewLayout == null ? null : mRuntimeWebViewLayout.getWebView();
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

    /** Tells the page of an activity result (the event "activityResult" with its request and result codes). */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRuntimeWebViewLayout == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("requestCode", requestCode);
            result.put("resultCode", resultCode);
        } catch (JSONException ignored) {
            // the two numbers always go in
        }
        mRuntimeWebViewLayout.getWebView().dispatchEvent("activityResult", result);
    }

    @Override
    public void onDestroyView() {
        if (mRuntimeWebViewLayout != null) {
            mRuntimeWebViewLayout.getWebView().destroy();
        }
        super.onDestroyView();
    }
}
