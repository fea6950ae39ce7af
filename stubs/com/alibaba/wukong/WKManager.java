// Stand-in for the IM SDK (outside code): the SDK's manager, which names this device.
package com.alibaba.wukong;

import android.content.Context;
import android.provider.Settings;

public class WKManager {
    /** This device's id, as the IM server knows it. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The user agent that the SDK's requests carry: the app's version and the device. */
    public static String getUserAgent(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            version = "0";
        }
        return "Rimet/" + version + " (Android " + android.os.Build.VERSION.RELEASE + "; " + android.os.Build.MODEL + ")";
    }
}
