package com.selrovel.protocol.android.log;

import android.util.Log;

/** Statistics points of the protocol layer. */
public final class StatisticsWorker {
    private StatisticsWorker() {
    }

    /** Getting the IPC channel of an action failed; the code tells why (-1 main alive, -2 main gone). */
    public static void commitIPCGettingFail(String action, int code) {
        Log.w("ProtocolStat", "ipc getting fail " + action + " " + code);
    }
}
