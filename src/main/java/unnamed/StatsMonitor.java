package unnamed;

import org.webrtc.mozi.McsEvent;

import owt.base.statistics.ChannelEventInterceptor;
import owt.base.statistics.LogItem;
import owt.conference.ConferenceClient;
import owt.conference.api.OwtClientInterface;

/**
 * Watches, while the room is joined, the engine events and the channels' tracked items of a
 * client; no stats are reported from here.
 */
public class StatsMonitor implements OwtClientInterface.OwtClientObserver, ChannelEventInterceptor {
    public final ConferenceClient client;

    public StatsMonitor(ConferenceClient client) {
        this.client = client;
    }

    public void start() {
    }

    public void stop() {
    }

    @Override
    public void onMcsEvent(McsEvent event) {
    }

    @Override
    public void onTrackEvent(LogItem item) {
    }
}
