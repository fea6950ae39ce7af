/*
 * Builds an RtmpStats snapshot from an RTMP session. The bitrate always comes from
 * session.liveInfo, so liveInfo must be non-null. The push fields come from the RtmpClient's push
 * instance.
 */
package unnamed;

import com.alibaba.android.mcslive.PushInstance;

/** Reads an RTMP session's push for its stats reports. */
public class StatsCollector {
    private final RtmpSession session;

    public StatsCollector(RtmpSession session) {
        this.session = session;
    }

    public RtmpStats collect() {
        RtmpStats stats = new RtmpStats();
        stats.bitrate = session.liveInfo.bitrate;
        // When the client is not an RtmpClient, or it has no push instance, pushing, audioBytes
        // and videoFrames keep RtmpStats's defaults.
        if (session.rtmpClient instanceof RtmpClient) {
            PushInstance push = ((RtmpClient) session.rtmpClient).pushInstance;
            if (push != null) {
                stats.pushing = push.isPushing();
                stats.audioBytes = push.audioBytes;
                stats.videoFrames = push.videoFrames;
            }
        }
        return stats;
    }
}
