package owt.conference.statistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

import org.webrtc.mozi.McsConfigHelper;
import org.webrtc.mozi.McsStatsObserver;

import owt.base.OwtSessionConfig;
import owt.base.statistics.ChannelEventInterceptor;
import owt.base.statistics.ChannelEventTracker;
import owt.base.statistics.LogItem;
import unnamed.OptionalRef;
import unnamed.SessionConfigInfo;
import unnamed.StreamTrackingEvent;

/**
 * The tracker of one conference client: it keeps the tracked items until they are polled, a channel
 * tracker for each stream that was tracked (publish, subscribe).
 */
public class ConferenceEventTracker implements owt.base.statistics.EventTrackable {
    private final ScheduledExecutorService scheduler;
    private final Object lock;
    public final OwtSessionConfig sessionConfig;
    public final McsConfigHelper configHelper;
    private final List<LogItem> items = new ArrayList<>();
    private final Map<String, ChannelEventTracker> channelTrackers = new ConcurrentHashMap<>();
    private ChannelEventInterceptor channelEventInterceptor;
    private boolean statsIntervalUpdated;

    public ConferenceEventTracker(ScheduledExecutorService scheduler, Object lock, OwtSessionConfig sessionConfig,
                                  McsConfigHelper configHelper) {
        this.scheduler = scheduler;
        this.lock = lock;
        this.sessionConfig = sessionConfig;
        this.configHelper = configHelper;
    }

    /** Keeps the item; a stream's tracking event opens the tracker of its channel. */
    public void track(LogItem item) {
        if (item instanceof StreamTrackingEvent) {
            String channelId = ((StreamTrackingEvent) item).channelId;
            channelTrackers.putIfAbsent(channelId, new ChannelEventTracker(channelId, this::add, channelEventInterceptor));
        }
        add(item);
    }

    private void add(LogItem item) {
        synchronized (lock) {
            items.add(item);
        }
    }

    public OptionalRef<ChannelEventTracker> getChannelEventTracker(String channelId) {
        return OptionalRef.of(channelId == null ? null : channelTrackers.get(channelId));
    }

    /** Runs the task on the tracker's thread. */
    public void execute(Runnable runnable) {
        if (!scheduler.isShutdown()) {
            scheduler.execute(runnable);
        }
    }

    /** The items tracked since the last poll. */
    public List<LogItem> pollLogItems() {
        synchronized (lock) {
            List<LogItem> polled = new ArrayList<>(items);
            items.clear();
            return polled;
        }
    }

    /** The session's config; no tracked item depends on it here. */
    public void applyConfig(SessionConfigInfo config) {
    }

    public boolean isStatsIntervalUpdated() {
        return statsIntervalUpdated;
    }

    public synchronized void updateStatsInterval(long statsIntervalMs) {
        statsIntervalUpdated = true;
    }

    /** The periodic stats round: the engine here reports no stats, so none runs. */
    public synchronized void startStats() {
    }

    public synchronized void stopStats() {
    }

    /** Hears the engine's stats; the engine here reports none. */
    public void setMcsStatesObserver(McsStatsObserver observer) {
    }

    public void setChannelEventInterceptor(ChannelEventInterceptor interceptor) {
        channelEventInterceptor = interceptor;
    }

    /** Whether the server mixes the audio; no tracked item depends on it here. */
    public void setSupportAudioSfu(boolean supportAudioSfu) {
    }
}
