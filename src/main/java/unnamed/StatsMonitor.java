package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.mozi.McsEvent;

import owt.base.statistics.ChannelEventInterceptor;
import owt.base.statistics.LogItem;
import owt.conference.ConferenceClient;
import owt.conference.api.OwtClientInterface;

/** Counts, while the room is joined, the engine events and the channels' tracked items of a client. */
public class StatsMonitor implements OwtClientInterface.OwtClientObserver, ChannelEventInterceptor {
    public final ConferenceClient client;
    public volatile boolean running;
    public final AtomicInteger mcsEvents = new AtomicInteger();
    public final AtomicInteger trackedItems = new AtomicInteger();

    public StatsMonitor(ConferenceClient client) {
        this.client = client;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    @Override
    public void onMcsEvent(McsEvent event) {
        if (running) {
            mcsEvents.incrementAndGet();
        }
    }

    @Override
    public void onTrackEvent(LogItem item) {
        if (running) {
            trackedItems.incrementAndGet();
        }
    }
}
