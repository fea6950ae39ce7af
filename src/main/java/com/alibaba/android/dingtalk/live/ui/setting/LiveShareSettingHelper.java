/*
 * Shares a live stream with viewer-permission settings and sends permission changes to the server.
 * handleShareUniformLive reads a live uuid and a flag from a Bundle and fetches the live detail
 * over RPC. If the stored public type parses to 0, it opens the share settings dialog first and
 * shares with the user's choice; otherwise it shares at once with the stored values. The three
 * showLiveShareSetting entry points all go through showLiveShareSettingDialog, which finds an
 * activity and relays the dialog's result. updateRoomViewPermission and updateShare send
 * permission updates and report back the values they sent, with ShareSettingResult carrying type
 * and org ids between these steps.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailRspModel;
import com.alibaba.android.dingtalk.live.idl.models.OpenLiveDetailModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateRoomViewPermissionReqModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateRoomViewPermissionRspModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateViewPermissionReqModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateViewPermissionRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.wukong.Callback;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.ActivityUtils;
import unnamed.CollectionUtils4;
import unnamed.LiveDetailConverter;
import unnamed.LiveModelConverter;
import unnamed.LiveRpcCalls;
import unnamed.LiveRpcClient;
import unnamed.LiveUtils;
import unnamed.OneLiveLogger;
import unnamed.NumberParser;

/**
 * 实况转播 - 分享设置
 */
public class LiveShareSettingHelper {
    /**
     * Each early exit here only logs, so a caller gets no signal when extras or liveUuid are
     * missing. The activity is captured and used later, after the RPC returns.
     */
    public static void handleShareUniformLive(final Activity activity, Bundle extras) {
        if (extras == null) {
            OneLiveLogger.log("handleShareUniformLive: extras null");
            return;
        }

        final String liveUuid = extras.getString("liveUuid");
        if (TextUtils.isEmpty(liveUuid)) {
            OneLiveLogger.log("handleShareUniformLive: liveUuid null");
            return;
        }

        // Bundle.getBoolean yields false when the key is absent. The flag is later passed in the
        // dialog's draft position.
        final boolean allowLinkShare = extras.getBoolean("allow_link_share");

        GetForecastDetailReqModel reqModel = new GetForecastDetailReqModel();
        reqModel.liveUuid = liveUuid;
        // The rest of the flow runs in this callback once the detail request completes.
        LiveRpcClient.getForecastDetail2(reqModel, new Callback<GetForecastDetailRspModel>() {
            @Override
            public void onSuccess(final GetForecastDetailRspModel response) {
                // A null response or a missing detail model ends the flow after a log line; the
                // share does not happen.
                if (response == null || response.openLiveDetailModel == null) {
                    OneLiveLogger.log("handleShareUniformLive response null");
                    return;
                }

                final OpenLiveDetailModel openLiveDetailModel = response.openLiveDetailModel;

                // The org id list is converted once and used in both branches: as the dialog's
                // preselection, or as the share target.
                List<Long> orgIdList = LiveDetailConverter.toOrgIdList(openLiveDetailModel.orgidList);

                // Owner org info is built once from the detail model and handed to both the dialog
                // path and the direct share.
                final OwnerOrgInfoObject ownerOrgInfo = OwnerOrgInfoObject.fromModel(openLiveDetailModel.ownerOrgInfo);

                int publicType = NumberParser.toInt(openLiveDetailModel.publicType);
                // 未设置公开类型时先弹出分享设置，再按选择结果分享
                if (publicType == 0) {
                    // The commerce jump URL is read only when commerceAbility is present and
                    // becomes null otherwise. The dialog result drives the share below.
                    showLiveShareSetting(activity, liveUuid, allowLinkShare, response.commerceAbility == null ? null : response.commerceAbility.commerceJumpUrl, orgIdList, ownerOrgInfo, new Callback<ShareSettingResult>() {
                        @Override
                        public void onException(String code, String reason) {
                            OneLiveLogger.log("handleShareUniformLive share exception s=", code, ";s1=", reason);
                        }

                        @Override
                        public void onProgress(ShareSettingResult shareSettingResult, int i) {

                        }

                        @Override
                        public void onSuccess(ShareSettingResult shareSettingResult) {
                            // Landing URL, title and cover come from the fetched detail, but
                            // public type and org ids come from the user's choice in the dialog.
                            LiveUtils.shareLiveWithPermission(activity, openLiveDetailModel.publicLandingUrl, openLiveDetailModel.title, openLiveDetailModel.coverUrl, false, shareSettingResult.publicType, shareSettingResult.orgIdList, false, ownerOrgInfo);
                        }
                    });
                } else {
                    // The detail's publicType field and the converted org list are passed straight
                    // to the share call.
                    LiveUtils.shareLiveWithPermission(activity, openLiveDetailModel.publicLandingUrl, openLiveDetailModel.title, openLiveDetailModel.coverUrl, false, openLiveDetailModel.publicType, orgIdList, false, ownerOrgInfo);
                }
            }

            @Override
            public void onProgress(GetForecastDetailRspModel getForecastDetailRspModel, int i) {

            }

            @Override
            public void onException(String code, String reason) {
                // A failed detail request is only logged; nothing is shown or shared.
                OneLiveLogger.log("handleShareUniformLive exception: s=", code, ";s1=", reason);
            }
        });
    }

    /**
     * @param activity       activity
     * @param liveUuid       liveUuid
     * @param draft          draft
     * @param commerceUrl    订阅入口URL
     * @param orgIdList      选中的组织id
     * @param ownerOrgInfo   组织信息
     * @param callback       callback
     */
    public static void showLiveShareSetting(Activity activity, String liveUuid, boolean draft,
            String commerceUrl, List orgIdList, OwnerOrgInfoObject ownerOrgInfo, Callback callback) {
        // Forwards all arguments unchanged; the raw List and Callback are passed on without type
        // checks.
        showLiveShareSettingDialog(activity, liveUuid, draft, commerceUrl, orgIdList, ownerOrgInfo, callback);
    }

    /**
     * @param liveUuid       liveUuid
     * @param draft          draft
     * @param commerceUrl    订阅入口URL
     * @param orgIdList      选中的组织id
     * @param ownerOrgInfo   ownerOrgInfo
     * @param callback       callback
     */
    public static void showLiveShareSettingWithOrg(String liveUuid, boolean draft, String commerceUrl, List<Long> orgIdList, OwnerOrgInfoObject ownerOrgInfo,Callback<ShareSettingResult> callback) {
        // Passes a null activity, so the dialog attaches to whatever activity is on top of the
        // stack.
        showLiveShareSettingDialog(null, liveUuid, draft, commerceUrl, orgIdList, ownerOrgInfo, callback);
    }

    /**
     * @param liveUuid       liveUuid
     * @param draft          draft
     * @param commerceUrl    订阅入口URL
     * @param orgIdList      选中的组织id
     * @param callback       callback
     */
    public static void showLiveShareSettingWithoutOrg(String liveUuid, boolean draft, String commerceUrl,
            List<Long> orgIdList, Callback<ShareSettingResult> callback) {
        // Same as the org variant but with null owner info, so setOwnerOrgInfo is skipped on the
        // dialog.
        showLiveShareSettingDialog(null, liveUuid, draft, commerceUrl, orgIdList, null, callback);
    }

    /**
     * Builds and shows the share settings dialog that the three entry points above all rely on.
     */
    public static void showLiveShareSettingDialog(Activity activity, String liveUuid, boolean draft,
            String commerceUrl, List<Long> orgIdList, OwnerOrgInfoObject ownerOrgInfo, Callback<ShareSettingResult> callback) {
        if (activity == null) {
            // A null activity is replaced by the top activity from ActivityStack.
            activity = ActivityStack.getTopActivity();
        }
        // When the resolved activity fails the validity check, no dialog appears and the callback
        // is never called, so callers waiting on it get no result.
        if (!ActivityUtils.isValid(activity)) {
            OneLiveLogger.log("LiveShareSettingHelper-showLiveShareSettingDialog: activity invalid");
            return;
        }

        // Wraps the caller's callback so a null callback is tolerated; progress events from the
        // dialog are dropped.
        final LiveShareSettingDialog shareSettingDialog = new LiveShareSettingDialog(activity, liveUuid, draft, commerceUrl, orgIdList, new Callback<ShareSettingResult>() {
            @Override
            public void onSuccess(ShareSettingResult result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback!=null){
                    callback.onException(code,reason);
                }
            }

            @Override
            public void onProgress(ShareSettingResult shareSettingResult, int i) {

            }
        });

        // set orgInfo
        if (ownerOrgInfo != null) {
            // Owner org info is set after construction but before show, so the dialog has it when
            // it appears.
            shareSettingDialog.setOwnerOrgInfo(ownerOrgInfo);
        }

        shareSettingDialog.show();
    }

    /**
     * @param roomId         roomId
     * @param publicType     publicType
     * @param updateCallback updateCallback
     */
    public static void updateRoomViewPermission(@NonNull String roomId, int publicType, final Callback<Integer> updateCallback) {
        // The request targets a room id. The int public type is mapped to the request's authType
        // by LiveModelConverter.toAuthType.
        UpdateRoomViewPermissionReqModel reqModel = new UpdateRoomViewPermissionReqModel();
        reqModel.roomId = roomId;
        reqModel.authType = LiveModelConverter.toAuthType(publicType);
        OneLiveLogger.log("LiveShareSettingHelper-updateRoomViewPermission: roomId=", roomId, ";authType=", reqModel.authType);
        LiveRpcCalls.updateRoomViewPermission2(reqModel, new Callback<UpdateRoomViewPermissionRspModel>() {
            @Override
            public void onSuccess(UpdateRoomViewPermissionRspModel updateRoomViewPermissionRspModel) {
                OneLiveLogger.log("LiveShareSettingHelper-updateRoomViewPermission, onSuccess");
                if (updateCallback != null) {
                    // Success reports the publicType that was requested; the response body is not
                    // read.
                    updateCallback.onSuccess(publicType);
                }
            }

            @Override
            public void onException(String errCode, String errMsg) {
                OneLiveLogger.log("LiveShareSettingHelper-updateRoomViewPermission, onException: code=", errCode, ";reason=", errMsg);

                if (updateCallback != null) {
                    // Server errors pass through with their code and message unchanged.
                    updateCallback.onException(errCode, errMsg);
                }
            }

            @Override
            public void onProgress(UpdateRoomViewPermissionRspModel updateRoomViewPermissionRspModel, int i) {

            }
        });
    }

    /**
     * Updates view permission for a live by uuid and, on success, returns a ShareSettingResult
     * built from the arguments.
     */
    public static void updateShare(String uuid,int publicType,List<Long> orgIdList,Callback<ShareSettingResult> callback){
        UpdateViewPermissionReqModel reqModel = new UpdateViewPermissionReqModel();
        reqModel.uuid = uuid;
        reqModel.publicType = publicType;
        // A null or empty list leaves shareOrgIdList unset instead of sending an empty list.
        if (!CollectionUtils4.isEmpty(orgIdList)) {
            reqModel.shareOrgIdList = orgIdList;
        }

        // Only the first org id is logged; for example, a list of three ids logs just its first
        // element, and an empty list logs null.
        OneLiveLogger.log("LiveShareSettingHelper-updateShare: uuid=", uuid, ";publicType=", reqModel.publicType, ";orgId=", CollectionUtils4.isEmpty(orgIdList) ? null : orgIdList.get(0));
        LiveRpcCalls.updateViewPermission2(reqModel, new Callback<UpdateViewPermissionRspModel>() {
            @Override
            public void onSuccess(UpdateViewPermissionRspModel model) {
                OneLiveLogger.log("LiveShareSettingHelper-onSuccess: ");
                if (callback != null) {
                    // The result carries the same orgIdList reference that was passed in, which
                    // may be null or empty even though none was sent.
                    callback.onSuccess(new ShareSettingResult(publicType,orgIdList));
                }
            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log("LiveShareSettingHelper-onException: s=", code, ";s1=", reason);
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }

            @Override
            public void onProgress(UpdateViewPermissionRspModel model, int i) {

            }
        });
    }

    /**
     * Mutable holder with public fields, filled by updateShare or the dialog and read by the share
     * call in handleShareUniformLive.
     */
    public static class ShareSettingResult {
        public int publicType;
        public List<Long> orgIdList;

        public ShareSettingResult(int type, List<Long> list) {
            this.publicType = type;
            this.orgIdList = list;
        }
    }
}
