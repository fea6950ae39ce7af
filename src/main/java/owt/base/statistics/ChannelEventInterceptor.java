package owt.base.statistics;

/** Hears each item that the client's channels track. */
public interface ChannelEventInterceptor {
    void onTrackEvent(LogItem item);
}
