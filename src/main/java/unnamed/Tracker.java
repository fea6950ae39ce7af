package unnamed;

import android.util.Log;

/** The usage statistics: records a named event (this build keeps the record in the log). */
public final class Tracker {
    private Tracker() {
    }

    public static void track(String event) {
        Log.i("Tracker", event);
    }

    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void click(String event, java.util.Map<String, String> params) {
        track(event + params);
    }
}
