// Stand-in for the UC WebView SDK's web view (outside code): the UC core is not in this build, so
// the view is Android's WebView and the loaded core is always the system one.
package com.uc.webview.export;

import android.content.Context;

public class WebView extends android.webkit.WebView {
    public static final int CORE_TYPE_U3 = 1;
    public static final int CORE_TYPE_ANDROID = 2;
    public static final int CORE_TYPE_U4 = 3;

    public WebView(Context context) {
        super(context);
    }

    /** The core that the web views run on: the system WebView, as no UC core ships here. */
    public static int getCoreType() {
        return CORE_TYPE_ANDROID;
    }

    public void setWebViewClient(final WebViewClient client) {
        super.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public boolean onRenderProcessGone(android.webkit.WebView view, final android.webkit.RenderProcessGoneDetail detail) {
                return client.onRenderProcessGone(WebView.this, new com.uc.webview.export.extension.RenderProcessGoneDetail() {
                    @Override
                    public boolean didCrash() {
                        return detail.didCrash();
                    }
                });
            }
        });
    }

    /** The view that draws the page: this web view itself. */
    public android.view.View getCoreView() {
        return this;
    }
}
