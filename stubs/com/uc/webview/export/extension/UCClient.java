// Stand-in for the UC WebView SDK's extension client (outside code): the UC core's own page
// callbacks. With Android's WebView standing in for the core, nothing calls them but the app.
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebView;

import java.util.HashMap;
import java.util.Map;

public class UCClient implements Cloneable {
    public static class MoveCursorToTextInputResult {
    }

    public void onGeneralPermissionsShowPrompt(Map<String, String> params, ValueCallback<Map<String, String>> callback) {
    }

    public void onReceivedDispatchResponse(HashMap<String, String> response) {
    }

    public void onWebViewEvent(WebView view, int eventType, Object data) {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void onFirstLayoutFinished(boolean firstLayout, String url) {
    }

    public void onFirstVisuallyNonEmptyDraw() {
    }

    public void onMoveCursorToTextInput(MoveCursorToTextInputResult result) {
    }

    public void onResourceDidFinishLoading(String url, long time) {
    }

    public void onSaveFormDataPrompt(int type, ValueCallback<Boolean> callback) {
    }

    public boolean onWillInterceptResponse(HashMap<String, String> response) {
        return false;
    }

    public WebResourceRequest onWillSendRequest(WebResourceRequest request) {
        return request;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url, int type) {
        return false;
    }
}
