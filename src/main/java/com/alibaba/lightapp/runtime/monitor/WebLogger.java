package com.alibaba.lightapp.runtime.monitor;

import android.util.Log;

/** The web runtime's log: each line joins its pieces. */
public final class WebLogger {
    private static final WebLogger INSTANCE = new WebLogger();

    private WebLogger() {
    }

    public static WebLogger getInstance() {
        return INSTANCE;
    }

    public void logMiddle(String url, Object... pieces) {
        StringBuilder line = new StringBuilder(String.valueOf(url));
        for (Object piece : pieces) {
            line.append(' ').append(piece);
        }
        Log.i("WebLogger", line.toString());
    }
}
