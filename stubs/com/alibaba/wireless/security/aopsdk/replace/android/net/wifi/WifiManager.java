// Stand-in for the privacy-API wrapper SDK (outside code): hands on to Android's WifiManager.
package com.alibaba.wireless.security.aopsdk.replace.android.net.wifi;

public final class WifiManager {
    private WifiManager() {
    }

    public static android.net.wifi.WifiInfo getConnectionInfo(android.net.wifi.WifiManager manager) {
        return manager == null ? null : manager.getConnectionInfo();
    }
}
