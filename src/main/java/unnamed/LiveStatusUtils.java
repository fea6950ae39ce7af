package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** The live stream's status codes: under 100 and above 0 it streams, 100 and over it ended. */
public final class LiveStatusUtils {
    private LiveStatusUtils() {
    }

    public static boolean isLive(int status) {
        return LiveLayoutHelper.isLiveActive(status);
    }

    /** The meeting's live status as the meeting tells it (0: none). */
    public static int fromSession(IConfSession session) {
        return session == null || session.getConfInfo() == null ? 0 : session.getConfInfo().getLiveStatus();
    }
}
