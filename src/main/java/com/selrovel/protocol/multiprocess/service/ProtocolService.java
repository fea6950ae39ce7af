package com.selrovel.protocol.multiprocess.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The protocol layer's service: it keeps the process's link up, through IPC or on its own. */
public class ProtocolService extends Service {
    public static final String EXTRA_IPC = "with_ipc";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean withIpc = intent != null && intent.getBooleanExtra(EXTRA_IPC, false);
        android.util.Log.i("ProtocolService", withIpc ? "started with ipc" : "started without ipc");
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
