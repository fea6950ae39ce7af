package com.alibaba.laiwang.xpn;

import android.content.Context;

/** Which vendor push channels the device offers. */
public final class XpnUtils {
    private XpnUtils() {
    }

    /** FCM needs the Google Play services app, which the host does not have. */
    public static boolean isSupportFCM(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
