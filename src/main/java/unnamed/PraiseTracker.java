package unnamed;

import android.util.Log;

/** Records a user action of a live page (its name and the values that go with it) in the log. */
public final class PraiseTracker {
    private PraiseTracker() {
    }

    public static void trackEvent(String event, String... values) {
        Log.i("LiveTrack", event + (values.length == 0 ? "" : " " + String.join(",", values)));
    }

    public static void trackClick(String control) {
        trackEvent("click", control);
    }

    public static void track(String event) {
        trackEvent(event);
    }

    public static void trackClickValue(String control, String value) {
        trackEvent("click", control, value);
    }

    public static void trackClickWithParam(String control, String key, String value) {
        trackEvent("click", control, key + "=" + value);
    }

    public static void trackClickWithProp(String control, String key, String value) {
        trackClickWithParam(control, key, value);
    }

    /** A switch turned on or off ("open"/"close"). */
    public static void trackSwitch(String control, String value) {
        trackClickValue(control, value);
    }

    public static void track(String event, String value) {
        trackEvent(event, value);
    }
}
