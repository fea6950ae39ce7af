package com.alibaba.android.rimet.extension.event;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.AppContextHolder;

/** Posts the open APIs' events to the pages that listen: a local broadcast named by the event. */
public class BundleEventManager {
    private static final BundleEventManager INSTANCE = new BundleEventManager();

    public static BundleEventManager getInstance() {
        return INSTANCE;
    }

    public void post(String event, Bundle data) {
        Intent intent = new Intent(event);
        intent.putExtras(data);
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);
    }
}
