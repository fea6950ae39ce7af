// Stand-in for the UC WebView SDK's web view type (outside code).
package com.uc.webview.export.internal.interfaces;

public interface IWebView {
}
