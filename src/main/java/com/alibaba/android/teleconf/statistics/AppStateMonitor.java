package com.alibaba.android.teleconf.statistics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CallbackWrapper;

/**
 * Collects the incoming calls that this device saw (caller, time, whether it rang, whether it was
 * missed); flush sends them as tracking events and starts over.
 */
public class AppStateMonitor {
    private final List<Map<String, String>> calls = new ArrayList<>();
    private long lastEventTime;

    public synchronized void recordCall(long callerId, long timeMillis, boolean alerted, boolean missed) {
        Map<String, String> call = new HashMap<>();
        call.put("caller_id", String.valueOf(callerId));
        call.put("time", String.valueOf(timeMillis));
        call.put("alerted", alerted ? "1" : "0");
        call.put("missed", missed ? "1" : "0");
        calls.add(call);
        lastEventTime = SystemClock.elapsedRealtime();
    }

    /** The elapsedRealtime of the last recorded call, 0 before any. */
    public synchronized long getLastEventTime() {
        return lastEventTime;
    }

    public synchronized void flush() {
        for (Map<String, String> call : calls) {
            CallbackWrapper.getInstance().customEvent("voip_call_state", call);
        }
        calls.clear();
    }
}
