// Stand-in for the base framework's event bus (the maker's outside code): local broadcasts of the
// app, through AndroidX's LocalBroadcastManager.
package com.alibaba.doraemon.eventbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EventButler {
    private final Context context;

    public EventButler(Context context) {
        this.context = context;
    }

    /** Registers the receiver for the filter's local broadcasts, on behalf of the owner. */
    public void registerLocalReceiver(BroadcastReceiver receiver, Object owner, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }
}
