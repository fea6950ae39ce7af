package unnamed;

import android.util.Log;
import android.view.View;

/** The click statistics of controls: a tap's control and its name go to the log. */
public final class ClickTrackUtils {
    private ClickTrackUtils() {
    }

    public static void trackClick(View view, String name) {
        Log.i("ClickTrack", name + " " + (view == null ? "" : Integer.toHexString(view.getId())));
    }
}
