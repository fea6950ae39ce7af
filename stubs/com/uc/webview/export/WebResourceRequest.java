// Stand-in for the UC WebView SDK (outside code): its resource request is Android's.
package com.uc.webview.export;

public interface WebResourceRequest extends android.webkit.WebResourceRequest {
}
