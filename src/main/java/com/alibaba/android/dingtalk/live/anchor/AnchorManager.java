package com.alibaba.android.dingtalk.live.anchor;

import unnamed.CurrentUserProvider;

/** The anchor side of the live this user broadcasts: the anchor is the signed-in user. */
public class AnchorManager {
    private static final AnchorManager INSTANCE = new AnchorManager();

    public static AnchorManager getInstance() {
        return INSTANCE;
    }

    public long getUserId() {
        return CurrentUserProvider.getCurrentUserId();
    }
}
