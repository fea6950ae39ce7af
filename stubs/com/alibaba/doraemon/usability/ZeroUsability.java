// Stand-in for the base framework's usability monitor (the maker's outside code): no upload; the
// steps of each tracked flow are written to the log.
package com.alibaba.doraemon.usability;

import android.util.Log;

public final class ZeroUsability {
    private static final String TAG = "ZeroUsability";

    private ZeroUsability() {
    }

    public static void reportStart(String module, String flow, String trackId) {
        Log.i(TAG, module + "/" + flow + " start " + trackId);
    }

    public static void reportStepSuccess(String module, String flow, String step) {
        Log.i(TAG, module + "/" + flow + " " + step + " ok");
    }

    public static void reportStepFail(String module, String flow, String step, String code, String reason) {
        Log.i(TAG, module + "/" + flow + " " + step + " failed " + code + " " + reason);
    }
}
