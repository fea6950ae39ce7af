// Stand-in for the privacy-API wrapper of the open device id SDK (outside code, a device service:
// not rebuilt): the host has no vendor advertising-id service, so no oaid is answered.
package com.alibaba.wireless.security.aopsdk.replace.com.alibaba.openid;

import android.content.Context;

public final class OpenDeviceId {
    private OpenDeviceId() {
    }

    public static String getOAID(Context context) {
        return null;
    }
}
