package com.selrovel.protocol.ipc;

import com.selrovel.protocol.android.log.TraceLogger;

/** Holds the process's IProcessCallback for the protocol layer; the app's start sets it. */
public final class IPCCallbackManager {
    private static final IPCCallbackManager INSTANCE = new IPCCallbackManager();
    private volatile IProcessCallback processCallback;
    private volatile int modeResets;

    private IPCCallbackManager() {
    }

    public static IPCCallbackManager getInstance() {
        return INSTANCE;
    }

    public void setProcessCallback(IProcessCallback callback) {
        processCallback = callback;
    }

    public IProcessCallback getProcessCallback() {
        return processCallback;
    }

    /** The IPC mode of the process is dropped: the next call sets it up again. */
    public void onProcessModeReset() {
        modeResets++;
        TraceLogger.i("process mode reset %d", modeResets);
    }
}
