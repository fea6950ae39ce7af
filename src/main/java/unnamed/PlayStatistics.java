/*
 * Collects one play's timing stamps, counters and string labels, and turns them into a flat string
 * map for the live log. Callers stamp times through the mark and on methods as the play goes, set
 * labels for the scene and stream, then report. The snapshot derives the costs from the stamps
 * only when it is read. reset clears everything so the object can be reused for the next play.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The play statistics of a live or replay: times of its start stages, buffering and errors, and its labels. */
public class PlayStatistics {
    /** The times of one play, in ms. */
    public static class PlaybackMetricsSnapshot {
        public long renderCost;
        public long firstFrameCost;
        public int bufferingCount;
        public int errorCount;

        public Map<String, String> toParams() {
            Map<String, String> params = new HashMap<>();
            params.put("renderCost", String.valueOf(renderCost));
            params.put("firstFrameCost", String.valueOf(firstFrameCost));
            params.put("bufferingCount", String.valueOf(bufferingCount));
            params.put("errorCount", String.valueOf(errorCount));
            return params;
        }
    }

    /**
     * Free-form string labels; the last error code is kept here too, so a later error overwrites
     * an earlier one's code.
     */
    private final Map<String, String> labels = new HashMap<>();
    private long startTime;
    private long playTime;
    private long clickTime;
    private long renderTime;
    private int bufferingCount;
    private int errorCount;
    private byte state;

    public void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    public void markStartPlay() {
        markStartTime();
    }

    public void markPlayTime() {
        playTime = System.currentTimeMillis();
    }

    public void markRealStart() {
        markPlayTime();
    }

    public void updateState(byte state) {
        this.state = state;
    }

    public void onClick() {
        clickTime = System.currentTimeMillis();
    }

    public void onBuffering() {
        bufferingCount++;
    }

    public void onBufferEnd() {
    }

    public void onPlayerError(String code) {
        errorCount++;
        labels.put("errorCode", code);
    }

    public void onRenderStart() {
        renderTime = System.currentTimeMillis();
    }

    public PlaybackMetricsSnapshot getSnapshot() {
        PlaybackMetricsSnapshot snapshot = new PlaybackMetricsSnapshot();
        // A click time, when set, is used instead of the start time as the beginning of the
        // first-frame wait; zero means not stamped.
        long begin = clickTime > 0 ? clickTime : startTime;
        // Each cost is 0 unless both of its stamps were set; e.g. playTime 1000 and renderTime
        // 1350 give renderCost 350.
        snapshot.renderCost = renderTime > 0 && playTime > 0 ? renderTime - playTime : 0;
        // With clickTime 800 and renderTime 1350, firstFrameCost is 550, whatever startTime holds.
        snapshot.firstFrameCost = renderTime > 0 && begin > 0 ? renderTime - begin : 0;
        snapshot.bufferingCount = bufferingCount;
        snapshot.errorCount = errorCount;
        return snapshot;
    }

    public Map<String, String> getData() {
        // Labels go in first, so a snapshot key or the state overrides a label of the same name.
        Map<String, String> data = new HashMap<>(labels);
        data.putAll(getSnapshot().toParams());
        data.put("state", String.valueOf(state));
        return data;
    }

    public void setScene(String scene) {
        labels.put("scene", scene);
    }

    public void setProtocol(String protocol) {
        labels.put("protocol", protocol);
    }

    public void setKernelName(String kernelName) {
        labels.put("kernel", kernelName);
    }

    public void setFeedId(String feedId) {
        labels.put("feedId", feedId);
    }

    public void setPlatform(String platform) {
        labels.put("platform", platform);
    }

    public void setH265Enabled(boolean enabled) {
        labels.put("h265", String.valueOf(enabled));
    }

    public void setLiveUuid(String liveUuid) {
        labels.put("liveUuid", liveUuid);
    }

    public void setAnchorDevice(String device) {
        labels.put("anchorDevice", device);
    }

    public void setStreamInfo(Object streamInfo) {
        labels.put("stream", String.valueOf(streamInfo));
    }

    /** Ends a play's record: what is reported is what getData gives. */
    public void report() {
        OneLiveLogger.log("PlayStatistics-report: ", getData());
    }

    /**
     * Does the same as report and clears nothing, so a second commit logs the same data again
     * until reset.
     */
    public void commit() {
        report();
    }

    public void reset() {
        labels.clear();
        // Zeroed stamps read as not stamped, so after reset every derived cost is 0 until new
        // stamps arrive.
        startTime = playTime = clickTime = renderTime = 0;
        bufferingCount = errorCount = 0;
        state = 0;
    }
}
