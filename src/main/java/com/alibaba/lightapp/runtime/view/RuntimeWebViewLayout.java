package com.alibaba.lightapp.runtime.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.lightapp.runtime.webview.RimetWebView;

/** The web container's layout: the page's web view, filling it. */
public class RuntimeWebViewLayout extends FrameLayout {
    private final RimetWebView webView;

    public RuntimeWebViewLayout(Context context) {
        super(context);
        webView = new RimetWebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RimetWebView getWebView() {
        return webView;
    }
}
