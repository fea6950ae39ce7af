/*
 * Keeps one shared instance. logMiddle writes at info level and logHigh at warn level; both lines
 * start with the URL, followed by each piece after a space. vipAlarm writes one warn-level line of
 * the alarm's id, name, URL and values.
 */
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
        // String.valueOf turns a null URL into "null" instead of throwing.
        StringBuilder line = new StringBuilder(String.valueOf(url));
        for (Object piece : pieces) {
            line.append(' ').append(piece);
        }
        Log.i("WebLogger", line.toString());
    }

    public void logHigh(boolean upload, String url, Object... pieces) {
        StringBuilder line = new StringBuilder(String.valueOf(url));
        for (Object piece : pieces) {
            line.append(' ').append(piece);
        }
        Log.w("WebLogger", line.toString());
    }

    /** An alarm of the page, with its id, name and values. */
    public void vipAlarm(String url, int alarmId, String name, java.util.Map<String, String> values, boolean upload) {
        // The values are printed through the map's own toString; a null map prints as "null".
        Log.w("WebLogger", "alarm " + alarmId + " " + name + " " + url + " " + values);
    }
}
