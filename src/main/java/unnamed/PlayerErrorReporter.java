/*
 * Writes a live's player errors and start and stop failures to logs. Player errors go to the live
 * log, with the url info and play object reduced to single fields. Start and stop failures go to
 * the Android log as warnings.
 */
package unnamed;

import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

/** Reports a player error of a live: its codes, the clarity played and the live. */
public final class PlayerErrorReporter {
    private PlayerErrorReporter() {
    }

    public static void report(int code, String message) {
        OneLiveLogger.log("PlayerErrorReporter: code=", code, "; msg=", message);
    }

    public static void report(String what, String extra, UrlInfo urlInfo, LivePlayObject playObject, String liveId) {
        // A null url info or play object is logged as null instead of throwing.
        OneLiveLogger.log("PlayerErrorReporter: what=", what, "; extra=", extra, "; url=", urlInfo == null ? null : urlInfo.url,
                "; live=", liveId, "; uuid=", playObject == null ? null : playObject.uuid);
    }

    public static void reportStartLiveFailed(String code, String reason, String liveUuid, String cid) {
        android.util.Log.w("PlayerErrorReporter", "start live failed " + code + " " + reason + " uuid=" + liveUuid + " cid=" + cid);
    }

    public static void reportStopLiveFailed(String code, String reason, String liveUuid, String cid) {
        android.util.Log.w("PlayerErrorReporter", "stop live failed " + code + " " + reason + " uuid=" + liveUuid + " cid=" + cid);
    }
}
