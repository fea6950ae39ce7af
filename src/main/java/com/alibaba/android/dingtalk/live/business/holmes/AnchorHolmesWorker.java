package com.alibaba.android.dingtalk.live.business.holmes;

import java.util.HashMap;
import java.util.Map;

/** The play-flow params of a live as its anchor and its audience report them. */
public final class AnchorHolmesWorker {
    private AnchorHolmesWorker() {
    }

    public static Map<String, String> buildArgs(String liveUuid, String anchorId, String orgId, boolean anchor) {
        Map<String, String> args = new HashMap<>();
        args.put("liveUuid", liveUuid);
        args.put("anchorId", anchorId);
        args.put("orgId", orgId);
        args.put("isAnchor", String.valueOf(anchor));
        return args;
    }

    public static Map<String, String> buildParams(String liveUuid, String videoPath, String cid, boolean anchor) {
        Map<String, String> params = new HashMap<>();
        params.put("liveUuid", liveUuid);
        params.put("url", videoPath);
        params.put("cid", cid);
        params.put("isAnchor", String.valueOf(anchor));
        return params;
    }

    public static void report(IHolmesWorker worker, Map<String, String> args) {
        if (worker != null) {
            worker.onEvent("play_flow", "live_args", args);
        }
    }

    public static void reportLiveInfo(IHolmesWorker worker, Map<String, String> params) {
        if (worker != null) {
            worker.onEvent("play_flow", "live_info", params);
        }
    }

    private static final Map<String, Long> START_TIMES = new java.util.concurrent.ConcurrentHashMap<>();

    /** Reports the live's args to the worker. */
    public static void updateLiveArgs(IHolmesWorker worker, Map<String, String> args) {
        report(worker, args);
    }

    public static void putBizArgs(IHolmesWorker worker, Map<String, String> args) {
        if (worker != null) {
            worker.onEvent("live_flow", "biz_args", args);
        }
    }

    /** Notes when a stage began. */
    public static void markStartTime(String key) {
        START_TIMES.put(key, System.currentTimeMillis());
    }

    /** Reports a stage of the flow with the time since its start mark, its result and error. */
    public static void reportStage(String stage, String startKey, boolean success, String errorCode, String errorMsg) {
        Map<String, String> params = new HashMap<>();
        Long start = START_TIMES.remove(startKey);
        params.put("cost", start == null ? "-1" : String.valueOf(System.currentTimeMillis() - start));
        params.put("success", success ? "1" : "0");
        if (errorCode != null) {
            params.put("errorCode", errorCode);
            params.put("errorMsg", errorMsg);
        }
        IHolmesWorker.Instances.get().onEvent("live_flow", stage, params);
    }

    public static void recordFlowStage(String stage, String startKey, boolean success, String errorCode, String errorMsg) {
        markStartTime(startKey);
        reportStage(stage, startKey, success, errorCode, errorMsg);
    }

    /** Reports how the live ended: its end type and reason. */
    public static void reportLiveEnd(int type, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("reason", reason);
        IHolmesWorker.Instances.get().onEvent("live_flow", "live_end", params);
    }

    /** Marks on the shared worker whether a link mic runs (its start time, for the duration). */
    public static void setLinkMicState(boolean linking) {
        PlayHolmesWorker.setLinkMicState(IHolmesWorker.Instances.get(), linking);
    }
}
