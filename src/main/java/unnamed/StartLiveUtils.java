/*
 * Starts a live stream as anchor and restores unfinished ones. Entry points build a bundle of
 * extras, check the activity, network, conflicts and feature flags, then send the permission-check
 * RPC. fetchEncodeConfigAndStart stores the bundle on the result and optionally fetches a cloud
 * encode config. checkLivePermissionSuccess then opens permission pages, offers to stop a stream
 * on another device, or navigates to an anchor screen with an intent filled by
 * buildIntentRewriter. Separate paths offer to restore a stream saved locally at cold start or one
 * found in a group, and two static flags keep those dialogs from stacking.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.business.LiveSessionManagerV2;
import com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionReq;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoReqModel;
import com.alibaba.android.dingtalk.live.ui.create.LiveCloudEncodeConfig;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayManager;
import com.alibaba.android.dingtalk.live.util.HandlerUtils;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.livebase.model.LiveSession;
import com.alibaba.android.dingtalk.livebase.model.StartLiveFrom;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheet;
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.WKManager;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.GroupNickObject;
import com.alibaba.wukong.im.GroupNickService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.List;

public class StartLiveUtils {

    /**
     * Set when showLiveRecoverDialog shows its dialog, and nothing in this class clears it. Once
     * set, it blocks showLiveUnfinishedDialog, and coldStartCheckUnfinishedLive reports true
     * without asking the server.
     */
    public static boolean isGroupUnfinishedDialogShown = false;
    /**
     * True while the action sheet from showLiveUnfinishedDialog is open, and cleared by that
     * sheet's dismiss listener. showLiveRecoverDialog returns without showing while it is set.
     */
    public static boolean isLiveRestoreDialogShowing = false;

    /**
     * Returns a rewriter that fills the anchor screen's launch intent from the permission result,
     * the liveInfo and the optional encode config. The start bundle is copied in after most
     * individual extras, so any bundle key with the same name replaces the value put earlier.
     */
    public static IntentRewriter buildIntentRewriter(final CheckLivePermissionResult permissionResult, final LiveInfoObject liveInfo, final LiveCloudEncodeConfig encodeConfig) {
        return new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                Bundle bundle = permissionResult.extraBundle;
                intent.putExtra("intent_extra_from", 2);
                // The cid comes from the start bundle, not from liveInfo. A result whose bundle
                // was never set gives a null cid.
                intent.putExtra("cid", bundle != null ? bundle.getString("cid") : null);
                intent.putExtra("intent_key_live_info_object", liveInfo);
                intent.putExtra("intent_extra_is_enable_hw_code", permissionResult.enableHwCode);
                intent.putExtra("intent_extra_is_enable_hd", permissionResult.enableHd);
                intent.putExtra("intent_extra_is_enable_hd_beauty", permissionResult.enableHdBeauty);
                intent.putExtra("intent_extra_is_enable_save_live", permissionResult.enableSaveLive);
                intent.putExtra("intent_extra_linkmic_on", permissionResult.linkMicOn);
                intent.putExtra("enable_hevc", permissionResult.enableHevc);
                intent.putExtra("intent_extra_commerce_ability", permissionResult.commerceAbility);
                intent.putExtra("intent_extra_start_live_setting", permissionResult.startLiveSetting);
                // Only startLiveByCidsSharedTo puts this list into the bundle. Other entry points
                // leave this extra null.
                intent.putStringArrayListExtra("intent_extra_start_live_cids_shared_to", bundle != null ? bundle.getStringArrayList("intent_extra_start_live_cids_shared_to") : null);
                intent.putExtra("intent_extra_degrade_mcs", permissionResult.degradeMcs);
                BitrateSettings bitRate = permissionResult.bitrateSettings;
                // The two bitrate keys are added only when the server sent bitrate settings.
                // Otherwise they are absent from the intent.
                if (bitRate != null) {
                    intent.putExtra("intent_extra_live_bitrate", bitRate.bitrate);
                    intent.putExtra("intent_extra_live_bitrate_hd", bitRate.bitrateHd);
                }
                intent.putExtra("intent_extra_live_h265_bitrate", permissionResult.h265Bitrate);

                if (bundle != null) {
                    intent.putExtras(bundle);
                }

                // The encode config is null when cloud config is disabled or its fetch failed. The
                // key is then left out.
                if (encodeConfig != null) {
                    intent.putExtra("intent_extra_live_encode_config", encodeConfig);
                }

                intent.putExtra("intent_extra_live_owner_org_info", permissionResult.ownerOrgInfo);

                intent.putExtra("intent_extra_live_event_upload_config", permissionResult.eventUploadConfig);
                return intent;
            }
        };
    }

    /**
     * Offers to recover a stream in group cid that the current user started from this device. It
     * returns early when the activity is inactive, cid is empty, or an anchor session already
     * exists in this process. When the player is ready, it asks the live session service for
     * started sessions. Otherwise it reads the conversation's float windows.
     */
    public static void showDialogIfLiveUnfinished(final Activity activity, final String cid) {
        if (!ActivityUtils.isActivityActive(activity)) {
            return;
        }
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        if (AnchorSessionHolder.getInstance().hasLiveSession()) {
            return;
        }
        if (LiveInterface.getInstance().isPlayerReady()) {
            Callback<List<LiveSession>> listener = new Callback<List<LiveSession>>() {
                @Override
                public void onProgress(List<LiveSession> liveSessions, int i) {
                }

                @Override
                public void onSuccess(List<LiveSession> resultList) {
                    // An empty or null list means no stream is running in the group, so no dialog
                    // is shown.
                    if (CollectionUtils.isEmpty(resultList)) {
                        Logger.log("showDialogIfLiveUnfinished-getStartedGroupLiveSession: resultList=null ");
                        return;
                    }
                    // Only the first session whose anchor is the current user and whose device id
                    // equals this device's opens the dialog. Sessions without a play object are
                    // skipped.
                    for (LiveSession session : resultList) {
                        LivePlayObject livePlayObject = session.livePlayObject;
                        if (livePlayObject == null) {
                            continue;
                        }
                        if (!(livePlayObject.anchor == CurrentUserProvider.getCurrentUserId()
                                && TextUtils.equals(WKManager.getDeviceId(activity), livePlayObject.did))) {
                            continue;
                        }
                        Logger.log("getStartedGroupLiveSession: did = ", livePlayObject.did);
                        // The activity is checked again here because the list arrives
                        // asynchronously, after the checks at the top of the method.
                        if (!ActivityUtils.isActivityActive(activity)) {
                            Logger.log("showDialogIfLiveUnfinished, activity is inactive");
                            return;
                        }
                        if (!ActivityUtils.isActivitySafeForDialog(activity)) {
                            Logger.log("showDialogIfLiveUnfinished, isActivitySafeForDialog=false");
                            return;
                        }
                        showLiveRecoverDialog(activity, cid, livePlayObject);
                        break;
                    }
                }

                @Override
                public void onException(String code, String reason) {
                }
            };
            listener = CallbackWrapper.getInstance().newCallback(listener, Callback.class, activity);
            LiveSessionManagerV2.getInstance().getStartedGroupLiveSession(cid, listener);
        } else {
            Callback<Conversation> listener = new Callback<Conversation>() {
                @Override
                public void onProgress(Conversation conversation, int i) {

                }

                @Override
                public void onSuccess(Conversation conversation) {
                    // A conversation with no parsable living float window gives null, and the
                    // method stops there.
                    LivePlayObject livePlayObject = getLiveSessionObject(conversation);
                    if (livePlayObject == null) {
                        return;
                    }
                    if (!(livePlayObject.anchor == CurrentUserProvider.getCurrentUserId()
                            && TextUtils.equals(WKManager.getDeviceId(activity), livePlayObject.did))) {
                        return;
                    }
                    Logger.log("StartLiveUtils-showLiveUnfinishedDialog: did = ", livePlayObject.did);
                    // This branch has no dialog-safety check of its own. showLiveRecoverDialog
                    // still returns if the activity is inactive.
                    showLiveRecoverDialog(activity, cid, livePlayObject);
                }

                @Override
                public void onException(String code, String reason) {
                    Logger.log(StringConcat.concat("getConversation failed, code=", code, ", reason=", reason));
                }
            };
            listener = CallbackWrapper.getInstance().newCallback(listener, Callback.class, activity);
            IMEngine.getIMService(ConversationService.class).getConversation(listener, cid);
        }

    }

    /**
     * Shows a permission failure from the server, but only while the activity is active. An empty
     * message falls back to the generic error detail for the code. A non-empty message is shown in
     * a one-button confirm dialog.
     */
    public static void showLivePermissionMessage(Activity activity, String code, String message) {
        if (!ActivityUtils.isActivityActive(activity)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            ActivityUtils.showErrorDetail(code, message);
        } else {
            new ConfirmDialog.Builder(activity)
                    .useDefaultStyle()
                    .setMessage(message)
                    .setPositiveButton(StringResIds.dt_common_i_know, null)
                    .show();
        }
    }

    /**
     * Shows the action sheet for the cold-start restore path, with continue, stop and cancel items
     * holding ids 1, 2 and 3. Continue reuses the existing permission result through
     * fetchEncodeConfigAndStart. Stop sends a stop request built from liveInfo, and cancel only
     * dismisses. Nothing is shown if the group recover dialog has already appeared or the result
     * has no liveInfo.
     */
    public static void showLiveUnfinishedDialog(final Activity activity, @NonNull final CheckLivePermissionResult permissionResult) {
        if (isGroupUnfinishedDialogShown) {
            Logger.log("StartLiveUtils-showLiveUnfinishedDialog, isGroupUnfinishedDialogShown=true");
            return;
        }
        final LiveInfoObject liveInfo = permissionResult.liveInfo;
        if (liveInfo == null) {
            Logger.log("StartLiveUtils-showLiveUnfinishedDialog, liveInfo is null");
            return;
        }
        List<DtActionSheetItemBuilder> dataSet = new ArrayList<>();
        dataSet.add(new DtActionSheetItemBuilder(activity).setId(1L).setStyle(new ActionSheetItemStyle() {
            @Override
            public int getContentTextColorRes() {
                return ColorResIds.ui_common_blue1_color;
            }
        }).setContentText(StringResIds.dt_live_continue_live));
        dataSet.add(new DtActionSheetItemBuilder(activity).setId(2L).setStyle(new ActionSheetItemStyle()).setContentText(StringResIds.dt_lv_stop_live));
        dataSet.add(new DtActionSheetItemBuilder(activity).setId(3L).setStyle(new ActionSheetItemStyle()).setContentText(StringResIds.dt_common_cancel));

        final ActionSheetItemAdapter adapter = new ActionSheetItemAdapter(activity, dataSet);
        // The flag is set before show, so a recover dialog requested while the sheet is open is
        // held back.
        isLiveRestoreDialogShowing = true;
        new DtActionSheet.Builder(activity)
                .setTitle(StringResIds.dt_live_resume_my_live_alert_message)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Object item = adapter.getItem(which);
                        // Actions are matched by item id rather than by position in the list.
                        if (!(item instanceof DtActionSheetItemBuilder)) {
                            return;
                        }
                        long itemId = ((DtActionSheetItemBuilder) item).getId();

                        if (itemId == 1) {
                            Logger.log("StartLiveUtils-showLiveUnfinishedDialog: continue");
                            ActivityStack.showLoading(activity);
                            // The new bundle holds only the stream's cid, and
                            // fetchEncodeConfigAndStart stores it on the result in place of the
                            // previous one.
                            Bundle bundle = new Bundle(1);
                            bundle.putString("cid", liveInfo.cid);
                            fetchEncodeConfigAndStart(activity, bundle, permissionResult);
                        } else if (itemId == 2) {
                            ActivityStack.showLoading(activity);
                            Logger.log("StartLiveUtils-showLiveUnfinishedDialog: stopLive");
                            stopLiveRequest(activity, buildStopLiveReq(liveInfo.cid, liveInfo), new LiveRequestCallback<Object>() {
                                @Override
                                public void onException(String code, String reason) {
                                    ActivityStack.hideLoading(activity);
                                }

                                @Override
                                public void onSuccess(Object result) {
                                    ActivityStack.hideLoading(activity);
                                }
                            });
                        }
                        // Every recognised item dismisses the sheet, and the dismiss listener then
                        // clears isLiveRestoreDialogShowing.
                        dialog.dismiss();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Logger.log("StartLiveUtils-showLiveUnfinishedDialog: onDismiss");
                isLiveRestoreDialogShowing = false;
            }
        }).create().show();

    }

    /**
     * Shows a dialog, which cannot be cancelled, for a stream found in a group. Stop ends the
     * stream with a request built from the play object. Continue runs a fresh permission check for
     * cid. It returns without showing if the activity is inactive, livePlayObject is null, or the
     * restore sheet is open.
     */
    public static void showLiveRecoverDialog(final Activity activity, final String cid, final LivePlayObject livePlayObject) {
        if (!ActivityUtils.isActivityActive(activity)) {
            return;
        }
        if (livePlayObject == null) {
            return;
        }
        if (isLiveRestoreDialogShowing) {
            Logger.log("StartLiveUtils-showLiveUnfinishedDialog: isLiveRestoreDialogShowing=true");
            return;
        }

        isGroupUnfinishedDialogShown = true;
        new ConfirmDialog.Builder(activity)
                .useDefaultStyle()
                .setMessage(StringResIds.dt_live_recover_live_alert_title)
                .setNegativeButton(StringResIds.dt_lv_stop_live, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityStack.showLoading(activity);
                        Logger.log("StartLiveUtils-stopLive: negativeButton click");
                        stopLiveRequest(activity,
                                buildStopLiveReqForPlay(cid, livePlayObject), new LiveRequestCallback<Object>() {
                                    @Override
                                    public void onException(String code, String reason) {
                                        ActivityStack.hideLoading(activity);
                                    }

                                    @Override
                                    public void onSuccess(Object result) {
                                        ActivityStack.hideLoading(activity);
                                    }
                                });
                    }
                }).setPositiveButton(StringResIds.dt_live_continue_live, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityStack.showLoading(activity);
                        Bundle bundle = new Bundle(1);
                        bundle.putString("cid", cid);
                        // Continue goes straight to checkLivePermission. It skips the network,
                        // conflict and feature checks in startLiveByCheckPermission.
                        checkLivePermission(activity, bundle);
                    }
                }).setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Common entry for starting a stream. It returns silently for an inactive activity. It shows a
     * toast when the network is unavailable or LiveFeatures.isOverseaLiveEnabled() is false, and
     * returns when LiveUtils reports a conflict. Otherwise it logs a click, shows loading and
     * sends the permission check.
     */
    public static void startLiveByCheckPermission(final Activity act, Bundle extraBundle) {
        if (!ActivityUtils.isActivityActive(act)) {
            return;
        }
        if (!ActivityUtils.isNetworkAvailable(act)) {
            ToastUtils.showToast(StringResIds.dt_lv_live_error_network);
            Logger.log("StartLiveUtils-startLiveByCheckPermission: bad network");
            return;
        }

        // A true result stops the start here, and this method shows no toast for it.
        if (LiveUtils.checkConfBeforeStartLive("startLiveByCheckPermission")) {
            Logger.log("StartLiveUtils-startLiveByCheckPermission: conflict");
            return;
        }

        if (!LiveFeatures.isOverseaLiveEnabled()) {
            ToastUtils.showToast(StringResIds.dt_live_device_not_support_mcs_live);
            Logger.log("StartLiveUtils-startLiveByCheckPermission: not visible");
            return;
        }
        CallbackWrapper.getTracker().ctrlClicked("live_im_start_live_click");

        // Loading is hidden later by checkLivePermissionSuccess or showCheckPermissionFailure.
        ActivityStack.showLoading(act);
        checkLivePermission(act, extraBundle);
    }

    /**
     * Start path that first asks the server for start info about an existing stream or room.
     * StartLiveInfoCallback receives the reply and eventually leads to startLiveByCheckPermission
     * or a web page.
     */
    public static void startUniformLiveByStartLiveInfo(Activity act, Bundle extraBundle) {
        final boolean enableRestartLive = LiveFeatures.isRestartLiveEnabled();

        String uuid = null;
        String roomId = null;
        if (extraBundle != null) {
            uuid = extraBundle.getString("liveUuid");
            roomId = extraBundle.getString("roomId");
        }
        // If liveUuid is set, the request is sent. With no uuid, a roomId is sent only when
        // restart is enabled. With no uuid and no roomId, with restart disabled, or with a null
        // bundle, it falls straight to startLiveByCheckPermission.
        if (TextUtils.isEmpty(uuid)
                && !(enableRestartLive && !TextUtils.isEmpty(roomId))) {
            Logger.log("StartLiveUtils-startUniformLiveByStartLiveInfo: liveUuid&roomId=null");
            startLiveByCheckPermission(act, extraBundle);
            return;
        }

        GetStartLiveInfoReqModel getStartLiveInfoReqModel = new GetStartLiveInfoReqModel();
        getStartLiveInfoReqModel.uuid = uuid;
        getStartLiveInfoReqModel.roomId = roomId;
        Logger.log("[StartLiveUtils]: ", "startLiveByStartLiveInfo enableRestartLive = ", enableRestartLive, "; uuid = ", uuid, "; roomId = ", roomId);
        LiveRpcCalls.getStartLiveInfo2(getStartLiveInfoReqModel, new StartLiveInfoCallback(enableRestartLive, act, extraBundle));
    }

    /**
     * Starts a stream for group cid and tags it as coming from a group. When
     * LiveFeatures.isStartLiveFromEnabled() is true, the call is also reported with a tag naming
     * this entry point.
     */
    public static void startLiveByCid(Activity act, String cid) {
        if (LiveFeatures.isStartLiveFromEnabled()) {
            ErrorReporter.report("StartLiveUtils-startLiveByCheckPermission(act, cid)");
        }
        Bundle extraBundle = new Bundle(2);
        extraBundle.putString("from", StartLiveFrom.GROUP.value);
        extraBundle.putString("cid", cid);
        startLiveByCheckPermission(act, extraBundle);
    }

    /**
     * Same as startLiveByCid, but also passes the cids the stream is shared to.
     * buildIntentRewriter later copies them into the anchor intent.
     */
    public static void startLiveByCidsSharedTo(Activity act, String cid, ArrayList<String> cidsSharedTo) {
        if (LiveFeatures.isStartLiveFromEnabled()) {
            ErrorReporter.report("StartLiveUtils-startLiveByCheckPermission(act, cid, cidsSharedTo)");
        }
        // The capacity of 2 is only a sizing hint, so the third key simply grows the bundle.
        Bundle extraBundle = new Bundle(2);
        extraBundle.putString("from", StartLiveFrom.GROUP.value);
        extraBundle.putString("cid", cid);
        extraBundle.putStringArrayList("intent_extra_start_live_cids_shared_to", cidsSharedTo);
        startLiveByCheckPermission(act, extraBundle);
    }

    /**
     * Shows a confirm dialog whose positive button runs listener and whose cancel button only
     * closes it. With LiveFeatures.isFixH5HomeStartLive() on, the activity check here is skipped.
     * In that mode checkLivePermissionSuccess has already picked an activity safe for dialogs.
     */
    public static void showLiveFromOtherDeviceDialog(Activity activity, DialogInterface.OnClickListener listener) {
        if (!LiveFeatures.isFixH5HomeStartLive() && !ActivityUtils.isActivityActive(activity)) {
            Logger.log("StartLiveUtils-showLiveFromOtherDeviceDialog activity not active");
            return;
        }
        // Hides the loading started by the permission check before the dialog appears.
        ActivityStack.hideLoading(activity);
        new ConfirmDialog.Builder(activity)
                .useDefaultStyle()
                .setMessage(StringResIds.dt_lv_started_on_other_device_v2)
                .setNegativeButton(StringResIds.dt_common_cancel, null)
                .setPositiveButton(StringResIds.dt_live_create_live_v2, listener)
                .show();
    }

    /**
     * Returns the first float window of the LIVING type that has an extension, parsed from JSON as
     * a LivePlayObject. It returns null for a null conversation, no windows, or no parsable living
     * window.
     */
    public static LivePlayObject getLiveSessionObject(Conversation conversation) {
        if (conversation == null) {
            return null;
        }
        List<FloatWindowObject> floatWindows = IMInterface.getInstance().listFloatWindowsFor(conversation);
        if (floatWindows == null || floatWindows.isEmpty()) {
            return null;
        }

        for (FloatWindowObject windowObject : floatWindows) {
            // Null windows, windows without an extension and windows of other types are skipped.
            if (windowObject == null || windowObject.extension == null || windowObject.type != FloatWindowObject.FloatWindowType.LIVING.type) {
                continue;
            }
            try {
                return JsonUtils.fromJsonWithGson(AppContextHolder.getHolder().getConfig().getGson(),
                        windowObject.extension.toString(), LivePlayObject.class);
            } catch (Exception e) {
                Logger.log(StringConcat.concat("getLiveSessionObject fromJson failed, error=", e.getMessage()));
            }
        }
        return null;
    }

    /**
     * Reads the record written by saveUnfinishedLive. It returns null when nothing is stored or
     * the JSON does not parse, so a broken record acts like no record.
     */
    public static UnfinishedLiveInfo getLocalUnfinishedLive() {
        UnfinishedLiveInfo value = null;
        String unfinishedLiveInfoStr = KeyValueStore.getString("unfinished_live_info");
        if (!TextUtils.isEmpty(unfinishedLiveInfoStr)) {
            try {
                value = JsonUtils.fromJson(unfinishedLiveInfoStr, UnfinishedLiveInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("StartLiveUtils, getLocalMyUnfinishedLive error: ", e.getMessage());
            }
        }
        return value;
    }

    /**
     * Removing the record means later cold starts no longer offer this stream.
     */
    public static void clearUnfinishedLive() {
        KeyValueStore.remove("unfinished_live_info");
    }

    /**
     * Returns act if it is active, otherwise the top activity if that is active, otherwise null.
     * Callers must handle null.
     */
    public static Activity getActiveActivity(Activity act) {
        if (ActivityUtils.isActivityActive(act)) {
            return act;
        }
        Activity curActivity = ActivityStack.getTopActivity();
        if (ActivityUtils.isActivityActive(curActivity)) {
            return curActivity;
        }
        return null;
    }

    /**
     * Same order as getActiveActivity, but it never returns null. The last resort is the global
     * context from Doraemon.getContext().
     */
    public static Context getSafeContext(Activity act) {
        if (ActivityUtils.isActivityActive(act)) {
            return act;
        }
        Activity activity = ActivityStack.getTopActivity();
        if (ActivityUtils.isActivityActive(activity)) {
            return activity;
        }
        return Doraemon.getContext();
    }

    /**
     * Builds a stop request for the stream in liveInfoObject. The nickname is the user's group
     * nickname in cid, left null when none is found. liveInfoObject must not be null.
     */
    public static StopLiveReqObject buildStopLiveReq(String cid, LiveInfoObject liveInfoObject) {
        GroupNickObject groupNickObject = IMEngine.getIMService(GroupNickService.class)
                .getGroupNickSync(cid, CurrentUserProvider.getCurrentUserId(), true);
        String nickname = groupNickObject != null ? groupNickObject.getGroupNick() : null;
        StopLiveReqObject stopLiveReqObject = new StopLiveReqObject();
        stopLiveReqObject.cid = cid;
        stopLiveReqObject.liveUuid = liveInfoObject.liveUuid;
        stopLiveReqObject.nickname = nickname;
        stopLiveReqObject.unifyLiveType = liveInfoObject.unifyLiveType;
        stopLiveReqObject.liveFromType = liveInfoObject.liveFromType;
        return stopLiveReqObject;
    }

    /**
     * Same request, built from a LivePlayObject. An empty group nickname falls back to the current
     * user's own nickname, so a user with no group nickname is sent under their account nick.
     */
    public static StopLiveReqObject buildStopLiveReqForPlay(String cid, LivePlayObject livePlayObject) {
        GroupNickObject groupNickObject = IMEngine.getIMService(GroupNickService.class)
                .getGroupNickSync(cid, CurrentUserProvider.getCurrentUserId(), true);
        String nickname = groupNickObject != null ? groupNickObject.getGroupNick() : null;
        if (TextUtils.isEmpty(nickname)) {
            nickname = CurrentUserProvider.getCurrentNick();
        }
        StopLiveReqObject stopLiveReqObject = new StopLiveReqObject();
        stopLiveReqObject.cid = cid;
        stopLiveReqObject.liveUuid = livePlayObject.uuid;
        stopLiveReqObject.nickname = nickname;
        stopLiveReqObject.unifyLiveType = livePlayObject.unifyLiveType;
        stopLiveReqObject.liveFromType = livePlayObject.liveFromType;
        return stopLiveReqObject;
    }

    /**
     * Sends the permission check for the bundle's liveUuid and cid. Success continues through
     * fetchEncodeConfigAndStart with the same bundle. Failure goes to showCheckPermissionFailure.
     * A null bundle sends neither uuid nor cid.
     */
    public static void checkLivePermission(final Activity activity, final Bundle extraBundle) {
        String uuid = null;
        if (extraBundle != null) {
            uuid = extraBundle.getString("liveUuid");
        }
        Callback<CheckLivePermissionResult> listener = new Callback<CheckLivePermissionResult>() {
            @Override
            public void onProgress(CheckLivePermissionResult checkLivePermissionResult, int i) {
            }

            @Override
            public void onSuccess(CheckLivePermissionResult permissionResult) {
                fetchEncodeConfigAndStart(activity, extraBundle, permissionResult);
            }

            @Override
            public void onException(String code, String reason) {
                Logger.log("StartLiveUtils-checkLivePermission onException: code = ", code, "; reason = ", reason);
                showCheckPermissionFailure(activity, code, reason);
            }
        };

        checkLivePermissionRpc(uuid, extraBundle, listener);
    }

    /**
     * Returns true only when the result exists, is not degraded and has liveInfo with link-mic
     * enabled, linkMicType is 1, and LiveFeatures.isOe4Enabled() is on. For example, linkMicType 2
     * with everything else set gives false.
     */
    public static boolean canUseMcs(CheckLivePermissionResult info) {
        if (info == null) {
            return false;
        }
        if (info.degradeMcs) {
            Logger.log("[mcs] canUseMcs degrade");
            return false;
        }
        LiveInfoObject liveInfo = info.liveInfo;
        if (liveInfo == null) {
            return false;
        }
        if (!liveInfo.enableLinkMic) {
            Logger.log("[mcs] enableLinkMic = false");
            return false;
        }
        if (liveInfo.linkMicType == 1) {
            if (LiveFeatures.isOe4Enabled()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Shows a permission-check failure on the given activity, or on the top one when the given one
     * is inactive. If neither is active, it only logs. Code "1005" opens the permission page.
     * Every other code goes to showLivePermissionMessage.
     */
    public static void showCheckPermissionFailure(Activity activity, String code, String reason) {
        if (!ActivityUtils.isActivityActive(activity)) {
            activity = ActivityStack.getTopActivity();
            if (!ActivityUtils.isActivityActive(activity)) {
                Logger.log("StartLiveUtils-checkLivePermissionException: activity inActive");
                return;
            }
        }
        ActivityStack.hideLoading(activity);
        Logger.log(StringConcat.concat("Failed checkLivePermission, code=", code, ", reason=", reason));
        if (TextUtils.equals("1005", code)) {
            PermissionPageNavigator.openPermissionPage(activity);
        } else {
            showLivePermissionMessage(activity, code, reason);
        }
    }

    /**
     * Builds and sends the permission-check request. The device model, system info and a fixed
     * unifyLiveType of 2 are always set. The owner org is the current org when the selected-org
     * feature is on. Otherwise it is a non-empty ownerOrgId from the bundle, normalised by
     * UidUtils, or left unset.
     */
    public static void checkLivePermissionRpc(String uuid, Bundle extraBundle, Callback<CheckLivePermissionResult> listener) {
        CheckLivePermissionReq checkLivePermissionReq = new CheckLivePermissionReq();
        checkLivePermissionReq.uuid = uuid;
        checkLivePermissionReq.cid = extraBundle != null ? extraBundle.getString("cid") : null;
        checkLivePermissionReq.model = Build.getMODEL();
        checkLivePermissionReq.unifyLiveType = 2;
        checkLivePermissionReq.mobileSystemInfo = LiveUtils.getMobileSystemInfo();
        if (LiveFeatures.isUseSelectedOrgEnabled()) {
            checkLivePermissionReq.ownerOrgId = CurrentUserProvider.getCurrentOrgId();
        } else if (extraBundle != null) {
            String ownerOrgId = extraBundle.getString("ownerOrgId");
            if (!TextUtils.isEmpty(ownerOrgId)) {
                checkLivePermissionReq.ownerOrgId = UidUtils.normalizeOrgId(ownerOrgId);
            }
        }
        Logger.log("StartLiveUtils-checkLivePermissionRpc: uuid = "
                , uuid, "; cid = ", checkLivePermissionReq.cid
                , "; model = ", Build.getMODEL()
                , "; unifyLiveType = ", checkLivePermissionReq.unifyLiveType
                , "; ownerOrgId = ", checkLivePermissionReq.ownerOrgId
                , "; ", (checkLivePermissionReq.mobileSystemInfo == null ? null : checkLivePermissionReq.mobileSystemInfo.toString()));
        LiveRpcCalls.checkLivePermission(checkLivePermissionReq, listener);
    }

    /**
     * Acts on a permission result once the encode config step is done. It first tears down the
     * player, the replay and any existing anchor session. It then either opens permission items,
     * offers to stop a stream on another device, or navigates to the generic live, MCS anchor or
     * plain anchor screen.
     */
    public static void checkLivePermissionSuccess(Activity activity, CheckLivePermissionResult permissionResult, LiveCloudEncodeConfig encodeConfig) {
        Logger.log("StartLiveUtils-checkLivePermissionSuccess");
        // This gray flag chooses the navigation context. getSafeContext tries the top activity
        // before the global context. The other path goes straight from the given activity to the
        // global context.
        final boolean isGrayOpen = LiveFeatures.isLiveGrayOpen("fix_create_activity_jump_0817_android");
        boolean jumpUseActivity = true;
        //如果在activity销毁以后，context无法用activity,因此尝试使用Doraemon.getContext()方法
        ActivityStack.hideLoading(activity);
        if (!ActivityUtils.isActivityActive(activity)) {
            jumpUseActivity = false;
            Logger.log("StartLiveUtils-checkLivePermissionSuccess: exception activity");
        }

        // Teardown runs before the permission decision, so an existing player, replay and anchor
        // session end even when the start is then refused.
        LivePlayerManager.getInstance().destroy(false);
        ReplayManager.getInstance().destroy();

        if (AnchorSessionHolder.getInstance().hasLiveSession()) {
            Logger.log("[StartLiveUtils]: ", "checkLivePermissionSuccess already has live, destroy old session");
            AnchorSessionHolder.getInstance().endSession();
        }

        List<PermissionItem> permissionItems = permissionResult.permissionItems;
        if (permissionItems != null && !permissionItems.isEmpty()) {
            // A restricted org gets a no-permission toast instead of the permission item pages.
            if (OrgNameProvider.isOrgRestricted()) {
                ToastUtils.showToast(StringResIds.dt_common_error_no_permission);
            } else {
                PermissionPageNavigator.openPermissionItems(activity, permissionResult.permissionItems);
            }
            Logger.log("StartLiveUtils-checkLivePermissionSuccess: no permission");
        } else {
            LiveInfoObject liveInfo = permissionResult.liveInfo;

            // Missing liveInfo or an empty input stream URL still navigates to the live screen.
            // The intent then carries a null liveInfo or one without a URL.
            if (liveInfo == null || TextUtils.isEmpty(liveInfo.inputStreamUrl)) {
                Logger.log("StartLiveUtils-checkLivePermissionSuccess: url is empty, jumpUseActivity = ", jumpUseActivity);
                if (isGrayOpen) {
                    LiveNavigator.navigateToLive(getSafeContext(activity), buildIntentRewriter(permissionResult, liveInfo, encodeConfig));
                } else {
                    LiveNavigator.navigateToLive(!jumpUseActivity ? Doraemon.getContext() : activity, buildIntentRewriter(permissionResult, liveInfo, encodeConfig));
                }
            } else if (!TextUtils.isEmpty(liveInfo.deviceId) && !TextUtils.equals(WKManager.getDeviceId(activity), liveInfo.deviceId)) {
                Logger.log("StartLiveUtils - checkLivePermissionSuccess showLiveFromOtherDeviceDialog");
                // With the fix flag on, the dialog needs an activity safe for dialogs: the given
                // one, else the top one. If neither qualifies, the flow ends here with loading
                // already hidden.
                if (LiveFeatures.isFixH5HomeStartLive() && !ActivityUtils.isActivitySafeForDialog(activity)) {
                    Logger.log("StartLiveUtils-showLiveFromOtherDeviceDialog dialogActivity not safe");
                    activity = ActivityStack.getTopActivity();
                    if (!ActivityUtils.isActivitySafeForDialog(activity)) {
                        Logger.log("StartLiveUtils-showLiveFromOtherDeviceDialog topActivity not safe");
                        return;
                    }
                }
                showLiveFromOtherDeviceDialog(activity, new LiveOtherDeviceDialogListener(activity, permissionResult, liveInfo));
            } else if (canUseMcs(permissionResult)) {
                Logger.log("StartLiveUtils-checkLivePermissionSuccess: nav2AnchorActivity2");
                if (isGrayOpen) {
                    LiveNavigator.navigateToMcsAnchor(getSafeContext(activity), null, buildIntentRewriter(permissionResult, liveInfo, encodeConfig));
                } else {
                    LiveNavigator.navigateToMcsAnchor(!jumpUseActivity ? Doraemon.getContext() : activity, null, buildIntentRewriter(permissionResult, liveInfo, encodeConfig));
                }
            } else {
                Logger.log("StartLiveUtils-checkLivePermissionSuccess: nav2AnchorActivity");
                if (isGrayOpen) {
                    LiveNavigator.navigateToAnchor(getSafeContext(activity), null, buildIntentRewriter(permissionResult, liveInfo, encodeConfig));
                } else {
                    LiveNavigator.navigateToAnchor(!jumpUseActivity ? Doraemon.getContext() : activity, null, buildIntentRewriter(permissionResult, liveInfo, encodeConfig));

                }
            }
        }
    }

    /**
     * At cold start, checks a locally saved unfinished stream with the server. When a result comes
     * back, it shows the restore sheet on the top activity. The callback gets false only when a
     * result arrived but no activity is active, and the record is then kept. Every other outcome
     * reports true.
     */
    public static void coldStartCheckUnfinishedLive(final Callback<Boolean> callback) {
        UnfinishedLiveInfo unfinishedLiveInfo = getLocalUnfinishedLive();
        // No saved record, or a group recover dialog already shown this process, ends the check
        // without a request.
        if (unfinishedLiveInfo == null || isGroupUnfinishedDialogShown) {
            Logger.log("StartLiveUtils-coldStartCheckUnfinishedLive, isGroupUnfinishedDialogShown=",
                    isGroupUnfinishedDialogShown, ", unfinishedObj=", unfinishedLiveInfo == null ? "null" : unfinishedLiveInfo.uuid);
            CallbackUtils.onSuccess(callback, true);
            return;
        }

        Callback<CheckLivePermissionResult> listener = new Callback<CheckLivePermissionResult>() {
            @Override
            public void onProgress(CheckLivePermissionResult checkLivePermissionResult, int i) {
            }

            @Override
            public void onSuccess(final CheckLivePermissionResult permissionResult) {
                Logger.log("StartLiveUtils-coldStartCheckUnfinishedLive, onSuccess");
                if (permissionResult != null) {
                    // The top activity is read when the posted task runs, not when the reply
                    // arrives.
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = ActivityStack.getTopActivity();
                            boolean isActivityActive = ActivityUtils.isActivityActive(activity);
                            CallbackUtils.onSuccess(callback, isActivityActive);
                            if (isActivityActive) {
                                showLiveUnfinishedDialog(activity, permissionResult);
                            } else {
                                Logger.log("StartLiveUtils-showLiveUnfinishedDialog: activity inActive");
                            }
                        }
                    });
                    return;
                }
                // A null result, like a failure, clears the saved record so it is not offered
                // again.
                clearUnfinishedLive();
                CallbackUtils.onSuccess(callback, true);
            }

            @Override
            public void onException(String code, String reason) {
                Logger.log("StartLiveUtils-coldStartCheckUnfinishedLive, onException: code = ", code, "; reason = ", reason);
                clearUnfinishedLive();
                CallbackUtils.onSuccess(callback, true);
            }
        };

        // Only the saved uuid is sent. With no bundle, the request has no cid or bundle org.
        checkLivePermissionRpc(unfinishedLiveInfo.uuid, null, listener);
    }

    /**
     * Stores the JSON exactly as given. getLocalUnfinishedLive later parses it as
     * UnfinishedLiveInfo, and coldStartCheckUnfinishedLive reads its uuid.
     */
    public static void saveUnfinishedLive(@NonNull String joinNotifyStr) {
        Logger.log("StartLiveUtils-saveMyUnfinishedLiveToLocal: ", joinNotifyStr);
        KeyValueStore.putString("unfinished_live_info", joinNotifyStr);
    }

    /**
     * Sends a unified stop request. On success, the local anchor session is ended and
     * resultCallback gets null. On failure, the error detail is shown first and then
     * resultCallback is told. A null request is only logged, and resultCallback is not called.
     */
    public static void stopLiveRequest(Activity activity, StopLiveReqObject stopLiveReqObject, Callback<Object> resultCallback) {
        if (stopLiveReqObject == null) {
            Logger.log("StartLiveUtils-stopLive stopLiveReqObject null");
            return;
        }
        LiveRpcCalls.stopLiveUniform(stopLiveReqObject,
                CallbackFactory.bind(new LiveRequestCallback<StopLiveRspObject>() {
                    @Override
                    public void onSuccess(StopLiveRspObject result) {
                        Logger.log("StartLiveUtils-stopLive success");
                        AnchorSessionHolder.getInstance().endSession();
                        if (resultCallback != null) {
                            resultCallback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        Logger.log("StartLiveUtils-stopLive failed, code=", code, ", reason=", reason);
                        ActivityUtils.showErrorDetail(code, reason);
                        if (resultCallback != null) {
                            resultCallback.onException(code, reason);
                        }
                    }
                }, Callback.class, activity));
    }

    /**
     * Stores the start bundle on the permission result so later steps can read cid and other
     * extras. These include buildIntentRewriter, LiveOtherDeviceDialogListener and
     * StopLiveCallback. It then continues to checkLivePermissionSuccess, fetching a cloud encode
     * config first when that feature is on. Each call replaces the bundle; for example, continue
     * in the restore sheet leaves only the cid.
     */
    public static void fetchEncodeConfigAndStart(final Activity activity, Bundle extraBundle, final CheckLivePermissionResult permissionResult) {
        if (permissionResult != null) {
            permissionResult.extraBundle = extraBundle;
        }
        if (LiveFeatures.isCloudConfigEnabled()) {
            // If the fetch fails, the start continues without an encode config.
            CloudConfigFetcher.fetch("resolution_list_encode_config_android", "sp_key_live_cloud_config", new Callback<LiveCloudEncodeConfig>() {
                @Override
                public void onProgress(LiveCloudEncodeConfig liveCloudEncodeConfig, int i) {
                }

                @Override
                public void onSuccess(LiveCloudEncodeConfig encodeConfig) {
                    checkLivePermissionSuccess(activity, permissionResult, encodeConfig);
                }

                @Override
                public void onException(String code, String reason) {
                    Logger.log("StartLiveUtils-fetchEncodeConfigAndStart onException: code = ", code, "; reason = ", reason);
                    checkLivePermissionSuccess(activity, permissionResult, null);
                }
            });
        } else {
            checkLivePermissionSuccess(activity, permissionResult, null);
        }
    }

}
