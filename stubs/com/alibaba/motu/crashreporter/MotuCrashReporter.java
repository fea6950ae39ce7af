// Stand-in for the motu crash reporter (outside code): it keeps the send listeners, one a name, and
// hands a report to each of them before and after its send. No crash server stands behind it, so no
// report is sent.
package com.alibaba.motu.crashreporter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MotuCrashReporter {
    private static final MotuCrashReporter INSTANCE = new MotuCrashReporter();

    private final Map<String, ICrashReportSendListener> sendListeners = new ConcurrentHashMap<>();

    public static MotuCrashReporter getInstance() {
        return INSTANCE;
    }

    public void addSendListener(ICrashReportSendListener listener) {
        sendListeners.put(listener.getName(), listener);
    }

    /** Sends a report: each listener sees it before the send and hears after it that it was not sent. */
    public boolean send(CrashReport report) {
        for (ICrashReportSendListener listener : sendListeners.values()) {
            listener.beforeSend(report);
        }
        for (ICrashReportSendListener listener : sendListeners.values()) {
            listener.afterSend(false, report);
        }
        return false;
    }
}
