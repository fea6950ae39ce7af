package unnamed;

import android.app.Activity;

/** Opens a live's link: a live room, a replay or a clip. */
public final class LiveOpener {
    private LiveOpener() {
    }

    public static void open(Activity activity, String url) {
        SlideLiveNavHelper.navToUri(activity, url);
    }
}
