/*
 * Builds tracking arguments from a survey session and writes page events, with those arguments, to
 * the Android log at info level.
 */
package unnamed;

import android.util.Log;

import com.alibaba.dingtalk.feedback.v2.IFeedbackSession;

import java.util.HashMap;
import java.util.Map;

/** Tracks the surveys' page events with their arguments. */
public final class FeedbackTracker {
    private FeedbackTracker() {
    }

    public static Map<String, String> buildArgs(IFeedbackSession session) {
        Map<String, String> args = new HashMap<>();
        // The session must have a data center, since its trace id is read on every call; the
        // returned map is new and mutable.
        args.put("feedbackId", session.getFeedbackId());
        args.put("traceId", session.getDataCenter().getFeedbackTraceId());
        return args;
    }

    public static void commitEvent(String traceId, String page, String event, String feedbackId, Map<String, String> args) {
        // Writes page/event, then the feedback id, trace id and the map's text, all on one line.
        Log.i("FeedbackTracker", page + "/" + event + " " + feedbackId + " " + traceId + " " + args);
    }
}
