/*
 * Watches connectivity broadcasts while the anchor is live and, on each change that leaves no
 * network available, logs it and shows a toast. register and unregister work as a pair on one
 * receiver field: register does nothing while a receiver exists, and unregister releases it and
 * clears the field so register can run again.
 */
package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import unnamed.ActivityUtils;
import unnamed.OneLiveLogger;
import unnamed.StringResIds;
import unnamed.ToastUtils2;

/** Tells the anchor when the network drops during the live. */
public class AnchorNetworkChangeHelper {
    private final Context context;
    private BroadcastReceiver receiver;

    public AnchorNetworkChangeHelper(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public void register() {
        // This guard keeps a single receiver registered. A second registration would show each
        // warning twice.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver fires on every connectivity change, so only the lost-network case
                // reports anything. Getting the network back shows nothing.
                if (!ActivityUtils.isNetworkAvailable(context)) {
                    OneLiveLogger.log("[AnchorNetworkChangeHelper] network lost");
                    ToastUtils2.show(StringResIds.dt_live_network_unavailable_tips);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field lets register run again and makes a second unregister a no-op.
            // Unregistering a receiver that is not registered would throw
            // IllegalArgumentException.
            receiver = null;
        }
    }
}
