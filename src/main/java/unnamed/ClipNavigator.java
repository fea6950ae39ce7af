package unnamed;

import android.app.Activity;
import android.net.Uri;

/** Opens the clip page of a live (a router URL), from a position in ms (-1: the live's end). */
public final class ClipNavigator {
    public static final String PAGE_LIVE_CLIP = "dingtalk://dingtalkclient/page/live_clip";

    private ClipNavigator() {
    }

    public static void open(Activity activity, String liveUuid, long positionMs) {
        LiveNavigator.open(activity, PAGE_LIVE_CLIP + "?liveUuid=" + Uri.encode(liveUuid) + "&position=" + positionMs, "FunctionsPlugin");
    }
}
