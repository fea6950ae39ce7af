/*
 * Answers a location request through the given callback, synchronously on the caller's thread. The
 * Wi-Fi radio must be on; the network provider's last known fix, if there is one, is then copied
 * into a DtLocation.
 */
package com.alibaba.android.rimet.service.wifi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import com.alibaba.android.rimet.DtLocationCallback;
import com.alibaba.android.rimet.model.DtLocation;

/**
 * Locates the device by Wi-Fi: with Wi-Fi on, the network provider's last fix is the answer.
 * Wi-Fi off gives error 60000, no fix gives 60001.
 */
public class WifiLocationManager {
    public static final int ERROR_WIFI_DISABLED = 60000;
    public static final int ERROR_NO_LOCATION = 60001;
    private static final WifiLocationManager INSTANCE = new WifiLocationManager();

    public static WifiLocationManager getInstance() {
        return INSTANCE;
    }

    public void requestLocation(Context context, DtLocationCallback callback) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing Wi-Fi service counts the same as Wi-Fi being off and gives error 60000.
        if (wifi == null || !wifi.isWifiEnabled()) {
            callback.onError(ERROR_WIFI_DISABLED, "wifi is disabled");
            return;
        }
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix;
        // Without the location permission, getLastKnownLocation throws SecurityException; this is
        // caught and reported as error 60001, like a missing fix, rather than escaping to the
        // caller.
        try {
            fix = locations == null ? null : locations.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            fix = null;
        }
        if (fix == null) {
            callback.onError(ERROR_NO_LOCATION, "no wifi location");
            return;
        }
        // No new fix is requested, so the cached fix can be old; time carries the fix's own
        // timestamp.
        DtLocation location = new DtLocation();
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        location.accuracy = fix.getAccuracy();
        location.time = fix.getTime();
        callback.onGetLocation(location);
    }
}
