/*
 * Keeps one process-wide controller that starts ProtocolService, with a flag in the start intent
 * saying whether the IPC channel is used. getInstance builds the controller lazily under
 * double-checked locking, so the context of the first caller is kept and every later context is
 * ignored.
 */
package com.selrovel.protocol.multiprocess.service;

import android.content.Context;
import android.content.Intent;

/** Starts the protocol service of a process, with or without the IPC channel. */
public final class ServiceController {
    private static volatile ServiceController instance;
    private final Context context;

    private ServiceController(Context context) {
        this.context = context;
    }

    public static ServiceController getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceController.class) {
                if (instance == null) {
                    instance = new ServiceController(context);
                }
            }
        }
        return instance;
    }

    public void startWithIpc() {
        start(true);
    }

    public void startWithoutIpc() {
        start(false);
    }

    private void start(boolean ipc) {
        // With a null context, the start is silently skipped.
        if (context != null) {
            context.startService(new Intent(context, ProtocolService.class).putExtra(ProtocolService.EXTRA_IPC, ipc));
        }
    }
}
