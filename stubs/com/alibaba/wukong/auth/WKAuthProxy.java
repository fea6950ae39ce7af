// Stand-in for the IM SDK's auth proxy (the maker's outside code): the device id that the app's
// server keeps with a recording task, handed on to WKManager (Android's ANDROID_ID).
package com.alibaba.wukong.auth;

import com.alibaba.wukong.WKManager;

import unnamed.AppContextHolder;

public final class WKAuthProxy {
    private WKAuthProxy() {
    }

    public static String getDeviceId() {
        return WKManager.getDeviceId(AppContextHolder.getInstance().getContext());
    }
}
