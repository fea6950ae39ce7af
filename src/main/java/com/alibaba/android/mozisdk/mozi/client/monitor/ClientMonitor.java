package com.alibaba.android.mozisdk.mozi.client.monitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DDError;
import unnamed.MonitorSpan;

/** Times a client's operations (publish, ...) in a room, and keeps the spans that ended. */
public final class ClientMonitor {
    private static final List<MonitorSpan> ENDED = new CopyOnWriteArrayList<>();

    private ClientMonitor() {
    }

    /** Starts timing an operation of the room. */
    public static MonitorSpan startSpan(String roomId, String name) {
        return new MonitorSpan(roomId, name);
    }

    /** The operation succeeded. */
    public static void endWithSuccess(MonitorSpan span) {
        if (span != null) {
            span.end(null);
            ENDED.add(span);
        }
    }

    /** The operation failed. */
    public static void endWithError(MonitorSpan span, DDError error) {
        if (span != null) {
            span.end(error);
            ENDED.add(span);
        }
    }
}
