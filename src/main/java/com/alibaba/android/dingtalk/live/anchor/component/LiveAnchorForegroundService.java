package com.alibaba.android.dingtalk.live.anchor.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Keeps the app in front of the system while the anchor's live runs (the live's stream goes on in the background). */
public class LiveAnchorForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
