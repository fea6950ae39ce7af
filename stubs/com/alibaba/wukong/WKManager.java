// Stand-in for the IM SDK (outside code): the SDK's manager, which names this device.
package com.alibaba.wukong;

import android.content.Context;
import android.provider.Settings;

public class WKManager {
    /** This device's id, as the IM server knows it. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
