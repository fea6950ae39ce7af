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

    private static final String ANCHOR_ACTIVITY = "com.alibaba.android.dingtalk.live.anchor.AnchorActivity";

    private static void openAnchor(android.content.Context context, android.os.Bundle extras, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        Intent intent = new Intent().setClassName(context, ANCHOR_ACTIVITY);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (rewriter != null) {
            intent = rewriter.onIntentRewrite(intent);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the anchor screen of a new live. */
    public static void navigateToLive(android.content.Context context, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        openAnchor(context, null, rewriter);
    }

    /** Opens the anchor screen of a live that pushes through the conference engine (the same screen here). */
    public static void navigateToMcsAnchor(android.content.Context context, android.os.Bundle extras, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        openAnchor(context, extras, rewriter);
    }

    /** Opens the anchor screen of a live that already has its stream. */
    public static void navigateToAnchor(android.content.Context context, android.os.Bundle extras, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        openAnchor(context, extras, rewriter);
    }

    private static final String LIVE_ROOM_ACTIVITY = "com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity";

    /** Opens the live room of the live liveUuid in the conversation cid. */
    public static void openLiveRoom(Activity activity, String cid, String liveUuid, android.os.Bundle extras) {
        Intent intent = new Intent().setClassName(activity, LIVE_ROOM_ACTIVITY).putExtra("cid", cid).putExtra("liveUuid", liveUuid);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
    public static void openLiveEnd(android.app.Activity a0, String a1, String a2, long a3, Object a4) { }
    public static void openChat(android.app.Activity a0, Object a1, Object a2, Object a3, boolean a4, Object a5) { }
    public static void openLiveSession(android.app.Activity a0, Object a1) { }
    public static void openLiveDetail(android.app.Activity a0, String a1, Object a2, Object a3, Object a4) { }
}
