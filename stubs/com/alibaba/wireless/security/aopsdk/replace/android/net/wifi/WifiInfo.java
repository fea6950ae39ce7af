// Stand-in for the privacy-API wrapper SDK (outside code): hands on to Android's WifiInfo.
package com.alibaba.wireless.security.aopsdk.replace.android.net.wifi;

public final class WifiInfo {
    private WifiInfo() {
    }

    public static String getMacAddress(android.net.wifi.WifiInfo info) {
        return info.getMacAddress();
    }
}
