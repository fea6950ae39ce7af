package com.alibaba.lightapp.runtime;

import android.view.View;

/** One web runtime that a native page embeds: its web view and its life cycle. */
public interface IRuntimeEntry {
    com.alibaba.dingtalk.runtimebase.web.WebViewWrapper getWebViewWrapper();

    void handleDestroy();

    /** The page it is embedded in started again. */
    default void handleStart() {
    }

    /** The embedding page was created: the page's web view is ready. */
    default void handleCreate() {
    }

    default void handleResume() {
        if (getWebViewWrapper() != null) {
            getWebViewWrapper().onResume();
        }
    }

    default void handlePause() {
        if (getWebViewWrapper() != null) {
            getWebViewWrapper().onPause();
        }
    }

    default void handleStop() {
    }

    /** The web view to embed. */
    default View getView() {
        return getWebViewWrapper();
    }

    default void loadUrl(String url) {
        getWebViewWrapper().loadUrl(url);
    }
}
