/*
 * Sends a DING's remind-later or ignore choice to the DING server through DingCalls, whose handler
 * logs a failure and forwards the outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.wukong.Callback;

/** A DING's reminder put off (remind later) or ignored. */
public final class DingActionHelper {
    private DingActionHelper() {
    }

    /**
     * The callback may be null and hears the server's answer.
     */
    public static void remindLater(Context context, String dingId, boolean fromFloat, Callback<Void> callback) {
        DingCalls.server().remindLater(dingId, DingCalls.answer("remindLater", callback));
    }

    /**
     * No callback is passed, so a failure only reaches the log.
     */
    public static void ignoreDing(Activity activity, String dingId, boolean fromFloat, int reason) {
        DingCalls.server().ignoreDing(dingId, DingCalls.answer("ignoreDing", null));
    }
}
