package unnamed;

import android.util.Log;

/** Statistics points of the surveys: an event of a survey, and whether it went well. */
public final class FeedbackStat {
    private FeedbackStat() {
    }

    public static void report(String event, String feedbackId, boolean success) {
        Log.i("FeedbackStat", event + " " + feedbackId + " " + success);
    }
}
