package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalk.live.video.ClipVideoActivity;

/** Opens the live module's pages with the extras that they read. */
public final class LiveNavigator {
    public static final String EXTRA_CLIP_ID = "clip_id";
    public static final String EXTRA_PLAY_URL = "play_url";

    private LiveNavigator() {
    }

    public static void navToPlayClipVideo(Activity activity, String clipId, String url) {
        activity.startActivity(new Intent(activity, ClipVideoActivity.class)
                .putExtra(EXTRA_CLIP_ID, clipId).putExtra(EXTRA_PLAY_URL, url));
    }
}
