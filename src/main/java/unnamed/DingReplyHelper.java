package unnamed;

import android.content.Context;

import com.alibaba.wukong.Callback;

/** The quick answers to a DING: a quick reply ("received"), and "not handled yet" (read, kept to do). */
public final class DingReplyHelper {
    private DingReplyHelper() {
    }

    public static void fastReply(Context context, String dingId, Callback<Void> callback) {
        DingCalls.server().fastReply(dingId, DingCalls.answer("fastReply", callback));
    }

    public static void markNotHandled(Context context, String dingId, Callback<Void> callback) {
        DingCalls.server().markNotHandled(dingId, DingCalls.answer("markNotHandled", callback));
    }
}
