package unnamed;

import android.util.Log;

/** The cards' rate and error statistics, by measure name (logged). */
public final class CardStatsTracker {
    private CardStatsTracker() {
    }

    public static void start(String measure) {
        Log.d("CardStats", measure + " ok");
    }

    public static void error(String measure, String reason, double value) {
        Log.w("CardStats", measure + " error " + reason + " " + value);
    }

    public static void fail(String measure, String code, String reason) {
        Log.w("CardStats", measure + " fail " + code + " " + reason);
    }
}
