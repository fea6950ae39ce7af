package com.alibaba.alimei.cmail.widget.webview;

import android.net.Uri;

import java.util.Map;

/** A web view's resource request, as the mail web view reads it. */
public interface APWebResourceRequest {
    String getMethod();

    Map<String, String> getRequestHeaders();

    Uri getUrl();

    boolean hasGesture();

    boolean isForMainFrame();
}
