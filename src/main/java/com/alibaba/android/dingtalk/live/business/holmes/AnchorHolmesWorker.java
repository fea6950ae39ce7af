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
}
