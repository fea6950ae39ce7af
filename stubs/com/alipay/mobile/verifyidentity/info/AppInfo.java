// Stand-in for the Alipay identity-verification SDK (outside code), a sign-in service that is not
// rebuilt: its app info reads the app's name and version from the system; the device and security
// tokens that the SDK would issue are not there (null).
package com.alipay.mobile.verifyidentity.info;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.doraemon.Doraemon;

public class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getApdid() {
        return null;
    }

    public String getApdidToken() {
        return null;
    }

    public String getAppKey() {
        return null;
    }

    public String getAppName() {
        Context context = Doraemon.getContext();
        return context == null ? null : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getAppVersion() {
        Context context = Doraemon.getContext();
        try {
            return context == null ? null : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceType() {
        return "android";
    }

    public String getTid() {
        return null;
    }

    public String getUmidToken() {
        return null;
    }

    public String getViSdkVersion() {
        return null;
    }
}
