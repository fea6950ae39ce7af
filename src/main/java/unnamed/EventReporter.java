package unnamed;

import android.util.Log;

import java.util.Map;

/** Reports an event of the app by id and name, with its values, to the log. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(int eventId, String name, Map<String, String> values) {
        Log.i("EventReporter", eventId + " " + name + " " + values);
    }
}
