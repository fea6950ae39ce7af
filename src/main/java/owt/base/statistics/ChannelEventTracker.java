package owt.base.statistics;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tracks the events of one media channel into its client's tracker. */
public class ChannelEventTracker {
    public final String channelId;
    private final List<LogItem> sink;
    private final ChannelEventInterceptor interceptor;
    /** The engine's stats modules that the channel reports ("audio_recv_stream:ssrc", ...). */
    public final Set<String> statsModules = new CopyOnWriteArraySet<>();

    public ChannelEventTracker(String channelId, List<LogItem> sink, ChannelEventInterceptor interceptor) {
        this.channelId = channelId;
        this.sink = sink;
        this.interceptor = interceptor;
    }

    public void track(LogItem item) {
        item.put("channel_id", channelId);
        sink.add(item);
        if (interceptor != null) {
            interceptor.onTrackEvent(item);
        }
    }

    public void registerWebRtcStatsModule(String module, String id) {
        statsModules.add(module + ":" + id);
    }

    /** A stats module with the label of the stream it measures. */
    public void registerWebRtcStatsModule(String module, String id, String label) {
        statsModules.add(module + ":" + id + (label == null || label.isEmpty() ? "" : ":" + label));
    }

    /** The audio session of the channel (a one-connection publication's audio has its own). */
    public volatile String audioSessionId;

    public void setAudioSessionId(String audioSessionId) {
        this.audioSessionId = audioSessionId;
    }
}
