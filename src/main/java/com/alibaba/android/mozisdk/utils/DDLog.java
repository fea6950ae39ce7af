/*
 * Writes the engine's log lines to android.util.Log through static methods, each fixed to one
 * level. Several names share a level: e, error and logError all write error lines, and log and
 * info both write info lines.
 */
package com.alibaba.android.mozisdk.utils;

import android.util.Log;

/** The meeting engine's log, written to Android's log (which has nothing buffered to flush). */
public final class DDLog {
    private DDLog() {
    }

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(tag, String.valueOf(message));
    }

    public static void flush() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void print(String tag, String message) {
        // print is the only method that writes at debug level.
        Log.d(tag, String.valueOf(message));
    }
    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** A warning line. */
    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }

    public static void debug(String tag, String message) {
        // Despite its name, debug writes at info level by going through log.
        log(tag, message);
    }
}
