package owt.conference.statistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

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
 * tracker for each stream that was tracked (publish, subscribe), and the periodic stats round.
 */
public class ConferenceEventTracker implements owt.base.statistics.EventTrackable {
    private final ScheduledExecutorService scheduler;
    private final Object lock;
    public final OwtSessionConfig sessionConfig;
    public final McsConfigHelper configHelper;
    private final List<LogItem> items = new ArrayList<>();
    private final Map<String, ChannelEventTracker> channelTrackers = new ConcurrentHashMap<>();
    private McsStatsObserver mcsStatsObserver;
    private ChannelEventInterceptor channelEventInterceptor;
    private long statsIntervalMs = 5000L;
    private boolean statsIntervalUpdated;
    private ScheduledFuture<?> statsTask;
    public volatile boolean supportAudioSfu;
    public volatile SessionConfigInfo config;
    /** How many stats rounds ran. */
    public volatile int statsRounds;

    public ConferenceEventTracker(ScheduledExecutorService scheduler, Object lock, OwtSessionConfig sessionConfig,
                                  McsConfigHelper configHelper) {
        this.scheduler = scheduler;
        this.lock = lock;
        this.sessionConfig = sessionConfig;
        this.configHelper = configHelper;
    }

    private final List<LogItem> sink = new java.util.AbstractList<LogItem>() {
        @Override
        public boolean add(LogItem item) {
            synchronized (lock) {
                return items.add(item);
            }
        }

        @Override
        public LogItem get(int index) {
            synchronized (lock) {
                return items.get(index);
            }
        }

        @Override
        public int size() {
            synchronized (lock) {
                return items.size();
            }
        }
    };

    /** Keeps the item; a stream's tracking event opens the tracker of its channel. */
    public void track(LogItem item) {
        if (item instanceof StreamTrackingEvent) {
            String channelId = ((StreamTrackingEvent) item).channelId;
            channelTrackers.putIfAbsent(channelId, new ChannelEventTracker(channelId, sink, channelEventInterceptor));
        }
        sink.add(item);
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

    public void applyConfig(SessionConfigInfo config) {
        this.config = config;
    }

    public boolean isStatsIntervalUpdated() {
        return statsIntervalUpdated;
    }

    public synchronized void updateStatsInterval(long statsIntervalMs) {
        this.statsIntervalMs = statsIntervalMs;
        statsIntervalUpdated = true;
        if (statsTask != null) {
            stopStats();
            startStats();
        }
    }

    public synchronized void startStats() {
        if (statsTask != null || scheduler.isShutdown()) {
            return;
        }
        statsTask = scheduler.scheduleAtFixedRate(() -> statsRounds++, statsIntervalMs, statsIntervalMs, TimeUnit.MILLISECONDS);
    }

    public synchronized void stopStats() {
        if (statsTask != null) {
            statsTask.cancel(false);
            statsTask = null;
        }
    }

    public void setMcsStatesObserver(McsStatsObserver observer) {
        mcsStatsObserver = observer;
    }

    public McsStatsObserver getMcsStatsObserver() {
        return mcsStatsObserver;
    }

    public void setChannelEventInterceptor(ChannelEventInterceptor interceptor) {
        channelEventInterceptor = interceptor;
    }

    public void setSupportAudioSfu(boolean supportAudioSfu) {
        this.supportAudioSfu = supportAudioSfu;
    }
}
