package com.alibaba.android.dingtalk.live.business.holmes;

import java.util.HashMap;
import java.util.Map;

/** Collects the RTC engine's stats of a link mic into a play-flow worker, from its making to its release. */
public class EngineStatsCollector {
    private IHolmesWorker worker;
    private final long startTime = System.currentTimeMillis();

    public EngineStatsCollector(IHolmesWorker worker) {
        this.worker = worker;
        if (worker != null) {
            worker.onEvent("engine_flow", "stats_start", null);
        }
    }

    /** Reports how long the engine ran; later calls do nothing. */
    public void release() {
        if (worker != null) {
            Map<String, String> params = new HashMap<>();
            params.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
            worker.onEvent("engine_flow", "stats_end", params);
            worker = null;
        }
    }
}
