package com.dingtalk.mzwa.impl;

import android.util.Log;

/**
 * The whiteboard's log: the given parts joined into one line under the tag.
 */
final class MzwaLog {
    private MzwaLog() {
    }

    static void v(String tag, Object... parts) {
        Log.v(tag, join(parts));
    }

    static void i(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    static void e(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    private static String join(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part);
        }
        return line.toString();
    }
}
