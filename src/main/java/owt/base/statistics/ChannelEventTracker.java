package owt.base.statistics;

import java8.util.function.Consumer;

/** Tracks the events of one media channel into its client's tracker. */
public class ChannelEventTracker {
    public final String channelId;
    private final Consumer<LogItem> sink;
    private final ChannelEventInterceptor interceptor;

    public ChannelEventTracker(String channelId, Consumer<LogItem> sink, ChannelEventInterceptor interceptor) {
        this.channelId = channelId;
        this.sink = sink;
        this.interceptor = interceptor;
    }

    public void track(LogItem item) {
        item.put("channel_id", channelId);
        sink.accept(item);
        if (interceptor != null) {
            interceptor.onTrackEvent(item);
        }
    }

    /** The engine's stats module that the channel reports; the engine here reports no stats. */
    public void registerWebRtcStatsModule(String module, String id) {
    }

    /** A stats module with the label of the stream it measures. */
    public void registerWebRtcStatsModule(String module, String id, String label) {
    }

    /** The audio session of the channel (a one-connection publication's audio has its own). */
    public volatile String audioSessionId;

    public void setAudioSessionId(String audioSessionId) {
        this.audioSessionId = audioSessionId;
    }
}
