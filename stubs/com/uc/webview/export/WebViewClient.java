// Stand-in for the UC WebView SDK's web view client (outside code): its callbacks, with the UC
// web view; WebView.setWebViewClient hands Android's callbacks on to it.
package com.uc.webview.export;

import com.uc.webview.export.extension.RenderProcessGoneDetail;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }

    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return false;
    }
}
