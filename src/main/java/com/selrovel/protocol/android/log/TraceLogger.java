/*
 * Writes the protocol layer's lines to Android's log under one tag.
 */
package com.selrovel.protocol.android.log;

import android.util.Log;

/** The protocol layer's log. */
public final class TraceLogger {
    private static final String TAG = "Protocol";

    private TraceLogger() {
    }

    public static void i(String format, Object... args) {
        // With no arguments the text is logged as it is, so a plain message that contains "%"
        // can't make String.format throw.
        Log.i(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
