package unnamed;

import android.util.Log;

/** Records the user's taps for the app's usage statistics (written to the log). */
public final class StatisticsTracker {
    private static final StatisticsTracker INSTANCE = new StatisticsTracker();

    private StatisticsTracker() {
    }

    public static StatisticsTracker getInstance() {
        return INSTANCE;
    }

    public void uploadClickPropsWithSpmD(String spmD) {
        Log.i("StatisticsTracker", "click " + spmD);
    }
}
