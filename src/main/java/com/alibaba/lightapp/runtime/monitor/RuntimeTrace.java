package com.alibaba.lightapp.runtime.monitor;

import android.util.Log;

/** The light-app runtime's trace log: a tag, the page's URL, an event and its values. */
public final class RuntimeTrace {
    private RuntimeTrace() {
    }

    public static void trace(String tag, String url, String event, Object... values) {
        StringBuilder line = new StringBuilder(String.valueOf(event));
        if (url != null && !url.isEmpty()) {
            line.append(" [").append(url).append(']');
        }
        if (values != null) {
            for (Object value : values) {
                line.append(' ').append(value);
            }
        }
        Log.i("RuntimeTrace/" + tag, line.toString());
    }

    /** A line of a tag with no page. */
    public static void trace(String tag, String event) {
        trace(tag, null, event);
    }

    /** A line of a tag with no page: an event and its JSON value. */
    public static void trace(String tag, String event, com.alibaba.fastjson.JSONObject value) {
        trace(tag, null, event, value);
    }
}
