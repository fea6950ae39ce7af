package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** What the meeting's state allows. */
public final class ConfStateUtils {
    private ConfStateUtils() {
    }

    /** A meeting panel's buttons do nothing without a meeting or once it ended. */
    public static boolean shouldBlockAction(IConfSession session) {
        return session == null || session.getState() == IConfSession.ConfState.Ended;
    }
}
