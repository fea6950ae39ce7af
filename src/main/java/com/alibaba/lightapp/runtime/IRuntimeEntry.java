package com.alibaba.lightapp.runtime;

import android.view.View;

/** One web runtime that a native page embeds: its web view and its life cycle. */
public interface IRuntimeEntry {
    com.alibaba.dingtalk.runtimebase.web.WebViewWrapper getWebViewWrapper();

    void handleDestroy();

    /** The page it is embedded in started again. */
    default void handleStart() {
    }
}
