/*
 * Adds up watch time from player status events. onStart opens an interval, and pause or completion
 * closes it into the running total. flush logs the total and sets it to zero, while an open
 * interval keeps running from now. A set of live uuids records which lives have started, and a
 * nested recorder sums TV projection time from the projection manager's true and false callbacks.
 */
package com.alibaba.android.dingtalk.live.player.couting;

import com.alibaba.android.dingtalk.dlna.ProjectionManager;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

import java.util.HashSet;
import java.util.Set;

import unnamed.OneLiveLogger;

/** Counts how long a live is watched: the timer runs while the player plays, and a flush reports the total. */
public class LiveTimeStatistics implements IVideoStatusListener {
    public interface InfoCallback {
        String getCid();

        String getClipId();

        int getLiveTypeValue();

        String getLiveUuid();

        int getType();

        long getWatchProgressMs();
    }

    /** Counts how long a live is projected to a TV. */
    public static class ProjectionTimeRecorder implements ProjectionManager.Callback<Boolean> {
        private String uuid;
        private String cid;
        private long startTime;
        private long projectedMs;

        public void setProjectionInfo(String uuid, String cid, int type, int liveType) {
            this.uuid = uuid;
            this.cid = cid;
        }

        @Override
        public void callback(Boolean projecting) {
            long now = System.currentTimeMillis();
            // A repeated true restarts the interval and drops its open part. A false with no open
            // interval adds nothing.
            if (Boolean.TRUE.equals(projecting)) {
                startTime = now;
            } else if (startTime > 0) {
                // The total keeps growing: projecting 10 s and then 5 s logs 10000 ms and then
                // 15000 ms.
                projectedMs += now - startTime;
                startTime = 0;
                OneLiveLogger.log("LiveTimeStatistics-projection: uuid=", uuid, "; cid=", cid, "; ms=", projectedMs);
            }
        }

        public long getProjectedMs() {
            return projectedMs;
        }
    }

    private final InfoCallback info;
    private final Set<String> startFlags = new HashSet<>();
    /**
     * Zero means no interval is open, and any positive value is the time the open interval began.
     */
    private long startTime;
    private long watchedMs;

    public LiveTimeStatistics(InfoCallback info) {
        this.info = info;
    }

    public void start() {
        // A second start while already timing keeps the first start time, so the interval is not
        // cut short.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        if (info != null && info.getLiveUuid() != null) {
            startFlags.add(info.getLiveUuid());
        }
    }

    public void stopTimer(boolean flush) {
        if (startTime > 0) {
            watchedMs += System.currentTimeMillis() - startTime;
            startTime = 0;
        }
        if (flush) {
            flush();
        }
    }

    public long getWatchedMs() {
        // Counts the open interval up to now without closing it. For example, 4000 ms stored plus
        // 1000 ms open gives 5000.
        return watchedMs + (startTime > 0 ? System.currentTimeMillis() - startTime : 0);
    }

    public void removeLiveStartFlag(String liveUuid) {
        startFlags.remove(liveUuid);
    }

    public boolean hasLiveStartFlag(String liveUuid) {
        return startFlags.contains(liveUuid);
    }

    /** Reports the time watched so far and starts counting again from zero. */
    public void flush() {
        long total = getWatchedMs();
        if (info != null) {
            OneLiveLogger.log("LiveTimeStatistics-flush: uuid=", info.getLiveUuid(), "; cid=", info.getCid(), "; ms=", total);
        }
        watchedMs = 0;
        if (startTime > 0) {
            // Moves an open interval's start to now, so the time just logged is not counted again
            // by the next flush.
            startTime = System.currentTimeMillis();
        }
    }

    public void release() {
        stopTimer(true);
        startFlags.clear();
    }

    @Override
    public void onStart(IMediaPlayer mp) {
        start();
    }

    @Override
    public void onPause(IMediaPlayer mp) {
        stopTimer(false);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        stopTimer(false);
    }
}
