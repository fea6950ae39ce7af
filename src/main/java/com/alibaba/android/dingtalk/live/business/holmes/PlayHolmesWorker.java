/*
 * Stamps every event with playType, the current liveUuid from the callback and the video path,
 * then hands it to the base worker. The static helpers send named play_flow events to any worker
 * and skip a null one. Link-mic start times live in a static map keyed by worker, shared across
 * all instances.
 */
package com.alibaba.android.dingtalk.live.business.holmes;

import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.PlayStatistics;

/** The play-flow log of one player: live ("1") or replay ("0"), keyed by the live it plays. */
public class PlayHolmesWorker extends BaseHolmesWorker implements com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener {
    /**
     * Asked on every event, so each record carries the uuid current at that moment.
     */
    public interface LiveUuidCallback {
        String getUuid();
    }

    private final String playType;
    private final LiveUuidCallback uuidCallback;
    private String videoPath;

    public PlayHolmesWorker(String playType, LiveUuidCallback uuidCallback) {
        this.playType = playType;
        this.uuidCallback = uuidCallback;
    }

    public static PlayHolmesWorker create(String playType, LiveUuidCallback uuidCallback) {
        return new PlayHolmesWorker(playType, uuidCallback);
    }

    /**
     * Only records a release event; the worker keeps recording afterwards.
     */
    public static void release(PlayHolmesWorker worker) {
        if (worker != null) {
            worker.onEvent("play_flow", "release", null);
        }
    }

    public static void bindLive(IHolmesWorker worker, LivePlayObject playObject) {
        if (worker != null && playObject != null) {
            Map<String, String> params = new HashMap<>();
            params.put("liveUuid", playObject.uuid);
            worker.onEvent("play_flow", "bind_live", params);
        }
    }

    public static void reportPlaySnapshot(IHolmesWorker worker, PlayStatistics.PlaybackMetricsSnapshot snapshot) {
        if (worker != null && snapshot != null) {
            worker.onEvent("play_flow", "play_snapshot", snapshot.toParams());
        }
    }

    public static void reportPlayStatistics(IHolmesWorker worker, Map<String, String> statistics) {
        if (worker != null) {
            worker.onEvent("play_flow", "play_statistics", statistics);
        }
    }

    /**
     * playType and liveUuid overwrite same-named keys in params, while url from videoPath only
     * fills a gap. So reportStopPlayer's explicit url wins over the stored path. A callback
     * returning null records liveUuid as null.
     */
    @Override
    public synchronized void onEvent(String module, String event, Map<String, String> params) {
        // The caller's map is copied, never changed.
        Map<String, String> all = params == null ? new HashMap<>() : new HashMap<>(params);
        all.put("playType", playType);
        if (uuidCallback != null) {
            all.put("liveUuid", uuidCallback.getUuid());
        }
        if (videoPath != null && !all.containsKey("url")) {
            all.put("url", videoPath);
        }
        super.onEvent(module, event, all);
    }

    /** Stages of starting to play: 0 launch, 1 prepared, 2 first frame, 3 float window, 4 stopped. */
    public void reportPerformanceEvent(int stage) {
        // Replaces the interface's default form. Going through onEvent stamps the stage with
        // playType, liveUuid and url.
        Map<String, String> params = new HashMap<>();
        params.put("stage", String.valueOf(stage));
        onEvent("play_flow", "performance", params);
    }

    public void reportStopPlayer(String path) {
        Map<String, String> params = new HashMap<>();
        params.put("url", path);
        onEvent("play_flow", "stop_player", params);
    }

    public void reportSeek(long from, int to) {
        Map<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(from));
        params.put("to", String.valueOf(to));
        onEvent("play_flow", "seek", params);
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * ConcurrentHashMap rejects null keys, hence the null guard in setLinkMicState.
     */
    private static final Map<IHolmesWorker, Long> LINK_MIC_STARTS = new java.util.concurrent.ConcurrentHashMap<>();

    /** The viewer's link mic began (or ended): its start is kept per worker. */
    public static void setLinkMicState(IHolmesWorker worker, boolean linking) {
        if (worker == null) {
            return;
        }
        // A second true before a false restarts the duration from the new time.
        if (linking) {
            LINK_MIC_STARTS.put(worker, System.currentTimeMillis());
        } else {
            LINK_MIC_STARTS.remove(worker);
        }
    }

    /** How long (ms) the link mic has run, "0" when none runs. */
    public static String getLinkMicDuration(IHolmesWorker worker) {
        Long start = worker == null ? null : LINK_MIC_STARTS.get(worker);
        // For example, a start at 1000 ms and now 4500 ms gives "3500". A null worker or no entry
        // gives "0".
        return start == null ? "0" : String.valueOf(System.currentTimeMillis() - start);
    }
}
