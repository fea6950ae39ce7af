/*
 * Routes live-stream links either to the slide live screen or to the clip replay player. navToUri
 * sends live-room links that carry a clipId to the clip player, debounced when a feature switch is
 * on, and sends everything else to navToSlideLive. navToSlideLive drops null contexts and empty
 * URLs, then opens the slide screen directly unless a full-size live player is already showing. In
 * that case it may fetch room info first and skip navigation when the link points at the room
 * already playing. Every slide launch goes through navToSlideLiveActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.live.ui.slide.SlideLivePresenter;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.Callback;

public class SlideLiveNavHelper {

    private static final String TAG = "[SlideLiveNavHelper]: ";

    public static void navToSlideLiveActivity(Context context, final String url) {
        // The rewriter adds the auto-play-on-wifi flag, FLAG_ACTIVITY_NEW_TASK so a non-Activity
        // context can start the screen, and the original url as an extra before the navigator
        // fires the intent.
        IntentRewriter rewriter = new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("intent_key_live_auto_play_in_wifi", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                return intent;
            }
        };
        CallbackWrapper.from(context).to(LiveNavigator.getSlideLiveUrl(), rewriter);
    }

    /**
     * Timestamp of the last accepted clip navigation, shared by every caller because it is static;
     * 0 means none has happened yet.
     */
    public static long lastNavTime;
    public static void navToSlideLive(Context context, final String url) {

        if (context == null) {
            OneLiveLogger.log(TAG, "nav2SlideLiveActivity context = null, using application context");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            OneLiveLogger.log(TAG, "nav2SlideLiveActivity url = null");
            return;
        }

        // When the app is active and this feature switch is on, the room-info lookup below is
        // skipped entirely.
        if (AppStates.isActive()
                && LiveFeatures.isSwitchOn("remove_live_jump_pre_rpc_0615_android")) {
            navToSlideLiveActivity(context, url);
            return;
        }

        // The lookup only matters when the second live player exists and is not in its small mode;
        // otherwise navigation is immediate.
        if (LivePlayerManager.getInstance().hasLivePlayer2() && !LivePlayerManager.getInstance().isInSmall2()) {

            try {
                // 判断2个直播间
                Uri  liveUri  = Uri.parse(url);
                boolean isLiveRoomUri = LiveUtils.isLiveRoomUri(liveUri);
                final String currentRoomId = LivePlayerManager.getInstance().getData2().getRoomId();
                OneLiveLogger.log(TAG, "nav2SlideLiveActivity isLiveRoomUri = ", isLiveRoomUri, "; current live roomId = ", currentRoomId);
                // Only a live-room URI combined with a current player that has no room id
                // continues to the lookup; any other combination navigates straight away.
                if (!isLiveRoomUri || !TextUtils.isEmpty(currentRoomId)) {
                    navToSlideLiveActivity(context, url);
                    return;
                }

                final String roomId = liveUri.getQueryParameter("roomId");
                // The top activity is captured now so that the same instance can be checked, and
                // have its loading dialog dismissed, in either callback.
                final Activity roomActivity = ActivityStack.getTopActivity();
                if (roomActivity instanceof DingtalkBaseActivity && ActivityUtils.isActivityAlive(roomActivity)) {
                    DingtalkBaseActivity ddActivity = (DingtalkBaseActivity) roomActivity;
                    ddActivity.showLoadingDialog();
                }

                String liveUuid = liveUri.getQueryParameter("liveUuid");
                OneLiveLogger.log(TAG, "[GET_LIVE_DETAIL] getLiveRoomInfo, liveUuid=", liveUuid, ", roomId=", roomId, ", cid=null");
                // The cid argument is null, so the room is identified only by the roomId and
                // liveUuid taken from the URL.
                LiveApi2.getLiveRoomInfo(roomId, null, liveUuid, new Callback<LiveDetailObject>() {
                    @Override
                    public void onSuccess(LiveDetailObject result) {
                        OneLiveLogger.log(TAG, "getLiveRoomInfo onSuccess");
                        if (roomActivity instanceof DingtalkBaseActivity && ActivityUtils.isActivityAlive(roomActivity)) {
                            DingtalkBaseActivity ddActivity = (DingtalkBaseActivity) roomActivity;
                            ddActivity.dismissLoadingDialog();
                        }
                        // Navigation is skipped only when the fetched liveUuid matches the one
                        // currently playing; a missing result or liveInfo falls back to opening
                        // the slide screen.
                        if (result != null && result.liveInfo != null) {
                            String currentLiveUuid = LivePlayerManager.getInstance().getData2().getLiveUuid();
                            if (!SlideLivePresenter.isSameLiveRoom(result.liveInfo.liveUuid, currentLiveUuid)) {
                                navToSlideLiveActivity(context, url);
                            }
                        } else {
                            navToSlideLiveActivity(context, url);
                        }
                    }

                    @Override
                    public void onProgress(LiveDetailObject obj, int progress) {

                    }

                    @Override
                    public void onException(String code, String message) {
                        OneLiveLogger.log(TAG, "getLiveRoomInfo onException code = ", code, "; message = ", message);
                        if (roomActivity instanceof DingtalkBaseActivity && ActivityUtils.isActivityAlive(roomActivity)) {
                            DingtalkBaseActivity ddActivity = (DingtalkBaseActivity) roomActivity;
                            ddActivity.dismissLoadingDialog();
                        }
                        // A failed lookup still navigates, so an error does not block opening the
                        // requested room.
                        navToSlideLiveActivity(context, url);
                    }
                });
            } catch (Exception e) {
                // A parse or setup failure here is only logged, and no navigation happens on this
                // path.
                OneLiveLogger.log(TAG, "nav2SlideLiveActivity parse uri failed ", e);
            }
        } else {
            navToSlideLiveActivity(context, url);
        }
    }

    /**
     * 直播分享到对话的url，包括：直播间、回看
     */
    public static void navToUri(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            OneLiveLogger.log(TAG, "nav2liveRoom url is null");
            return;
        }
        Uri uri = Uri.parse(url);
        if (LiveUtils.isLiveRoomUri(uri)) {
            String clipId = uri.getQueryParameter("clipId");

            Activity activity = ActivityStack.getActivity(context);
            // Clip playback needs both an Activity resolved from the context and a non-empty
            // clipId; if either is missing, the link falls through to slide live navigation.
            if (activity != null && !TextUtils.isEmpty(clipId)) {
                if (LiveFeatures.isClipReplayPreventDup()) {
                    navToPlayClipVideoPreventDup(activity, clipId, url);
                } else {
                    navToPlayClipVideo(activity, clipId, url);
                }
                return;
            }
        }

        navToSlideLive(context, url);
    }

    public static void navToPlayClipVideo(@NonNull Activity activity, @NonNull String clipId, @NonNull String url){
        // The clip player opens only when SessionHolder has no session; with a session present,
        // the request is logged and dropped.
        if (SessionHolder.getInstance().getSession() == null) {
            OneLiveLogger.log(TAG, "navToPlayClipVideo");
            LiveNavigator.navToPlayClipVideo(activity, clipId, url);
        } else {
            OneLiveLogger.log(TAG, "[WARNING] navToPlayClipVideo, session exist!");
        }
    }

    public static void navToPlayClipVideoPreventDup(@NonNull Activity activity, @NonNull String clipId, @NonNull String url) {
        // Calls within 300 ms of the last accepted one are ignored. With lastNavTime at 1000, a
        // call at 1200 gives 200 and is dropped, while a call at 1400 gives 400, navigates and
        // sets lastNavTime to 1400.
        if (lastNavTime == 0 || (ActivityUtils.currentTimeMillis() - lastNavTime) > 300) {
            OneLiveLogger.log(TAG, "navToPlayClipVideoPreventDup");
            lastNavTime = ActivityUtils.currentTimeMillis();

            navToPlayClipVideo(activity, clipId, url);
        } else {
            OneLiveLogger.log(TAG, "[WARNING] navToPlayClipVideoPreventDup repeat click!");
        }
    }
}
