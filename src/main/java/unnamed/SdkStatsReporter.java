package unnamed;

import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.mcslive.ILiveSession;

import java.util.HashMap;
import java.util.Map;

/** Reports the RTC engine's stats lines of a live session to the play-flow log. */
public class SdkStatsReporter {
    private final ILiveSession session;

    public SdkStatsReporter(ILiveSession session) {
        this.session = session;
    }

    public void report(IHolmesWorker worker, SdkStatsRecord record) {
        if (worker == null || record == null || !record.enabled) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", record.content);
        params.put("liveId", session == null ? "" : session.getLiveId());
        worker.onEvent("live_flow", "sdk_stats", params);
    }

    /** Reports for the session of a link-mic client. */
    public SdkStatsReporter(com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface client) {
        this(client == null ? null : client.getSession());
    }
}
