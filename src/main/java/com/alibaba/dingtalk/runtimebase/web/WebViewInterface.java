package com.alibaba.dingtalk.runtimebase.web;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens web pages in the app. */
public class WebViewInterface {
    private static final WebViewInterface INSTANCE = new WebViewInterface();

    public static WebViewInterface getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url, Bundle extras) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context)
                .to(url, intent -> extras == null ? intent : intent.putExtras(extras));
    }

    /** Opens the url in the app's web view, with the extras; the two flags are the web view's display options. */
    public void openUrl(Context context, String url, Bundle extras, boolean fullScreen, boolean transparentTitle) {
        openUrl(context, url, extras);
    }
    /** The extras that open a page under the title given. */
    public static Bundle titleExtras(String title) {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        return extras;
    }

    public void open(Context context, String url, Bundle extras) {
        openUrl(context, url, extras);
    }
}
