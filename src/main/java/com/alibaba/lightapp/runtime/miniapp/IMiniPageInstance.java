package com.alibaba.lightapp.runtime.miniapp;

/** A page of a running mini app, as the mini-app runtime hands it to its container. */
public interface IMiniPageInstance {

    /** The page's view, or null while it has none to show. */
    default android.view.View getMainContentView() {
        return null;
    }
}
