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

    /** Opens the anchor screen of a new live: the screen starts it rather than taking up a recovered one. */
    public static void navigateToLive(android.content.Context context, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putBoolean("intent_extra_from_create_live", true);
        openAnchor(context, extras, rewriter);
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


    private static void openPage(Activity activity, String url) {
        if (activity != null) {
            ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(activity).to(url, null);
        }
    }

    /** Back to the anchor screen of the live being created, with its create info. */
    public static void openLiveSession(Activity activity, Object createLiveInfo) {
        if (activity == null) {
            return;
        }
        android.os.Bundle extras = new android.os.Bundle();
        if (createLiveInfo instanceof java.io.Serializable) {
            extras.putSerializable("intent_extra_create_live_info", (java.io.Serializable) createLiveInfo);
        }
        openAnchor(activity, extras, null);
    }

    /** Opens the live room of a live, from its detail. */
    public static void openLiveDetail(Activity activity, String cid, String liveUuid, String anchorId, android.os.Bundle extras) {
        if (activity != null) {
            openLiveRoom(activity, cid, liveUuid, extras);
        }
    }

    /** Opens the page of an ended live. */
    public static void openLiveEnd(Activity activity, String liveId, String liveUuid, long anchorId, android.os.Bundle extras) {
        openPage(activity, "dingtalk://dingtalkclient/page/live_end?uuid=" + liveUuid + "&anchorId=" + anchorId);
    }

    /** Opens the conversation of a live. */
    public static void openChat(Activity activity, Object message, String liveUuid, String cid, boolean fromLive, android.os.Bundle extras) {
        openPage(activity, "dingtalk://dingtalkclient/page/conversation?cid=" + cid);
    }

    private static final String ROOM_URL = "https://share.example/app/live-room/index.html";
    private static final String REPLAY_ACTIVITY = "com.alibaba.android.dingtalk.live.ui.replay.ReplayActivity";

    /** The link of a live room: the room id, the live and its conversation as its query (empty ones left out). */
    public static String buildRoomUrl(String roomId, String liveUuid, String cid) {
        android.net.Uri.Builder builder = android.net.Uri.parse(ROOM_URL).buildUpon();
        if (!android.text.TextUtils.isEmpty(roomId)) {
            builder.appendQueryParameter("roomId", roomId);
        }
        if (!android.text.TextUtils.isEmpty(liveUuid)) {
            builder.appendQueryParameter("liveUuid", liveUuid);
        }
        if (!android.text.TextUtils.isEmpty(cid)) {
            builder.appendQueryParameter("cid", cid);
        }
        return builder.build().toString();
    }

    /** A live room's link opens its room; any other link is left to the caller. */
    public static boolean handleDeepLink(Activity activity, android.net.Uri uri) {
        if (activity == null || !LiveUtils.isLiveRoomUri(uri)) {
            return false;
        }
        SlideLiveNavHelper.navToUri(activity, uri.toString());
        return true;
    }

    private static void openRoom(android.content.Context context, android.os.Bundle extras, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        Intent intent = new Intent().setClassName(context, LIVE_ROOM_ACTIVITY);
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

    public static void launchLiveSession(android.content.Context context, android.os.Bundle params) {
        openRoom(context, params, null);
    }

    public static void openLiveByUuid(android.content.Context context, String liveUuid, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("liveUuid", liveUuid);
        openRoom(context, extras, rewriter);
    }

    /** The room of a chat's live, as the chat's tip of the live opens it (the chat, the live, its anchor). */
    public static void startLiveActivity(android.content.Context context, String conversationId, String liveUuid, long anchorId, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("cid", conversationId);
        extras.putString("liveUuid", liveUuid);
        openRoom(context, extras, rewriter);
    }

    public static void openLiveWithInfo(android.content.Context context, com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("liveUuid", liveInfo.liveUuid);
        extras.putString("cid", liveInfo.cid);
        extras.putSerializable("intent_key_live_info_object", liveInfo);
        openRoom(context, extras, rewriter);
    }

    public static void openLiveRoom(Activity activity, String cid, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("cid", cid);
        openRoom(activity, extras, rewriter);
    }

    public static void openLiveList(android.content.Context context, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(context).to("dingtalk://dingtalkclient/page/live_list", rewriter);
    }

    public static void openLiveHistory(android.content.Context context, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(context).to("dingtalk://dingtalkclient/page/live_history", rewriter);
    }

    /** The page of the slide live feed; the opener adds the live's link as "url". */
    public static String getSlideLiveUrl() {
        return "dingtalk://dingtalkclient/page/slide_live";
    }

    /** Opens the replay of an ended live, with the extras that the rewriter adds. */
    public static void navToLiveReplay(Activity activity, com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        Intent intent = new Intent().setClassName(activity, REPLAY_ACTIVITY).putExtra("liveUuid", liveInfo.liveUuid);
        activity.startActivity(rewriter == null ? intent : rewriter.onIntentRewrite(intent));
    }

    /** The live module's pages that the anchor's room opens, by their URLs. */
    public static final String PAGE_LIVE_DATA = "dingtalk://dingtalkclient/page/live_data";
    public static final String PAGE_LIVE_SHARE = "dingtalk://dingtalkclient/page/live_share";
    public static final String PAGE_LIVE_SETTINGS = "dingtalk://dingtalkclient/page/live_settings";
    public static final String PAGE_LINK_GROUP = "dingtalk://dingtalkclient/page/live_link_group";
    public static final String PAGE_VIDEO_EFFECT = "dingtalk://dingtalkclient/page/live_video_effect";
    public static final String PAGE_HELP = "dingtalk://dingtalkclient/page/live_help";

    private static void openPage(android.content.Context context, String url, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        if (context != null) {
            ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(context).to(url, rewriter);
        }
    }

    /** Opens a page of the live module for its result (request code). */
    private static void openPageForResult(Activity activity, String url, android.os.Bundle extras, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).setPackage(activity.getPackageName());
        intent.putExtras(extras);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            OneLiveLogger.log("LiveNavigator: no page for ", url);
        }
    }

    /** Opens a URL that the server gave (an upgrade page, say); from names the entry for statistics. */
    public static void open(Activity activity, String url, String from) {
        openPage(activity, url, intent -> intent.putExtra("from", from));
    }

    /** The data (statistics) page of an ended live. */
    public static void openLiveDataPage(android.content.Context context, String cid, String liveUuid, long uid, boolean classGroup,
                                        com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        openPage(context, PAGE_LIVE_DATA + "?cid=" + android.net.Uri.encode(cid) + "&uuid=" + android.net.Uri.encode(liveUuid)
                + "&uid=" + uid + "&classGroup=" + classGroup, rewriter);
    }

    /** Back to the anchor's page of the live in the conversation cid. */
    public static void openAnchorPage(android.content.Context context, String cid, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("cid", cid);
        openAnchor(context, extras, rewriter);
    }

    private static android.os.Bundle liveExtras(String from, com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo,
                                                java.io.Serializable createLiveInfo) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("from", from);
        extras.putSerializable("intent_extra_live_info", liveInfo);
        extras.putSerializable("intent_extra_create_live_info", createLiveInfo);
        return extras;
    }

    /** The live's share page; it answers with the live info ("intent_extra_live_info") it changed. */
    public static void openLiveShare(Activity activity, String from, com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo,
                                     java.io.Serializable createLiveInfo, int requestCode) {
        openPageForResult(activity, PAGE_LIVE_SHARE, liveExtras(from, liveInfo, createLiveInfo), requestCode);
    }

    /** The live's settings page; it answers with the live info ("intent_extra_live_info") it changed. */
    public static void openLiveSettings(Activity activity, String from, com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo,
                                        java.io.Serializable createLiveInfo, int requestCode) {
        openPageForResult(activity, PAGE_LIVE_SETTINGS, liveExtras(from, liveInfo, createLiveInfo), requestCode);
    }

    /** The beauty and virtual background settings of the push client's camera, on the given tab. */
    public static void openVideoEffect(Activity activity, com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType tab,
                                       com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface client) {
        if (activity instanceof androidx.fragment.app.FragmentActivity && client != null) {
            int selectTab = tab == com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType.VirtualBg
                    ? com.alibaba.android.dingtalk.live.ui.linkmic.VideoEffectSettingDialog.TAB_VIRTUAL_BACKGROUND
                    : com.alibaba.android.dingtalk.live.ui.linkmic.VideoEffectSettingDialog.TAB_BEAUTY;
            com.alibaba.android.dingtalk.live.ui.linkmic.VideoEffectSettingDialog.newInstance2(selectTab, client)
                    .show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), "live_video_effect");
            return;
        }
        openPage(activity, PAGE_VIDEO_EFFECT + "?tab=" + tab.name(), null);
    }

    /** Broadcasts the live to more groups, as the plan allows. */
    public static void openLinkGroupWithCommerce(Activity activity, String cid, String liveUuid,
                                                 com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject ability,
                                                 com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        openLinkGroup(activity, cid, liveUuid, com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject.allowLinkShare(ability), rewriter);
    }

    public static void openLinkGroup(Activity activity, String cid, String liveUuid, boolean shareGroupAbility,
                                     com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        openPage(activity, PAGE_LINK_GROUP + "?cid=" + android.net.Uri.encode(cid) + "&uuid=" + android.net.Uri.encode(liveUuid)
                + "&ability=" + shareGroupAbility, rewriter);
    }

    public static void openHelpCenter(Activity activity) {
        openPage(activity, PAGE_HELP, null);
    }

    public static final String PAGE_UPGRADE = "dingtalk://dingtalkclient/page/live_upgrade";
    public static final String PAGE_LIVE_RIGHTS = "dingtalk://dingtalkclient/page/live_rights";

    /** The plan's upgrade guide (the server's page when it gave one); feature names what asked for it. */
    public static void openUpgradeDialog(android.content.Context context, String jumpUrl, String feature) {
        openPage(context, android.text.TextUtils.isEmpty(jumpUrl) ? PAGE_UPGRADE : jumpUrl,
                intent -> intent.putExtra("feature", feature));
    }

    public static void openUpgradePage(android.content.Context context, String jumpUrl) {
        openPage(context, android.text.TextUtils.isEmpty(jumpUrl) ? PAGE_UPGRADE : jumpUrl, null);
    }

    /** The rights of the live's organization's plan. */
    public static void openLiveRights(android.content.Context context, String liveUuid) {
        openPage(context, PAGE_LIVE_RIGHTS + "?uuid=" + android.net.Uri.encode(liveUuid), null);
    }

    /** The live's help page. */
    public static void openHelp(Activity activity) {
        openHelpCenter(activity);
    }

    /** Opens the live room of the live liveUuid in the room roomId, with the extras given. */
    public static void navToLive(Activity activity, String roomId, String liveUuid, android.os.Bundle extras) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("roomId", roomId);
        params.putString("liveUuid", liveUuid);
        if (extras != null) {
            params.putAll(extras);
        }
        openRoom(activity, params, null);
    }

    /** Opens the replay of a live by its play address and token, uuid, conversation and title. */
    public static void navToReplay(Activity activity, String playUrl, String token, String liveUuid, String cid,
                                   String title, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        Intent intent = new Intent().setClassName(activity, REPLAY_ACTIVITY).putExtra("intent_extra_play_url", playUrl)
                .putExtra("intent_extra_live_key", token).putExtra("liveUuid", liveUuid).putExtra("cid", cid)
                .putExtra("title", title);
        activity.startActivity(rewriter == null ? intent : rewriter.onIntentRewrite(intent));
    }

    /** Plays a live: its room, with its stream, token, uuid, chat and title. */
    public static void openPlay(android.content.Context context, String playUrl, String token, String liveUuid, String cid,
            String title, com.alibaba.doraemon.navigator.IntentRewriter rewriter) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("intent_extra_play_url", playUrl);
        extras.putString("token", token);
        extras.putString("liveUuid", liveUuid);
        extras.putString("cid", cid);
        extras.putString("title", title);
        openRoom(context, extras, rewriter);
    }
}
