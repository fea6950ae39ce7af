// Stand-in for the UC WebView SDK's per-view extension (outside code). Android's WebView stands in
// for the UC core: the extension keeps its client, injected-JS provider and settings; it has no
// startup statistics and takes no snapshot.
package com.uc.webview.export.extension;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.interfaces.IWebView;

public class UCExtension {
    public interface InjectJSProvider {
        String getJS(int type);
    }

    private final IWebView webView;
    private final UCSettings settings = new UCSettings();
    private UCClient client;
    private InjectJSProvider injectJSProvider;
    private int injectJSFlags;

    public UCExtension(IWebView webView) {
        this.webView = webView;
    }

    public void getStartupPerformanceStatistics(ValueCallback<String> callback) {
        if (callback != null) {
            callback.onReceiveValue(null);
        }
    }

    public boolean getCurrentPageSnapshot(Rect region, Rect bounds, Bitmap bitmap, boolean fullpage, int cacheId) {
        return false;
    }

    public void setInjectJSProvider(InjectJSProvider provider, int flags) {
        injectJSProvider = provider;
        injectJSFlags = flags;
    }

    public void setClient(UCClient client) {
        this.client = client;
    }

    public UCSettings getUCSettings() {
        return settings;
    }
}
