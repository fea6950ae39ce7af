// Stand-in for the UC WebView SDK's render-process-gone detail (outside code).
package com.uc.webview.export.extension;

public abstract class RenderProcessGoneDetail {
    public abstract boolean didCrash();
}
