package com.alibaba.android.dingtalkbase.amap;

import android.content.Context;

/**
 * Stand-in for the map SDK's periodic location (a device service): it keeps whether locating is
 * on; no position is taken under the host.
 */
public class LocationProxy {
    private static LocationProxy instance;
    private volatile boolean locating;

    public static synchronized LocationProxy getInstance(Context context) {
        if (instance == null) {
            instance = new LocationProxy();
        }
        return instance;
    }

    public void startIntervalLocation(Object listener, boolean once) {
        locating = true;
    }

    public void stopIntervalLocation(Object listener) {
        locating = false;
    }

    public boolean isLocating() {
        return locating;
    }
}
