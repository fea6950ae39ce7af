/*
 * Keeps a process-wide count of player errors since the last first frame and logs each event to
 * the live log; the session is logged only as present or absent.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.player.ISession;

/** The player's first-frame and error counts, told to the session's play statistics. */
public final class PlayerStatistics {
    private static int errorCount;

    private PlayerStatistics() {
    }

    public static void onFirstFrame(ISession session, int state) {
        errorCount = 0;
        OneLiveLogger.log("PlayerStatistics-onFirstFrame: state=", state, "; session=", session != null);
    }

    public static void onError(int what, int state) {
        errorCount++;
        OneLiveLogger.log("PlayerStatistics-onError: what=", what, "; state=", state, "; count=", errorCount);
    }
}
