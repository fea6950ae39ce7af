package com.selrovel.protocol.ipc;

import android.app.Application;

/** Whether this is the app's main process (the one named as the package). */
public final class IPCShareProxy {
    private IPCShareProxy() {
    }

    public static boolean isMainProcess() {
        String process = Application.getProcessName();
        String main = unnamed.AppContextHolder.getInstance().getContext().getPackageName();
        return process == null || process.equals(main);
    }
}
