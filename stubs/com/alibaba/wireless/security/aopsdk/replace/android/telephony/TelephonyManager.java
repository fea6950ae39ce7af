// Stand-in for the privacy-API wrapper SDK (outside code): hands on to Android's TelephonyManager.
package com.alibaba.wireless.security.aopsdk.replace.android.telephony;

import android.telephony.PhoneStateListener;

public final class TelephonyManager {
    private TelephonyManager() {
    }

    public static void listen(android.telephony.TelephonyManager manager, PhoneStateListener listener, int events) {
        manager.listen(listener, events);
    }

    public static String getSimOperatorName(android.telephony.TelephonyManager manager) {
        return manager.getSimOperatorName();
    }
}
