package com.alibaba.android.dingtalk.live.anchor;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;

/** An anchor's live: its push client, and its teardown. */
public interface IAnchorSession {
    ILinkMicClientInterface getClientIgnoreCheck();

    void destroy();
}
