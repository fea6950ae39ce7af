// Stand-in for the UC WebView SDK's network delegate type (outside code).
package com.uc.webview.export.internal.interfaces;

public interface INetworkDelegate {
}
