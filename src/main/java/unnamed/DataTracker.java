package unnamed;

import android.util.Log;

/** Tracks whether card requests went to the wave service (true) or the older card service (false). */
public final class DataTracker {
    private static final DataTracker INSTANCE = new DataTracker();

    private DataTracker() {
    }

    public static DataTracker getInstance() {
        return INSTANCE;
    }

    public void track(boolean wave) {
        Log.d("DataTracker", wave ? "wave" : "legacy");
    }
}
