package com.alibaba.lightapp.runtime.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.lightapp.runtime.webview.RimetWebView;

/** The web container's layout: the page's web view, filling it; it keeps where the last touch went down. */
public class RuntimeWebViewLayout extends FrameLayout {
    private RimetWebView webView;
    private int lastDownY;

    public RuntimeWebViewLayout(Context context) {
        super(context);
        resetWebView();
    }

    public RimetWebView getWebView() {
        return webView;
    }

    /** Puts a new web view in the place of the old one, which is destroyed. */
    public void resetWebView() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
        }
        webView = new RimetWebView(getContext());
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public String getUrl() {
        return webView == null ? null : webView.getUrl();
    }

    public int getLastDownY() {
        return lastDownY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastDownY = (int) event.getY();
        }
        return super.onInterceptTouchEvent(event);
    }
}
