/*
 * Static helpers for the live-streaming screens. They cover sharing a live through a share panel
 * or a hybrid web panel, opening note and report pages, deciding whether video needs a watermark,
 * and taking screenshots. They also tune player start buffers, build notifications, turn group
 * chats into live sessions, and read device details. No state is shared: each helper takes what it
 * needs as arguments or reads it from app-wide services. Several helpers run in chains. The
 * permission-aware share overloads feed getPrivateShareSubContent and then shareLive.
 * getAllLiveSessions reaches getLiveSessionObject through toSessionList and convertToSessions.
 * getLiveConversationMap calls getConversationLiveUuid, which calls getLiveUuid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.classroom.base.ClassroomInterface;
import com.alibaba.android.dingtalk.live.business.LiveSessionManagerV2;
import com.alibaba.android.dingtalk.live.other.ShareReverseInterfaceUtils;
import com.alibaba.android.dingtalk.live.rpc.model.MobileSystemInfo;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.snapshot.IVideoSnapshotHelper;
import com.alibaba.android.dingtalkbase.notification.DtChannel;
import com.alibaba.android.dingtalkbase.notification.NotificationChannelManager;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.dingtalk.feedback.FeedbackCallback;
import com.alibaba.dingtalk.feedback.FeedbackInterface;
import com.alibaba.dingtalk.sharebase.ShareReverseInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.utils.CPUUtil;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.laiwang.tide.share.business.ShareInfo;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Has no fields; every member is a public static method, so callers never need an instance.
 */
public class LiveUtils {
    /**
     * Builds a square dot drawable whose side is dp18 in pixels. Its shape comes from
     * ColorResourceUtils for dotColor, and its fill is the colour resource ccColorRes resolved
     * against the app context. Width and height are set before the drawable is attached. The null
     * arguments clear the start, end and bottom compound drawables, so the dot becomes the only
     * drawable and sits above the text.
     */
    public static void setDotIcon(int dotColor, TextView textView,
                                  int ccColorRes) {
        int color = ContextCompat.getColor(
                Doraemon.getContext(), ccColorRes);
        DotDrawable dot = new DotDrawable(ColorResourceUtils.getDotShape(dotColor),
                color);
        int wh = ResourceUtils.getDimenPixelSize(DimenRes.dp18);
        dot.setWidth(wh);
        dot.setHeight(wh);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, dot, null, null);
    }
    /**
     * Full form of the permission-aware share; the eight-argument overload below reaches it with a
     * null ownerInfo. It turns the live's visibility into a line of text under the share panel
     * title, then hands everything to shareLive.
     */
    public static void shareLiveWithPermission(Activity activity,
                                               String shareUrl,
                                               String title,
                                               String pictureUrl,
                                               boolean isNotJoined,
                                               int publicType,
                                               List<Long> permissionOrgIds,
                                               boolean isLiveVideo,
                                               OwnerOrgInfoObject ownerInfo) {
        // A publicType of 0 ends the share with a no-permission toast. Values 1 and 2 produce sub
        // content. Any other value reaches shareLive with an empty sub content, because
        // getPrivateShareSubContent only logs such a value.
        if (publicType == 0) {
            int noPermission = LiveStringRes.dt_lv_live_setting_share_no_permission;
            ToastUtils2.showToast(noPermission);
            return;
        }
        String subContent = getPrivateShareSubContent(permissionOrgIds, publicType, ownerInfo);
        shareLive(activity, shareUrl, title, pictureUrl, isNotJoined, subContent, isLiveVideo);
    }
    /**
     * Shares a live link through the share panel. An invalid activity or an empty URL stops the
     * share after a log line. An empty title is only logged, and the share still goes ahead with
     * it.
     */
    public static void shareLive(Activity activity, String shareUrl, String title,
                                 String pictureUrl, boolean isNotJoined, String subContent, boolean isLiveVideo) {
        if (!ActivityUtils.isActivityValid(activity)) {
            OneLiveLogger.log("[share] activity is not active");
            return;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            OneLiveLogger.log("[share] shareUrl empty");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            OneLiveLogger.log("[share] title is empty");
        }
        // The ShareInfo is the payload that is sent: a fixed description string, the link, the
        // title and the picture. The panel's own title and content are built separately below and
        // only shape what the panel shows.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setContent(activity.getString(LiveStringRes.dt_group_live_description));
        shareInfo.setLinkUrl(shareUrl);
        shareInfo.setTitle(title);
        shareInfo.setPictureUrl(pictureUrl);
        String shareViewTitle = activity.getString(LiveStringRes.dt_live_share_view_title);
        String shareViewContent;
        // Non-empty sub content wins. For a live video it is shown alone; otherwise the
        // enable-share-change hint is appended after a space, so "X" becomes "X " plus the hint.
        // Without sub content, the text depends on whether the user has not joined.
        if (!TextUtils.isEmpty(subContent)) {
            if (isLiveVideo) {
                shareViewContent = subContent;
            } else {
                shareViewContent = StringUtils4.concat(subContent, " ",
                        ResourceUtils.getString(LiveStringRes.dt_lv_live_setting_enable_share_change));
            }
        } else {
            if (isNotJoined) {
                shareViewContent = ResourceUtils.getString(LiveStringRes.dt_live_no_join_share_view_content);
            } else {
                shareViewContent = activity.getString(LiveStringRes.dt_live_share_view_content);
            }
        }
        // Opens the panel with every share type allowed and the tag "OneLive_ShareTo". What
        // happens after the user picks a target is handled by the share-result listener, not here.
        ShareReverseInterfaceUtils.listenForShareResult(activity, shareInfo,
                ShareReverseInterface.ShareType.kAllShareType,
                shareViewTitle, shareViewContent, "OneLive_ShareTo");
    }
    /**
     * Logs the caller, tracks the "More-Feedback" event, then submits through the feedback
     * singleton with null as the third argument. The outcome only comes back through the callback,
     * which may show a toast.
     */
    public static void showFeedback(final String feedbackId,
                                    final String uuid,
                                    final String from) {
        OneLiveLogger.log("LiveUtils-showFeedback from: ", from);
        LiveTrackUtils.trackEvent("More-Feedback");
        final FeedbackInterface instance = FeedbackInterface.getInstance();
        instance.submitFeedback(feedbackId, uuid, null, new FeedbackCallback() {
            @Override
            public void onCompletion(@Nullable Code code, @Nullable String message) {
                OneLiveLogger.log("LiveUtils-showFeedback-onCompletion, feedbackId=", feedbackId, "; uuid=", uuid,
                        "; code=", code, "; msg=", message);
                // Done and Cancel end quietly. A null code or any other code falls through to the
                // retry-later toast.
                if (code == Code.Done) { return; }
                if (code == Code.Cancel) { return; }
                int rpc_error_and_try_later = LiveStringRes.dt_live_rpc_error_and_try_again_later;
                ToastUtils2.showToast(rpc_error_and_try_later);
            }
        });
    }
    /**
     * Only the stop reason "5" shows a message: a toast saying the group owner stopped the live.
     * Other reasons, and null, do nothing. The toast is posted through runOnUiThread, so this can
     * be called from a background callback.
     */
    public static void showLiveStoppedTip(final String stopReason) {
        if (TextUtils.equals(stopReason, "5")) {
            final Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    ToastUtils2.showToast(LiveStringRes.dt_lv_group_owner_has_stop_live);
                }
            };
            CallbackUtils.runOnUiThread(myRunnable);
        }
    }
    /**
     * Builds a share page URL for the room, adds optional query parameters, and encodes the whole
     * URL into the pageUrl value of an in-app scheme. The scheme is then handed to the router. A
     * null shareParam or an invalid activity stops with a warning log.
     */
    public static void showNewShareWidget(Context context, final ShareParam shareParam) {
        if (shareParam == null) {
            OneLiveLogger.log("[WARNING] LiveUtils-showNewShareWidget extra is null");
            return;
        }
        Activity activity = ActivityUtils.getActivity(context);
        if (!ActivityUtils.isActivityValid(activity)) {
            OneLiveLogger.log("[WARNING] LiveUtils-showNewShareWidget activity is inactive");
            return;
        }
        boolean shareWidgetClipEntry = LiveFeatures.isShareWidgetClipEntry();
        // With the clip-entry feature on and no roomId, the live room for cid and liveUuid is
        // opened instead of the share page.
        if (shareWidgetClipEntry && TextUtils.isEmpty(shareParam.roomId)) {
            LiveNavigator.openLiveRoom(activity, shareParam.cid, shareParam.liveUuid, null);
            return;
        }
        String jumpUrl = String.format(Locale.getDefault(),
                "https://share.example/frontend/live-share/liveShareMobile/index.html?roomId=%s",
                shareParam.roomId);
        // Parameters are added in a fixed order. liveUuid comes first, unless it is hidden or
        // empty. showClipEntrance is added only when both the feature and the parameter ask for
        // it. dark mode comes last. Example: roomId "r1", liveUuid "u1" and dark mode give
        // "...?roomId=r1&liveUuid=u1&mode=dark".
        if (!shareParam.hideLiveUuid && !TextUtils.isEmpty(shareParam.liveUuid)) {
            jumpUrl = StringUtils4.concat(jumpUrl, "&liveUuid=", shareParam.liveUuid);
        }
        if (shareWidgetClipEntry && shareParam.showClipEntrance) {
            jumpUrl = StringUtils4.concat(jumpUrl, "&showClipEntrance=true");
        }
        if(shareParam.isDarkMode){
            jumpUrl = StringUtils4.concat(jumpUrl, "&mode=dark");
        }
        OneLiveLogger.log("LiveUtils-showShareWidget jumpUrl=", jumpUrl);
        try {
            // Encoding turns the page URL's ?, & and = into escapes. The page URL therefore
            // travels as the single value of pageUrl and does not split into the scheme's own
            // query parameters. Java requires every platform to support UTF-8, so the catch block
            // only logs.
            jumpUrl = URLEncoder.encode(jumpUrl, "UTF-8");
            String schema = StringUtils4.concat(
                    "chatapp://client/action/im_open_hybrid_panel?panelHeight=800&hybridType=online&pageUrl=",
                    jumpUrl);
            RouterUtils.getRouter(context).to(schema);
        } catch (UnsupportedEncodingException exception) {
            OneLiveLogger.log("[WARNING] LiveUtils-showShareWidget exception: \njumpUrl: ",
                    jumpUrl, "\n", Log.getStackTraceString(exception));
        }
    }
    /**
     * Opens the note panel at sixty percent height for one live. It tracks "More-Note", fills
     * three placeholders in the memo page URL, encodes that URL, and routes the scheme.
     */
    public static void showQuickNote(Context context, String liveUuid, String cid, long anchorId) {
        OneLiveLogger.log("LiveUtils-showQuickNote liveUuid=", liveUuid, "; cid=", cid, "; anchorId=", anchorId);
        LiveTrackUtils.trackEvent("More-Note");
        String jumpUrl = "https://memo.example/mobile_biz_memo?" +
                "bizType=LIVE&bizId={liveId}&cid={cid}&anchorId={anchorId}&" +
                "dt_editor_toolbar=true&dd_progress=false&showmenu=false&dd_user_keyboard=false";
        // The braces sit inside brackets so the regex matches the literal "{liveId}" rather than
        // reading a quantifier. Each placeholder occurs once, so replaceFirst is enough. The
        // replacement text is itself scanned for $ and backslash group references.
        jumpUrl = jumpUrl.replaceFirst("[{]liveId[}]", liveUuid);
        // An empty or null cid leaves "cid=" with no value, so the placeholder text never reaches
        // the page.
        jumpUrl = jumpUrl.replaceFirst("[{]cid[}]", TextUtils.isEmpty(cid) ? "" : cid);
        // The anchor id is written in decimal, so 42 gives "anchorId=42".
        jumpUrl = jumpUrl.replaceFirst("[{]anchorId[}]", String.valueOf(anchorId));
        try {
            jumpUrl = URLEncoder.encode(jumpUrl, "UTF-8");
            String schema = StringUtils4.concat(
                    "chatapp://client/action/im_open_hybrid_panel?panelHeight=percent60&hybridType=online&pageUrl=",
                    jumpUrl);
            RouterUtils.getRouter(context).to(schema);
        } catch (UnsupportedEncodingException exception) {
            OneLiveLogger.log("FunctionsPlugin-onQuickNoteClick exception: \njumpUrl: ",
                    jumpUrl, "\n", Log.getStackTraceString(exception));
        }
    }
    /**
     * Older entry point. A non-empty roomId goes to showNewShareWidget. With no roomId, the
     * clip-entry feature decides. When it is on, showNewShareWidget opens the live room itself.
     * When it is off, the live room is opened here directly, so no share URL is built with an
     * empty roomId.
     */
    @Deprecated
    public static void showShareWidget(@NonNull Context context, @NonNull final ShareParam shareParam) {
        Activity activity = ActivityUtils.getActivity(context);
        if (!ActivityUtils.isActivityValid(activity)) {
            OneLiveLogger.log("LiveUtils-showShareWidget activity is inactive");
            return;
        }
        if (!TextUtils.isEmpty(shareParam.roomId)) {
            showNewShareWidget(activity, shareParam);
        } else {
            if (LiveFeatures.isShareWidgetClipEntry()) {
                showNewShareWidget(activity, shareParam);
            } else {
                LiveNavigator.openLiveRoom(activity, shareParam.cid, shareParam.liveUuid, null);
            }
        }
    }
    /**
     * Answers whether video must carry a watermark. It reports only through ddCallback.onSuccess,
     * never onException, and a null callback means nothing is done. The checks run in order. The
     * commerce flag or the global setting gives true. An empty cid gives false. Otherwise the
     * group's own setting is looked up asynchronously.
     */
    public static void checkVideoWaterMask(boolean waterMaskForLive, String cid,
                                           final DDCallback<Boolean> ddCallback) {
        if (ddCallback == null) { return; }
        OneLiveLogger.log("LiveUtils-alwaysShowVideoWaterMask: enableWaterMaskByCommerce = ",
                waterMaskForLive, "; cid = ", cid);
        final GlobalSettings2 settings = GlobalSettings2.settings;
        // When the global setting is absent, it counts as false, so the outcome rests on the other
        // checks.
        boolean globalWm = settings.getBoolean("dt_global_watermark_enabled", false);
        if (waterMaskForLive || globalWm) {
            OneLiveLogger.log("LiveUtils-alwaysShowVideoWaterMask: enable global water mask");
            ddCallback.onSuccess(true);
            return;
        }
        if (TextUtils.isEmpty(cid)) {
            ddCallback.onSuccess(false);
            return;
        }
        Callback<Conversation> imCallback = new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // With neither flag set, the watermark follows the group's own watermark setting.
                boolean enableWm = "1".equals(conversation.extension("watermark"));
                OneLiveLogger.log("LiveUtils-alwaysShowVideoWaterMask: enable safe group water mask");
                ddCallback.onSuccess(enableWm);
            }
            @Override
            public void onException(String code, String reason) {
                // A failed lookup is reported as false rather than as an error, so callers treat
                // it as "no watermark".
                OneLiveLogger.log("alwaysShowVideoWaterMask onException:", code, "; s1 = ", reason);
                ddCallback.onSuccess(false);
            }
            @Override
            public void onProgress(Conversation conversation, int i) {}
        };
        // Returns before the answer arrives; ddCallback runs later from the conversation callback.
        IMEngine.getIMService(ConversationService.class).getConversation(imCallback, cid);
    }
    /**
     * Saves a frame of the playing video. A null helper returns silently. A null video kit shows a
     * failure toast. Otherwise a result callback is built, storage permission is checked, and the
     * snapshot is taken either at once or after the permission is granted.
     */
    public static void takeScreenshot(final Activity activity,
                                      final IVideoKit mVideoKit,
                                      final IVideoSnapshotHelper snapshotHelper) {
        if (snapshotHelper == null) {
            OneLiveLogger.log("LiveUtils-snapshot: snapshotHelper is null");
            return;
        }
        if (mVideoKit == null) {
            OneLiveLogger.log("LiveUtils-screenshot: mVideoKit == null");
            int toastText = LiveStringRes.dt_live_save_screenshot_failed;
            ToastUtils2.showToast(toastText);
            return;
        }
        final com.alibaba.android.dingtalk.videokit.base.listener.Callback<String> callback =
                new com.alibaba.android.dingtalk.videokit.base.listener.Callback<String>() {
            @Override
            public void onSuccess(String filepath) {
                OneLiveLogger.log("LiveUtils-screenshot: success: filepath: ", filepath);
                ToastUtils2.showToastMessage(LiveStringRes.dt_live_save_screenshot_to,
                        LiveStringRes.dt_live_album);
            }
            @Override
            public void onException(int code, String reason) {
                OneLiveLogger.log("LiveUtils-screenshot exception: code=", code, " message=", reason);
                int speedLimited = LiveStringRes.dt_live_save_screenshot_too_frequent;
                int wmLimited = LiveStringRes.dt_live_save_screenshot_disabled_by_watermask;
                int failed = LiveStringRes.dt_live_save_screenshot_failed;

                // Maps the error code to a message. 1005 selects the too-frequent text, 1002
                // selects the blocked-by-watermark text, and any other code keeps the generic
                // failure text. For example, code 1002 shows the watermark message.
                int strId = failed;
                if (code == 1005) {
                    strId = speedLimited;
                } else if (code == 1002) {
                    strId = wmLimited;
                }
                ToastUtils2.showToast(strId);
            }
        };
        final String[] permissions = StoragePermissions.PERMISSIONS;
        // Without storage permission, a request is made and the method returns; the snapshot is
        // only taken in grant. There the activity is checked again, because it may have finished
        // while the request was pending.
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            PermissionUtils.requestPermissions(activity, 1041,
                    permissions, new PermissionCallback() {
                @Override
                public void grant() {
                    if (ActivityUtils.isActivityValid(activity)) {
                        snapshotHelper.takeSnapshot(mVideoKit, callback);
                    }
                }
                @Override
                public void onDenied() {
                    int text = LiveStringRes.dt_live_save_screenshot_failed;
                    ToastUtils2.showToast(text);
                    OneLiveLogger.log("LiveUtils-screenshot: no external storage permission");
                }
            });
            return;
        }
        // Permission is already held, so the snapshot is taken at once with the same callback.
        snapshotHelper.takeSnapshot(mVideoKit, callback);
    }
    /**
     * Opens the report page for a live and sends its context. An empty uuid or a uid of zero or
     * less does nothing. The bundle holding the page scheme is prepared before the event is sent.
     */
    public static void reportLive(Activity activity, String uuid, long uid, String cid) {
        if (TextUtils.isEmpty(uuid) || uid <= 0) {
            return;
        }
        String url = "chatapp://client/action/open_mini_app?" +
                "miniAppId=YOUR_MINI_APP_ID&page=page%2Freport%2FreportIndex%2FreportIndex";
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ReportBridge.prepareReport(activity, bundle);
        JSONObject params = new JSONObject();
        params.put("source", "Live");
        // bizInfo always holds uuid and uid. cid is added only when non-empty, so uuid "u", uid 7
        // and an empty cid give {"uuid":"u","uid":7}.
        JSONObject bizInfo = new JSONObject();
        bizInfo.put("uuid", uuid);
        bizInfo.put("uid", uid);
        if (!TextUtils.isEmpty(cid)) {
            bizInfo.put("cid", cid);
        }
        params.put("bizInfo", bizInfo);
        ReportBridge.reportEvent("security", "reportParams", true, params);
    }
    /**
     * Sets how much the player buffers before playback starts, but only when the feature is
     * enabled. The defaults are 20 for video and 36 for audio. A remote config of the form
     * "video,audio" overrides them.
     */
    public static void setVideoStartBuffer(IVideoKit mVideoKit) {
        if (!LiveFeatures.isPlayerStartBufferEnabled()) { return; }
        long videoBufferWhenStart = 20;
        long audioBufferWhenStart = 36;
        String config = BufferConfig.getBufferConfig();
        if (!TextUtils.isEmpty(config)) {
            String[] sarray = config.split(",");
            // Only exactly two comma-separated parts are used, and each falls back to its own
            // default if it does not parse. "30,50" gives 30 and 50. "30" keeps 20 and 36. "x,50"
            // gives 20 and 50.
            if (sarray.length == 2) {
                videoBufferWhenStart = NumberParser.parseLong(sarray[0], 20);
                audioBufferWhenStart = NumberParser.parseLong(sarray[1], 36);
            }
        }
        OneLiveLogger.log("adjust video start buffer = ", videoBufferWhenStart,
                ", audio start buffer = ", audioBufferWhenStart);
        mVideoKit.setPropertyLong(11020,
                videoBufferWhenStart);
        mVideoKit.setPropertyLong(11021,
                audioBufferWhenStart);
    }
    /**
     * Adds or clears FLAG_SECURE on the activity's window. While it is set, Android keeps the
     * window's content out of screenshots and off non-secure displays. A null activity or window
     * is ignored.
     */
    public static void setSecureFlag(Activity activity, boolean secure) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (secure) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Returns a preset builder, or null when the context is null. It sets the small and large
     * icons, a light blinking 1000 ms on and 1000 ms off, and auto-cancel on tap. The message
     * channel is attached only when its id is non-empty. Android 8 and later do not show a
     * notification that has no channel.
     */
    public static NotificationCompat.Builder createNotificationBuilder(Context context) {
        if (null == context) {
            return null;
        }
        int smallIcon = LiveDrawableRes.notification_icon_small;
        int largeIcon = LiveDrawableRes.notification_icon_big;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Bitmap largeBitmap = ActivityUtils.getResourceBitmap(context.getResources(), largeIcon);
        builder.setLargeIcon(largeBitmap).setSmallIcon(smallIcon).setLights(0xff0000ff, 1000, 1000);
        builder.setAutoCancel(true);
        String channelId = NotificationChannelManager.getInstance().getChannelId(DtChannel.Message);
        if (!TextUtils.isEmpty(channelId)) { builder.setChannelId(channelId); }
        return builder;
    }
    /**
     * Returns true when starting a live must be blocked, after showing a toast. The classroom
     * check comes first, so when both a classroom and a video call are running, only the classroom
     * message appears. false means nothing is in the way.
     */
    public static boolean checkConfBeforeStartLive(String from) {
        if (ClassroomInterface.getInstance().isClassroomRunning()) {
            ToastUtils2.showToast(LiveStringRes.dt_conf_class_local_busy_tips);
            OneLiveLogger.log("checkConfBeforeStartLive from:", from, " isClassroomRunning");
            return true;
        } else if (ConfVoipUtils.isVideoConfOnGoing()) {
            ToastUtils2.showToast(LiveStringRes.dt_lv_live_voip_ongoing);
            OneLiveLogger.log("checkConfBeforeStartLive from:", from, " isConfVoipVideoConfOnGoing");
            return true;
        }
        return false;
    }
    /**
     * Removes the fragment state that FragmentActivity stores under its private tag, so that state
     * is not restored with the activity. The key is read by reflection. If the read fails, the key
     * is empty and the bundle is left unchanged.
     */
    public static void removeFragmentState(Bundle outState) {
        String fragmentsTagKey = getFragmentsTagKey();
        LogUtils2.log("mozi_conf", "[LiveUtils]: ", "filedValue " + fragmentsTagKey);
        if (!TextUtils.isEmpty(fragmentsTagKey)) {
            outState.remove(fragmentsTagKey);
        }
    }
    /**
     * Same as convertToSessions.
     */
    public static List<LiveSessionItem> toSessionList(List<Conversation> conversations) {
        return convertToSessions(conversations);
    }
    /**
     * Never returns null: a null list gives an empty list. Null conversations, and conversations
     * without a live float window, are skipped. The rest keep their input order.
     */
    public static List<LiveSessionItem> convertToSessions(List<Conversation> conversations) {
        List<LiveSessionItem> sessions = new ArrayList<>();
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                if (conversation == null) { continue; }
                LiveSessionItem session = LiveUtils.getLiveSessionObject(conversation);
                if (session != null) {
                    sessions.add(session);
                }
            }
        }
        return sessions;
    }
    /**
     * Reports every group chat that has a live running, through callback. When the player is
     * ready, the session manager answers. Otherwise up to 1000 local group conversations are
     * listed and converted here. A null callback returns without any work.
     */
    public static void getAllLiveSessions(@Nullable Activity activity,
                                          final Callback<List<LiveSessionItem>> callback) {
        if (callback == null) { return; }
        if (LiveInterface.getInstance().isPlayerReady()) {
            LiveSessionManagerV2 instance = LiveSessionManagerV2.getInstance();
            instance.fetchSessions(callback);
            return;
        }
        Callback<List<Conversation>> listCallback = new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                List<LiveSessionItem> sessions = LiveUtils.toSessionList(conversationList);
                callback.onSuccess(sessions);
            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log(StringUtils4.concat("getAllLiveSessionObject failed, code=", code,
                        ", reason=" + reason));
                callback.onException(code, reason);

            }

            @Override
            public void onProgress(List<Conversation> conversationList, int i) {
            }
        };
        if (ActivityUtils.isActivityValid(activity)) {
            // The callback is wrapped with the activity only while the activity is valid;
            // otherwise the bare callback is used.
            listCallback = RouterUtils.wrap(listCallback, Callback.class, activity);
        }
        IMEngine.getIMService(ConversationService.class).listLocalGroupConversations(listCallback, 1000);
    }
    /**
     * Returns a session only for a NORMAL conversation that has a float window of type LIVING with
     * an extension. That extension must parse as a LivePlayObject using the app's Gson. The first
     * window that parses wins. A failed parse is logged and the next window is tried, and the
     * result is null if none succeeds.
     */
    public static LiveSessionItem getLiveSessionObject(Conversation conversation) {
        LiveSessionItem session = null;
        if (conversation == null || conversation.status() != Conversation.ConversationStatus.NORMAL) {
            return session;
        }
        List<FloatWindowObject> floatWindowList = IMInterface.getInstance().listFloatWindowsFor(conversation);
        if (floatWindowList == null) { return null; }
        for (FloatWindowObject floatWindowObject : floatWindowList) {
            if (floatWindowObject == null) { continue; }
            if (floatWindowObject.extension == null) { continue; }
            if (floatWindowObject.type != FloatWindowObject.FloatWindowType.LIVING.type) { continue; }
            LivePlayObject livePlayObject = null;
            try {
                String json = floatWindowObject.extension.toString();
                livePlayObject = JsonUtils.fromJson(AppContextHolder.getInstance().getBase().getGson(), json,
                        LivePlayObject.class);
            } catch (Exception e) {
                LogUtils2.log("dt_live", null,
                        StringUtils4.concat("getLiveSessionObject fromJson failed, error=", e.getMessage()));
            }
            if (livePlayObject != null) {
                session = new LiveSessionItem();
                session.livePlayObject = livePlayObject;
                session.title = conversation.title();
                session.conversationId = conversation.conversationId();
                return session;
            }
        }
        return session;
    }
    @Nullable
    public static String getLiveUuid(@Nullable FloatWindowObject floatWindowObject) {
        if (floatWindowObject == null) { return null; }
        JsonObject extension = floatWindowObject.extension;
        if (extension != null) {
            try {
                return extension.get("uuid").getAsString();
            } catch (Throwable ex) {
                return null;
            }
        }
        return null;
    }
    @Nullable
    public static String getConversationLiveUuid(@Nullable Conversation conversation) {
        if (conversation == null) { return null; }
        List<FloatWindowObject> floatWindowList = IMInterface.getInstance().listFloatWindowsFor(conversation);
        if (floatWindowList == null) { return null; }
        for (FloatWindowObject floatWindowObject : floatWindowList) {
            if (floatWindowObject == null) { continue; }
            if (floatWindowObject.extension == null) { continue; }
            if (floatWindowObject.type != FloatWindowObject.FloatWindowType.LIVING.type) { continue; }
            return getLiveUuid(floatWindowObject);
        }
        return null;
    }
    /**
     * Lists up to 1000 local group conversations and maps each live uuid to its conversation.
     * Conversations without a uuid are left out. If two share a uuid, the later one in the list
     * replaces the earlier. An empty list gives an empty map. A null resultCallback still lets the
     * work run, but nothing is reported.
     */
    public static void getLiveConversationMap(final Callback<Map<String, Conversation>> resultCallback) {
        Callback<List<Conversation>> listCallback = new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Map<String, Conversation> conversationMap = new HashMap<>();
                if (CollectionUtils4.isEmpty(conversations)) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(conversationMap);
                    }
                    return;
                }
                for (Conversation conversation : conversations) {
                    String uuid = LiveUtils.getConversationLiveUuid(conversation);
                    if (!TextUtils.isEmpty(uuid)) {
                        conversationMap.put(uuid, conversation);
                    }
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(conversationMap);
                }
            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log("LiveUtils:code=", code, ";reason=", reason);
                if (resultCallback != null) {
                    resultCallback.onException(code, reason);
                }
            }

            @Override
            public void onProgress(List<Conversation> conversations, int i) {

            }
        };
        IMEngine.getIMService(ConversationService.class).listLocalGroupConversations(listCallback, 1000);
    }
    /**
     * Reads cpu0's maximum frequency by running cat on the cpufreq sysfs file. Linux reports that
     * value in kHz. Only stdout is read, so the child's stdin and stderr are closed at once.
     * Output is read in 24-byte chunks, and each chunk is decoded and appended. An IOException
     * gives "N/A". The process is destroyed in every case, and the text is trimmed.
     */
    public static String getMaxCpuFreq() {
        String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
        String maxFreq;
        Process process = null;
        try {
            ProcessBuilder cmd = new ProcessBuilder(args);

            process = cmd.start();
            process.getOutputStream().close();
            process.getErrorStream().close();
            InputStream in = process.getInputStream();
            StringBuilder maxFreqBuilder = new StringBuilder();
            byte[] re = new byte[24];

            try {
                while (in.read(re) != -1) {
                    maxFreqBuilder.append(new String(re));
                }
            } finally {
                in.close();
            }
            maxFreq = maxFreqBuilder.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
            maxFreq = "N/A";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return maxFreq.trim();
    }

    /**
     * Collects processor name, device name, core count, maximum CPU frequency and device level
     * into one object, and logs it.
     */
    public static MobileSystemInfo getMobileSystemInfo() {
        MobileSystemInfo mobileSystemInfo = new MobileSystemInfo();
        // 获取CPU名字
        mobileSystemInfo.processorName = ProcessorNameUtils.getProcessorName();
        // 获取手机名
        mobileSystemInfo.deviceName = Build.DEVICE;
        // 获取CPU核心数
        mobileSystemInfo.cores = CPUUtil.getNumCores();
        // Turns kHz into MHz, with the cast dropping the fraction. "1804800" gives 1804. "N/A"
        // fails to parse, so the fallback 0 is used and the result is 0.
        mobileSystemInfo.cpuFrequency = (int)(NumberParser.parseInt(getMaxCpuFreq(), 0)/1000.0);
        mobileSystemInfo.deviceLevel = DeviceLevelUtils.getDeviceLevel();
        OneLiveLogger.log("LiveUtils-getMobileSystemInfo: ", mobileSystemInfo);
        return mobileSystemInfo;
    }

    /**
     * Same as the private form with no owner, so a private live's org name comes from the first
     * permission org.
     */
    public static String getShareSubContent(List<Long> permissionOrgIds, int publicType) {
        return getPrivateShareSubContent(permissionOrgIds, publicType, null);
    }
    /**
     * Builds the visibility line for the share panel. For publicType 2, the owner's org name is
     * used when it is non-empty. Otherwise the name is looked up for the first permission org id,
     * or for 0 when the list is empty. An empty name gives the default private text. For
     * publicType 1, the public text is used. Any other value logs and returns "".
     */
    public static String getPrivateShareSubContent(List<Long> permissionOrgIds, int publicType, OwnerOrgInfoObject ownerInfo) {
        String shareSubContent = "";
        if (publicType == 2) {
            // 私有
            String orgName = "";
            if (ownerInfo != null && !TextUtils.isEmpty(ownerInfo.ownerOrgName)) {
                orgName = ownerInfo.ownerOrgName;
            } else {
                orgName = OrgNameProvider.getOrgName(CollectionUtils4.isEmpty(permissionOrgIds) ? 0L : permissionOrgIds.get(0).longValue());
            }
            if (TextUtils.isEmpty(orgName)) {
                shareSubContent = ResourceUtils.getString(LiveStringRes.dt_lv_live_setting_share_private_watch_default);
            } else {
                Context context = Doraemon.getContext();
                shareSubContent = context.getString(LiveStringRes.dt_lv_live_setting_share_private_watch, orgName);
            }
        } else if (publicType == 1) {
            // 公用
            shareSubContent = ResourceUtils.getString(LiveStringRes.dt_lv_live_setting_share_public_permission);
        } else {
            OneLiveLogger.log("LiveUtils-getPrivateShareSubContent: publicType = ", publicType);
        }
        return shareSubContent;
    }
    /**
     * A null parameter does nothing. isLiveVideo is passed as true, so any sub content is shown
     * alone, without the enable-share-change hint.
     */
    public static void shareLiveInfo(Activity activity, LiveShareParam liveShareParam,
                                     int publicType, List<Long> permissionOrgIds) {
        if (liveShareParam == null) { return; }
        shareLiveWithPermission(activity, liveShareParam.shareUrl, liveShareParam.title,
                liveShareParam.pictureUrl, liveShareParam.isNotJoined, publicType, permissionOrgIds, true);

    }
    /**
     * Passes a null ownerInfo, so a private live's org name is always looked up from
     * permissionOrgIds.
     */
    public static void shareLiveWithPermission(Activity activity,
                                               String shareUrl,
                                               String title,
                                               String pictureUrl,
                                               boolean isNotJoined,
                                               int publicType,
                                               List<Long> permissionOrgIds,
                                               boolean isLiveVideo) {
        shareLiveWithPermission(activity, shareUrl, title, pictureUrl, isNotJoined, publicType, permissionOrgIds, isLiveVideo, null);
    }
    /**
     * With empty sub content, the panel text depends only on isNotJoined; isLiveVideo has no
     * effect on this path.
     */
    public static void shareLiveNoSubContent(Activity activity, String shareUrl, String title, String pictureUrl, boolean isNotJoined, boolean isLiveVideo) {
        String subContent = "";
        shareLive(activity, shareUrl, title, pictureUrl, isNotJoined, subContent, isLiveVideo);
    }
    /**
     * True only when the classroom feature is on and the class source is "0" or "1". A null object
     * gives false.
     */
    public static boolean isSupportedClassSource(LivePlayObject livePlayObject) {
        return LiveFeatures.isLiveClassroomEnabled() && null != livePlayObject && ("0".equals(livePlayObject.classSource)
                || "1".equals(livePlayObject.classSource));
    }
    /**
     * A watermark blocks projection. true means it is blocked and the toast has been shown.
     */
    public static boolean checkProjectionDisabled(boolean hasWaterMask) {
        if (hasWaterMask) {
            ToastUtils2.showToast(LiveStringRes.dt_live_projection_disable_by_water_mask);
            return true;
        }
        return false;
    }
    /**
     * True only for linkMicType 1; null gives false.
     */
    public static boolean isLinkMicLive(LivePlayObject livePlayObject) {
        return livePlayObject != null && livePlayObject.linkMicType == 1;
    }
    /**
     * True unless the group extension "groupLiveAuthority" is exactly "1", so a missing value
     * counts as no authority. A null conversation gives false.
     */
    public static boolean hasNoLiveAuthority(Conversation conversation) {
        if (conversation == null) { return false; }
        String groupLiveAuthority = conversation.extension("groupLiveAuthority");
        return !TextUtils.equals(groupLiveAuthority, "1");
    }
    /**
     * Matches when the scheme equals the reference scheme, the host is either of the two reference
     * hosts, and the path is the same. The query and fragment are ignored, so adding "?a=1" still
     * matches, while a different path does not. The comparisons are case-sensitive.
     */
    public static boolean isLiveRoomUri(Uri uri) {
        if (uri == null) { return false; }
        Uri liveUri = Uri.parse("https://share.example/app/live-room/index.html");
        Uri preLiveUri = Uri.parse("https://pre-share.example/app/live-room/index.html");
        return (TextUtils.equals(liveUri.getScheme(), uri.getScheme()) &&
                (TextUtils.equals(liveUri.getHost(), uri.getHost()) ||
                        TextUtils.equals(preLiveUri.getHost(), uri.getHost()))) &&
                TextUtils.equals(liveUri.getPath(), uri.getPath());
    }
    /**
     * A null or empty string gives false; anything else is parsed and checked as a URI.
     */
    public static boolean isLiveRoomUrl(String url) {
        if (TextUtils.isEmpty(url)) { return false; }
        return isLiveRoomUri(Uri.parse(url));
    }
    /**
     * Reads the VIP_USER cloud setting. A missing service or setting gives false. Otherwise the
     * user is a VIP when FlagUtils parses the value to a number greater than zero.
     */
    public static boolean isVipUser() {
        CloudSettingService cloudSettingService = IMEngine.getIMService(CloudSettingService.class);
        if (cloudSettingService != null) {
            CloudSetting vipUser = cloudSettingService.getSetting(CloudSetting.SettingKeys.VIP_USER.getModule(),
                    CloudSetting.SettingKeys.VIP_USER.getKey());
            if (vipUser == null) { return false; }
            String userFlags = vipUser.getValue();
            return FlagUtils.parseFlag(userFlags) > 0;
        }
        return false;
    }
    /**
     * Maps the three known live types to their track names; any other value gives "".
     */
    public static String getLiveTypeName(int type){
        if(type == LiveType.GROUP_LIVE.value()){
            return "group_live";
        } else if(type == LiveType.PUBLIC_LIVE.value()){
            return "public_live";
        }else if(type == LiveType.CLASS_ROOM.value()){
            return "classroom";
        }
        return "";
    }
    /**
     * Stores "cameraId,beauty" with beauty as 1 or 0, so camera 1 with beauty on is saved as
     * "1,1". The key is fixed within the "live_status_setting" group.
     */
    public static void saveCameraBeautyStatus(int cameraId, boolean beautyChecked) {
        OneLiveLogger.log("saveCameraAndBeautyStatus: cameraId = ", cameraId, "; isBeautyOn = ", beautyChecked);
        String cameraAndBeautyKey = "live_camera_and_beauty";
        KeyValueStore.put("live_status_setting", cameraAndBeautyKey,
                cameraId + "," + (beautyChecked ? 1 : 0));
    }
    /**
     * Reads FragmentActivity's private static FRAGMENTS_TAG by reflection. Because the field is
     * static, the object passed to get is ignored. Any failure, including a missing field, gives
     * "".
     */
    public static String getFragmentsTagKey() {
        try {
            Field fieldName = FragmentActivity.class.getDeclaredField("FRAGMENTS_TAG");
            fieldName.setAccessible(true);
            return (String) fieldName.get(FragmentActivity.class);
        } catch (Throwable t) {
            return "";
        }
    }
    /**
     * A negative radius is treated as 0. A stroke is added only when borderWidth is positive, so
     * zero or a negative width means no border.
     */
    public static Drawable createBackgroundDrawable(@ColorInt int backgroundColor, int radius,
                                                    int borderWidth, @ColorInt int borderColor) {
        if (radius < 0) {
            radius = 0;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(backgroundColor);
        if (borderWidth > 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        return drawable;
    }
    
    /** The kind of a live by the type its play object carries; an unknown type is a group live. */
    public static LiveType getLiveType(LivePlayObject livePlayObject) {
        // A null object is searched as type 0. The enum constants are scanned in order, and the
        // first constant whose value matches is returned.
        int type = livePlayObject == null ? 0 : livePlayObject.unifyLiveType;
        for (LiveType liveType : LiveType.values()) {
            if (liveType.value() == type) {
                return liveType;
            }
        }
        return LiveType.GROUP_LIVE;
    }

    /** A chat follows a live account when its extension holds the account's float windows. */
    public static boolean isSubscribed(Conversation conversation) {
        // A null conversation gives false, and any non-empty value under the key counts as
        // following.
        return conversation != null && !TextUtils.isEmpty(conversation.extension("followFloatingWindow"));
    }

    /** A feature of the live module by its name, as the remote configuration ("live") says. */
    public static boolean isEnabled(String feature) {
        // Decided by LiveFeatures.isLiveGrayOpen for the given name.
        return LiveFeatures.isLiveGrayOpen(feature);
    }
}
