/*
 * Implemented by the anchor's activity. BaseAnchorFragment casts its context to this on attach, so
 * each part reaches the link mic, punch and root view through it.
 */
package com.alibaba.android.dingtalk.live.anchor.fragment;

import android.view.ViewGroup;

import com.alibaba.android.dingtalk.live.interact.punch.anchor.IPunchAnchorPresenter;

import unnamed.LinkMicHelper;

/** What the anchor's page gives its parts. */
public interface IAnchorActivityCallback {
    LinkMicHelper getLinkMicHelper();

    IPunchAnchorPresenter getPuncherAnchorPresenter();

    ViewGroup getRootView();
}
