package com.alibaba.lightapp.runtime.ariver.manager;

import android.app.Activity;

import com.alibaba.lightapp.runtime.fragment.RuntimeWebViewFragmentV4;

import unnamed.ActivityStack;

/** The web runtime's tasks: the activity that its pages show in now. */
public final class RimetWebTaskManager {
    public static final RimetWebTaskManager INSTANCE = new RimetWebTaskManager();

    private RimetWebTaskManager() {
    }

    /** The app's activity in front, which hosts the page asking; null when none is there. */
    public Activity getTopActivity() {
        return ActivityStack.getTopActivity();
    }

    private final java.util.Map<String, androidx.fragment.app.Fragment> keepAliveFragments = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * A kept-alive web container leaves its page: it is kept by the page's URL, to be shown again; the one
     * it replaces for that URL gives up its web view.
     */
    public void handleDestroyKeepAliveWebFragmentV4(String url, androidx.fragment.app.Fragment fragment) {
        if (url != null && fragment != null) {
            androidx.fragment.app.Fragment replaced = keepAliveFragments.put(url, fragment);
            if (replaced instanceof RuntimeWebViewFragmentV4 && replaced != fragment) {
                ((RuntimeWebViewFragmentV4) replaced).releaseWebView();
            }
        }
    }
}
