package unnamed;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The last WifiInfo that a real call gave, so that later calls can be answered without asking the
 * system again; a blank WifiInfo stands in when nothing is cached.
 */
public class WifiInfoCache {
    private static volatile WifiInfo cached;

    public static boolean isWifiInfoCall(Object thiz, String proxyName) {
        return thiz instanceof WifiManager && proxyName != null && proxyName.contains("getConnectionInfo");
    }

    public static void update(WifiInfo info) {
        cached = info;
    }

    public static WifiInfo getCached(Object thiz, String proxyName) {
        return isWifiInfoCall(thiz, proxyName) ? cached : null;
    }

    public static WifiInfo getBlockedInfo() {
        return cached != null ? cached : new WifiInfo.Builder().build();
    }
}
