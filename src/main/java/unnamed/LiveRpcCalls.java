/*
 * Gives callers one static entry point per remote live-streaming call. Each call method may check
 * its request, wraps the caller's Callback in a ConvertingCallback whose convertDo turns the
 * service's response into the caller's type, looks the service up through ServiceLocator and
 * starts the call. Rejected requests return before any service is touched: some methods call
 * onException("0", "invalid params") at once on the caller's thread, others go through
 * notifyRpcError, which posts code "0" with a localized message. wrapOnUiThread moves every
 * callback event onto the UI thread, and many onException overrides add CardStatsTracker reporting
 * keyed by getUrl(). Many bodies first offer their arguments to the shared $ipChange.
 */
package unnamed;

import android.text.TextUtils;
import com.alibaba.android.avbase.idl.model.CreatePunchTaskReqModel;
import com.alibaba.android.avbase.idl.model.CreatePunchTaskRspModel;
import com.alibaba.android.avbase.idl.model.LivePunchVO;
import com.alibaba.android.avbase.idl.object.LivePunchVOObject;
import com.alibaba.android.avbase.idl.service.InteractionPunchService;
import com.alibaba.android.dingtalk.live.idl.client.InteractionMsgControlService;
import com.alibaba.android.dingtalk.live.idl.client.LiveAnchorService;
import com.alibaba.android.dingtalk.live.idl.client.LiveClipService;
import com.alibaba.android.dingtalk.live.idl.client.LiveCommentService;
import com.alibaba.android.dingtalk.live.idl.client.LiveEvenWheatService;
import com.alibaba.android.dingtalk.live.idl.client.LiveOpenService;
import com.alibaba.android.dingtalk.live.idl.client.LivePunchIService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRecordService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRoomService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStatisticsService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.client.OnePunchLiveService;
import com.alibaba.android.dingtalk.live.idl.client.TunnelIService;
import com.alibaba.android.dingtalk.live.idl.models.ApplyForWheatReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ApplyForWheatRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CallAnswerReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CallAnswerRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CallReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CallRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelApplyWheatReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelApplyWheatRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelCallReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelCallRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelMuteUserReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelMuteUserRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelRoomReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelRoomRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckAndUpdateFloatingWindReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckAndUpdateFloatingWindRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionReq;
import com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionRsp;
import com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ContinueTimingReq;
import com.alibaba.android.dingtalk.live.idl.models.ContinueTimingRsp;
import com.alibaba.android.dingtalk.live.idl.models.CreateLivePunchParam;
import com.alibaba.android.dingtalk.live.idl.models.CreateLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CreateLiveRspModel;
import com.alibaba.android.dingtalk.live.idl.models.EndTimingV2Req;
import com.alibaba.android.dingtalk.live.idl.models.EndTimingV2Rsp;
import com.alibaba.android.dingtalk.live.idl.models.EnterRoomReqModel;
import com.alibaba.android.dingtalk.live.idl.models.EnterRoomRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetIsOpenParam;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveDetailRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetOfflineListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetOfflineListRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetOnlineListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetOnlineListRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetRoomManagementDetailReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetRoomManagementDetailRspModel;
import com.alibaba.android.dingtalk.live.idl.models.JoinChannelReqModel;
import com.alibaba.android.dingtalk.live.idl.models.JoinChannelRspModel;
import com.alibaba.android.dingtalk.live.idl.models.KickReqModel;
import com.alibaba.android.dingtalk.live.idl.models.KickRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LeaveChannelReqModel;
import com.alibaba.android.dingtalk.live.idl.models.LeaveChannelRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LeaveRoomReqModel;
import com.alibaba.android.dingtalk.live.idl.models.LeaveRoomRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ListAnchorReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ListAnchorRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ListApplyWheatUserReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ListApplyWheatUserRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ListLiveViewersReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ListLiveViewersRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ListSharedCidsReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ListSharedCidsRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveStatistics;
import com.alibaba.android.dingtalk.live.idl.models.MuteUserReqModel;
import com.alibaba.android.dingtalk.live.idl.models.MuteUserRspModel;
import com.alibaba.android.dingtalk.live.idl.models.PMSubscribeReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PMSubscribeRspModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUnSubscribeReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUnSubscribeRspModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUpdateLikesReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUpdateLikesRspModel;
import com.alibaba.android.dingtalk.live.idl.models.PublishLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PublishLiveRspModel;
import com.alibaba.android.dingtalk.live.idl.models.QueryOnlineUserReqModel;
import com.alibaba.android.dingtalk.live.idl.models.QueryOnlineUserRspModel;
import com.alibaba.android.dingtalk.live.idl.models.RecommendRecordReq;
import com.alibaba.android.dingtalk.live.idl.models.RecommendRecordRsp;
import com.alibaba.android.dingtalk.live.idl.models.ReportAnchorStatusReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ReportAnchorStatusRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ReportReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ReportRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareToReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareToRspModel;
import com.alibaba.android.dingtalk.live.idl.models.StartTimingV2Req;
import com.alibaba.android.dingtalk.live.idl.models.StartTimingV2Rsp;
import com.alibaba.android.dingtalk.live.idl.models.StopLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.StopLiveRspModel;
import com.alibaba.android.dingtalk.live.idl.models.StopShareGroupLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.StopShareGroupLiveRspModel;
import com.alibaba.android.dingtalk.live.idl.models.SubscribeRoomCalendarReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SubscribeRoomCalendarRspModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateLiveRecordCoverReqModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateLiveRecordCoverRspModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateRoomViewPermissionReqModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateRoomViewPermissionRspModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateViewPermissionReqModel;
import com.alibaba.android.dingtalk.live.idl.models.UpdateViewPermissionRspModel;
import com.alibaba.android.dingtalk.live.idl.models.UserLikeComboReqModel;
import com.alibaba.android.dingtalk.live.idl.models.UserLikeComboRspModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.CheckShareClipPermissionReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.CheckShareClipPermissionRspModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.CreateClipReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.CreateClipRspModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.GetClipDetailReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.GetClipDetailRspModel;
import com.alibaba.android.dingtalk.live.idl.models.open.ChangeAnchorRelationRspModel;
import com.alibaba.android.dingtalk.live.idl.models.open.GetAnchorRelationStatusRspModel;
import com.alibaba.android.dingtalk.live.idl.models.playback.GetPlaybackTmpStorageNoticeReqModel;
import com.alibaba.android.dingtalk.live.idl.models.playback.GetPlaybackTmpStorageNoticeRspModel;
import com.alibaba.android.dingtalk.live.idl.models.playback.StoreLiveRecordReqModel;
import com.alibaba.android.dingtalk.live.idl.models.playback.StoreLiveRecordRspModel;
import com.alibaba.android.dingtalk.live.idl.models.room.CreateLiveFromRoomReqModel;
import com.alibaba.android.dingtalk.live.idl.models.room.CreateLiveFromRoomRspModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicAddMembersReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicAddMembersRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicKickMembersReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicKickMembersRspModel;
import com.alibaba.android.dingtalk.live.pm.LivePmSdkService;
import com.alibaba.android.dingtalk.live.rpc.model.AnchorObject;
import com.alibaba.android.dingtalk.live.rpc.model.ApplyForWheatRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.CallAnswerRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.CallRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.CancelApplyWheatRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.CancelCallRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.GetAnchorRelationStatusRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.GetCloudConfigReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.GetCloudConfigRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.JoinChannelRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.JoinGroupReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.JoinGroupRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.KickRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.LeaveChannelRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.ListAnchorRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.MTopReqObject;
import com.alibaba.android.dingtalk.live.rpc.model.ReportRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateCommentReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateCommentRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateLikeReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateLikeRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.GetCommentListReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.GetCommentListRspModel;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveViewersRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import java.util.List;

/**
 * live rpc call method
 */
public class LiveRpcCalls
{
    /**
     * Checks the request, then hands it unchanged to InteractionPunchService. A null request or an
     * empty roomId is answered at once on the caller's thread with code "0". If the callback is
     * also null, nothing is logged and nothing is reported. A valid request has its result posted
     * to the UI thread through wrapOnUiThread.
     */
    public static void createPunchTask(CreatePunchTaskReqModel reqModel, Callback<CreatePunchTaskRspModel> callback) {
        if (reqModel == null || TextUtils.isEmpty(reqModel.roomId)) {
            if (callback != null) {
                OneLiveLogger.warn("rpc createPunchTask, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }

        // The service already answers with the type the caller asked for, so convertDo returns its
        // input as is. The converting layer is kept only so the call has the same callback shape
        // as the other methods here.
        ConvertingCallback<CreatePunchTaskRspModel, CreatePunchTaskRspModel> convertingCallback =
            new ConvertingCallback<CreatePunchTaskRspModel, CreatePunchTaskRspModel>(wrapOnUiThread(callback)) {
                @Override
                public CreatePunchTaskRspModel convertDo(CreatePunchTaskRspModel model) {
                    return model;
                }
            };
        ServiceLocator.get(InteractionPunchService.class).createPunchTask(reqModel, convertingCallback);
    }

    /**
     * Sends a generic request through TunnelIService. The request object is turned into JSON first
     * and the result string is passed through unchanged. There is no request check and no
     * wrapOnUiThread, so the caller's callback gets no UI-thread hop from this class.
     */
    public static void sendMtop(MTopReqObject reqObject, Callback<String> callback) {
        ConvertingCallback<String, String> convertingCallback =
            new ConvertingCallback<String, String>(callback) {
                @Override
                public String convertDo(String result) {
                    return result;
                }

                // The base class's error handling runs first and the failure is tracked after it.
                // Only getUrl() and the code are tracked: the detail argument is an empty string,
                // so the server's reason is left out of the record.
                @Override
                public void onException(String errCode, String reason) {
                    super.onException(errCode, reason);
                    CardStatsTracker.trackError(getUrl(), errCode, "");
                }
            };
        // MTopReqObject.toJson is applied before the lookup, so the tunnel only ever receives the
        // serialized form and never the request object.
        ServiceLocator.get(TunnelIService.class).mtop(MTopReqObject.toJson(reqObject), convertingCallback);
    }

    /**
     * Removes the given room group ids from the anchors of roomId. Neither argument is checked
     * here, so a null id or list goes straight to LiveAnchorService.
     */
    public static void deleteAnchors(String roomId, List<Long> roomGroupIds, Callback<Void> callback) {
        ConvertingCallback<Void, Void> convertingCallback = new ConvertingCallback<Void, Void>(callback) {

            // Void carries no payload, so null is the only value convertDo can return and is what
            // the caller's onSuccess receives.
            @Override
            public Void convertDo(Void aVoid) {
                return null;
            }

            // Failures are reported with the code only. The detail is left empty, just as sendMtop
            // does.
            @Override public void onException(String errCode, String reason) {
                super.onException(errCode, reason);
                CardStatsTracker.trackError(getUrl(), errCode, "");
            }
        };
        ServiceLocator.get(LiveAnchorService.class).delAnchors(roomId, roomGroupIds, convertingCallback);
    }

    /**
     * Needs a non-null request, a non-empty roomId and a positive operatedUid. An operatedUid of 0
     * or -1 is rejected synchronously with code "0" before the service is looked up. Results of
     * accepted requests reach the caller on the UI thread.
     */
    public static void muteUser(MuteUserReqModel reqModel, Callback<MuteUserRspModel> callback) {
        if (reqModel == null || TextUtils.isEmpty(reqModel.roomId) || reqModel.operatedUid <= 0) {
            if (callback != null) {
                OneLiveLogger.warn("rpc muteUser, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }

        // The response model is already the caller's type, so convertDo just returns it.
        // wrapOnUiThread sits between this converter and the caller's callback.
        ConvertingCallback<MuteUserRspModel, MuteUserRspModel> convertingCallback =
            new ConvertingCallback<MuteUserRspModel, MuteUserRspModel>(wrapOnUiThread(callback)) {
                @Override
                public MuteUserRspModel convertDo(MuteUserRspModel model) {
                    return model;
                }
            };
        ServiceLocator.get(InteractionMsgControlService.class).muteUser(reqModel, convertingCallback);
    }

    /**
     * Deletes the records listed in ids under uuid. Nothing is checked, no failure is tracked and
     * no UI-thread wrapping is added, so results reach the caller however ConvertingCallback
     * delivers them.
     */
    public static void deleteLiveRecord(String uuid, List<String> ids, Callback<Void> callback) {
        ConvertingCallback<Void, Void> convertingCallback = new ConvertingCallback<Void, Void>(callback) {
            @Override
            public Void convertDo(Void aVoid) {
                return null;
            }
        };
        ServiceLocator.get(LiveRecordService.class).delLiveRecord(uuid, ids, convertingCallback);
    }

    /**
     * Only a null request is rejected. Rejection goes through notifyRpcError, which posts the
     * error to the UI thread and stays silent when the callback is null. Field contents are left
     * for playbackStoreToPan to judge.
     */
    public static void storeLiveRecordToPan(StoreLiveRecordReqModel reqModel, Callback<StoreLiveRecordRspModel> callback) {
        if (reqModel == null) {
            OneLiveLogger.warn("playbackStoreToPan invalid params");
            notifyRpcError(callback);
            return;
        }

        // Identity conversion, but wrapped with wrapOnUiThread, so success, progress and error all
        // arrive on the UI thread.
        ConvertingCallback<StoreLiveRecordRspModel, StoreLiveRecordRspModel> convertingCallback =
            new ConvertingCallback<StoreLiveRecordRspModel, StoreLiveRecordRspModel>(wrapOnUiThread(callback)) {
                @Override
                public StoreLiveRecordRspModel convertDo(StoreLiveRecordRspModel model) {
                    return model;
                }
            };
        ServiceLocator.get(LiveRecordService.class).playbackStoreToPan(reqModel, convertingCallback);
    }

    /**
     * Ends timing through LiveStatisticsService's V2 call. The V2 response is mapped to
     * EndTimingResult by EndTimingResult.fromIdl. There is no request check and no UI wrapping.
     */
    public static void endTiming(EndTimingV2Req reqModel, Callback<EndTimingResult> callback) {
        ConvertingCallback<EndTimingV2Rsp, EndTimingResult> convertingCallback =
            new ConvertingCallback<EndTimingV2Rsp, EndTimingResult>(callback) {
                @Override
                public EndTimingResult convertDo(EndTimingV2Rsp v2Rsp) {
                    return EndTimingResult.fromIdl(v2Rsp);
                }
            };
        ServiceLocator.get(LiveStatisticsService.class).endTimingV2(reqModel, convertingCallback);
    }

    /**
     * A request without a liveUuid, or a null request, is logged and reported through
     * notifyRpcError; it never reaches OnePunchLiveService. Accepted requests report back on the
     * UI thread.
     */
    public static void publishLive(PublishLiveReqModel reqModel, Callback<PublishLiveRspModel> callback) {
        if (reqModel == null || TextUtils.isEmpty(reqModel.liveUuid)) {
            OneLiveLogger.warn("publishLive invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<PublishLiveRspModel, PublishLiveRspModel> convertingCallback =
            new ConvertingCallback<PublishLiveRspModel, PublishLiveRspModel>(wrapOnUiThread(callback)) {
                @Override
                public PublishLiveRspModel convertDo(PublishLiveRspModel model) {
                    return model;
                }
            };
        ServiceLocator.get(OnePunchLiveService.class).publishLive(reqModel, convertingCallback);
    }

    /**
     * Passes the request to LiveRoomService.enterRoom without checking it. The caller's callback
     * is used directly, not through wrapOnUiThread.
     */
    public static void enterRoom(EnterRoomReqModel reqModel, Callback<EnterRoomRspModel> callback) {
        ConvertingCallback<EnterRoomRspModel, EnterRoomRspModel> convertingCallback =
            new ConvertingCallback<EnterRoomRspModel, EnterRoomRspModel>(callback) {

                @Override public EnterRoomRspModel convertDo(EnterRoomRspModel enterRoomRspModel) {
                    return enterRoomRspModel;
                }
            };
        ServiceLocator.get(LiveRoomService.class).enterRoom(reqModel, convertingCallback);
    }

    /**
     * Same request and response types as queryOnlineUserUniform, but it goes to LiveRoomService,
     * does not check the request and does not move callbacks to the UI thread.
     */
    public static void queryOnlineUser(QueryOnlineUserReqModel reqModel, Callback<QueryOnlineUserRspModel> callback) {
        ConvertingCallback<QueryOnlineUserRspModel, QueryOnlineUserRspModel> convertingCallback =
                new ConvertingCallback<QueryOnlineUserRspModel, QueryOnlineUserRspModel>(callback) {

                    @Override
                    public QueryOnlineUserRspModel convertDo(QueryOnlineUserRspModel model) {
                        return model;
                    }
                };
        ServiceLocator.get(LiveRoomService.class).queryOnlineUser(reqModel, convertingCallback);
    }

    /**
     * Asks LiveOpenService for the anchor relation of uuid and maps the answer with
     * GetAnchorRelationStatusRspObject.fromIdl. uuid is not checked.
     */
    public static void getAnchorRelationStatus(String uuid, Callback<GetAnchorRelationStatusRspObject> callback) {
        ConvertingCallback<GetAnchorRelationStatusRspModel, GetAnchorRelationStatusRspObject> convertingCallback =
            new ConvertingCallback<GetAnchorRelationStatusRspModel, GetAnchorRelationStatusRspObject>(callback) {
                @Override
                public GetAnchorRelationStatusRspObject convertDo(GetAnchorRelationStatusRspModel rspModel) {
                    return GetAnchorRelationStatusRspObject.fromIdl(rspModel);
                }

                // This path passes the server's reason to trackError along with the code, whereas
                // sendMtop, deleteAnchors and renameLiveRecord pass an empty string.
                @Override
                public void onException(String code, String reason) {
                    super.onException(code, reason);
                    CardStatsTracker.trackError(getUrl(), code, reason);
                }
            };
        ServiceLocator.get(LiveOpenService.class).getAnchorRelationStatus(uuid, convertingCallback);
    }

    /**
     * The OnePunchLiveService version of the online-user query. It requires a uuid and delivers
     * results on the UI thread, unlike queryOnlineUser.
     */
    public static void queryOnlineUserUniform(QueryOnlineUserReqModel reqModel, Callback<QueryOnlineUserRspModel> callback) {
        // A null request or an empty uuid is reported through notifyRpcError and never reaches the
        // service.
        if (reqModel == null || TextUtils.isEmpty(reqModel.uuid)) {
            OneLiveLogger.warn("queryOnlineUserUniform invalid params");
            notifyRpcError(callback);
            return;
        }
        ConvertingCallback<QueryOnlineUserRspModel, QueryOnlineUserRspModel> convertingCallback =
            new ConvertingCallback<QueryOnlineUserRspModel, QueryOnlineUserRspModel>(wrapOnUiThread(callback)) {
                @Override
                public QueryOnlineUserRspModel convertDo(QueryOnlineUserRspModel queryOnlineUserRspModel) {
                    return queryOnlineUserRspModel;
                }
            };
        ServiceLocator.get(OnePunchLiveService.class).queryOnlineUser(reqModel, convertingCallback);
    }

    /**
     * A null request or an empty clipId is rejected through notifyRpcError. Otherwise the clip
     * detail is fetched from LiveClipService and mapped by ClipDetailResult.fromIdl.
     */
    public static void getClipDetail(GetClipDetailReqModel reqModel, Callback<ClipDetailResult> callback) {
        if (reqModel == null || TextUtils.isEmpty(reqModel.clipId)) {
            OneLiveLogger.warn("rpc getClipDetail, req invalid");
            notifyRpcError(callback);
            return;
        }

        // The variable is declared with the raw ConvertingCallback type, so the compiler does not
        // check its generic arguments against getClipDetail's parameter. The anonymous class
        // itself is fully typed.
        ConvertingCallback convertingCallback =
            new ConvertingCallback<GetClipDetailRspModel, ClipDetailResult>(wrapOnUiThread(callback)) {
                @Override
                public ClipDetailResult convertDo(GetClipDetailRspModel rspModel) {
                    return ClipDetailResult.fromIdl(rspModel);
                }
            };
        ServiceLocator.get(LiveClipService.class).getClipDetail(reqModel, convertingCallback);
    }

    /**
     * Renames a live record. type and content are passed on as given, with no checks. A failure is
     * tracked with the code and an empty detail after the base handling.
     */
    public static void renameLiveRecord(String uuid, String type, String content, Callback<Void> callback) {
        ConvertingCallback<Void, Void> convertingCallback = new ConvertingCallback<Void, Void>(callback) {

            @Override
            public Void convertDo(Void aVoid) {
                return null;
            }

            @Override public void onException(String errCode, String reason) {
                super.onException(errCode, reason);
                CardStatsTracker.trackError(getUrl(), errCode, "");
            }
        };

        ServiceLocator.get(LiveRecordService.class).renameLiveRecord(uuid, type, content, convertingCallback);
    }

    /**
     * 获取云端配置
     */
    public static void getCloudConfig(GetCloudConfigReqModel reqModel,
                                    Callback<GetCloudConfigRspModel> callback) {
        // Only a null request is rejected. The request is then handed to
        // LiveStreamService.getCloudConfig, with results posted to the UI thread.
        if (reqModel == null) {
            OneLiveLogger.warn("getCloudConfig invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<GetCloudConfigRspModel, GetCloudConfigRspModel> convertingCallback =
            new ConvertingCallback<GetCloudConfigRspModel, GetCloudConfigRspModel>(wrapOnUiThread(callback)) {
                @Override
                public GetCloudConfigRspModel convertDo(GetCloudConfigRspModel model) {
                    return model;
                }
            };
        ServiceLocator.get(LiveStreamService.class).getCloudConfig(reqModel, convertingCallback);
    }

    /**
     * Sends a report through LiveEvenWheatService and maps the reply with ReportRspObject.fromIdl.
     * The request is not checked and callbacks are not moved to the UI thread.
     */
    public static void report(ReportReqModel reqModel, Callback<ReportRspObject> callback) {
        ConvertingCallback<ReportRspModel, ReportRspObject> convertingCallback =
            new ConvertingCallback<ReportRspModel, ReportRspObject>(callback) {

                @Override public ReportRspObject convertDo(ReportRspModel reportRspModel) {
                    return ReportRspObject.fromIdl(reportRspModel);
                }
            };
        ServiceLocator.get(LiveEvenWheatService.class).report(reqModel, convertingCallback);
    }

    /**
     * query live comments list
     */
    public static void getCommentList(GetCommentListReqModel request, Callback<GetCommentListRspModel> callback) {
        // All four conditions must pass: non-null request, non-empty liveUuid, non-null count and
        // count above zero. For example, a count of 0 or null is refused through notifyRpcError. A
        // count of 20 goes through to LiveCommentService.
        if (request == null || TextUtils.isEmpty(request.liveUuid) || request.count == null || request.count.intValue() <= 0) {
            OneLiveLogger.warn("createComment invalid params");
            notifyRpcError(callback);
            return;
        }

        // This converter takes the caller's callback directly, so a successful comment list is not
        // moved to the UI thread here, unlike the rejection path.
        ConvertingCallback<GetCommentListRspModel, GetCommentListRspModel> convertingCallback =
            new ConvertingCallback<GetCommentListRspModel, GetCommentListRspModel>(callback) {
                @Override
                public GetCommentListRspModel convertDo(GetCommentListRspModel rspModel) {
                    return rspModel;
                }
            };
        ServiceLocator.get(LiveCommentService.class).getCommentList(request, convertingCallback);
    }

    /**
     * The anchor-status report goes to OnePunchLiveService. Its result is wrapped so every
     * callback event runs on the UI thread.
     */
    public static void reportAnchorStatusUniform(ReportAnchorStatusReqModel reqModel,
        Callback<ReportAnchorStatusRspModel> callback) {
        // A null request or an empty uuid is reported through notifyRpcError and never reaches the
        // service.
        if (reqModel == null || TextUtils.isEmpty(reqModel.uuid)) {
            OneLiveLogger.warn("reportAnchorStatusUniform invalid params");
            notifyRpcError(callback);
            return;
        }
        ConvertingCallback<ReportAnchorStatusRspModel, ReportAnchorStatusRspModel> convertingCallback =
            new ConvertingCallback<ReportAnchorStatusRspModel, ReportAnchorStatusRspModel>(
                wrapOnUiThread(callback)) {
                @Override
                public ReportAnchorStatusRspModel convertDo(
                    ReportAnchorStatusRspModel reportAnchorStatusRspModel) {
                    return reportAnchorStatusRspModel;
                }
            };
        ServiceLocator.get(OnePunchLiveService.class).reportAnchorStatus(reqModel, convertingCallback);
    }

    /**
     * Shared by every method and every anonymous callback in this class. Each guarded body passes
     * it to AndroidInstantRuntime.support with its own string key. When support returns true, the
     * body's arguments, with the receiver first for instance methods, go to ipc$dispatch and the
     * rest of that body is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * When the dispatch guard does not take over, the request goes straight to
     * LiveRoomService.getOfflineList. There is no check, and the caller's callback is wrapped only
     * for identity conversion.
     */
    public static void getOfflineList2(GetOfflineListReqModel req, Callback<GetOfflineListRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "918317737")) {
            $ipChange.ipc$dispatch("918317737", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveRoomService.class).getOfflineList(req, new ConvertingCallback<GetOfflineListRspModel, GetOfflineListRspModel>(callback) {

            // Even the identity conversion is guarded, so a dispatch taking over can return a
            // different response, which is cast back to GetOfflineListRspModel.
            public GetOfflineListRspModel convertDo(GetOfflineListRspModel getOfflineListRspModel) {
                return AndroidInstantRuntime.support($ipChange, "-296843292") ? (GetOfflineListRspModel) $ipChange.ipc$dispatch("-296843292", new Object[]{this, getOfflineListRspModel}) : getOfflineListRspModel;
            }
        });
    }

    /**
     * Shares through LiveStreamService with no request check. Failures are tracked with
     * trackFailure, not trackError, and with an empty detail.
     */
    public static void shareTo2(ShareToReqModel req, Callback<ShareToRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1383682635")) {
            $ipChange.ipc$dispatch("-1383682635", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveStreamService.class).shareTo(req, new ConvertingCallback<ShareToRspModel, ShareToRspModel>(callback) {

            public ShareToRspModel convertDo(ShareToRspModel shareToRspModel) {
                return AndroidInstantRuntime.support($ipChange, "1106621056") ? (ShareToRspModel) $ipChange.ipc$dispatch("1106621056", new Object[]{this, shareToRspModel}) : shareToRspModel;
            }

            // When the guard dispatches, the base onException is skipped as well, so the caller's
            // error handling then depends entirely on the dispatched code.
            public void onException(String code, String msg) {
                if (AndroidInstantRuntime.support($ipChange, "-797874760")) {
                    $ipChange.ipc$dispatch("-797874760", new Object[]{this, code, msg});
                    return;
                }
                super.onException(code, msg);
                CardStatsTracker.trackFailure(getUrl(), code, "");
            }
        });
    }

    /**
     * Needs a conferenceId, at least one member uid in memberUids (judged by
     * CollectionChecks.isEmpty) and a uuid. Any miss is answered synchronously with code "0", and
     * only when a callback exists. Accepted requests go to OnePunchLiveService.addMembers, with
     * results on the UI thread.
     */
    public static void addLinkMicMembers(LinkMicAddMembersReqModel req, Callback<LinkMicAddMembersRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-545014019")) {
            $ipChange.ipc$dispatch("-545014019", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.conferenceId) || CollectionChecks.isEmpty(req.memberUids) || TextUtils.isEmpty(req.uuid)) {
            if (callback != null) {
                LiveLog.log("rpc addMembersUniform, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            ConvertingCallback<LinkMicAddMembersRspModel, LinkMicAddMembersRspModel> finalCallback = new ConvertingCallback<LinkMicAddMembersRspModel, LinkMicAddMembersRspModel>(wrapOnUiThread(callback)) {

                public LinkMicAddMembersRspModel convertDo(LinkMicAddMembersRspModel linkMicAddMembersRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "-153205925") ? (LinkMicAddMembersRspModel) $ipChange.ipc$dispatch("-153205925", new Object[]{this, linkMicAddMembersRspModel}) : linkMicAddMembersRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).addMembers(req, finalCallback);
        }
    }

    /**
     * Sends the online-list request to LiveRoomService without checking it or moving callbacks to
     * the UI thread. getOnlineListUniform is the OnePunchLiveService counterpart.
     */
    public static void getRoomOnlineList(GetOnlineListReqModel req, Callback<GetOnlineListRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1404350001")) {
            $ipChange.ipc$dispatch("-1404350001", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveRoomService.class).getOnlineList(req, new ConvertingCallback<GetOnlineListRspModel, GetOnlineListRspModel>(callback) {

            public GetOnlineListRspModel convertDo(GetOnlineListRspModel getOnlineListRspModel) {
                return AndroidInstantRuntime.support($ipChange, "-1435971709") ? (GetOnlineListRspModel) $ipChange.ipc$dispatch("-1435971709", new Object[]{this, getOnlineListRspModel}) : getOnlineListRspModel;
            }
        });
    }

    /**
     * Starts an open live for liveUuid and openId through LiveOpenService. Neither string is
     * checked. The Void result is passed through unchanged.
     */
    public static void startOpenLive(String liveUuid, String openId, Callback<Void> callback) {
        if (AndroidInstantRuntime.support($ipChange, "2105262417")) {
            $ipChange.ipc$dispatch("2105262417", new Object[]{liveUuid, openId, callback});
        } else {
            ServiceLocator.get(LiveOpenService.class).startLive(liveUuid, openId, new ConvertingCallback<Void, Void>(callback) {

                public Void convertDo(Void v) {
                    return AndroidInstantRuntime.support($ipChange, "645584573") ? (Void) $ipChange.ipc$dispatch("645584573", new Object[]{this, v}) : v;
                }

                // A failure is logged with its code and reason, then tracked with trackFailure,
                // which here receives the real reason instead of an empty string.
                public void onException(String code, String msg) {
                    if (AndroidInstantRuntime.support($ipChange, "527936091")) {
                        $ipChange.ipc$dispatch("527936091", new Object[]{this, code, msg});
                        return;
                    }
                    super.onException(code, msg);
                    LiveLog.log("startOpenLive-onException: code=", code, ";reason=", msg);
                    CardStatsTracker.trackFailure(getUrl(), code, msg);
                }
            });
        }
    }

    /**
     * A missing uuid or a null request is refused synchronously. Otherwise the request goes to
     * OnePunchLiveService.applyForLinkMic with UI-thread delivery.
     */
    public static void applyForLinkMicUniform(ApplyForLinkMicReqModel req, Callback<ApplyForLinkMicRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1203521418")) {
            $ipChange.ipc$dispatch("-1203521418", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.uuid)) {
            if (callback != null) {
                LiveLog.log("rpc applyForLinkMicUniform, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            ConvertingCallback<ApplyForLinkMicRspModel, ApplyForLinkMicRspModel> finalCallback = new ConvertingCallback<ApplyForLinkMicRspModel, ApplyForLinkMicRspModel>(wrapOnUiThread(callback)) {

                public ApplyForLinkMicRspModel convertDo(ApplyForLinkMicRspModel applyForLinkMicRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "-1513128449") ? (ApplyForLinkMicRspModel) $ipChange.ipc$dispatch("-1513128449", new Object[]{this, applyForLinkMicRspModel}) : applyForLinkMicRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).applyForLinkMic(req, finalCallback);
        }
    }

    /**
     * Validates uuid, unlike getRoomOnlineList. Rejection goes through notifyRpcError, so even the
     * error reaches the caller on the UI thread.
     */
    public static void getOnlineListUniform(GetOnlineListReqModel req, Callback<GetOnlineListRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "441002659")) {
            $ipChange.ipc$dispatch("441002659", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.uuid)) {
            LiveLog.log("getOnlineListUniform invalid params");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<GetOnlineListRspModel, GetOnlineListRspModel> finalCallback = new ConvertingCallback<GetOnlineListRspModel, GetOnlineListRspModel>(wrapOnUiThread(callback)) {

                public GetOnlineListRspModel convertDo(GetOnlineListRspModel getOnlineListRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "1677781994") ? (GetOnlineListRspModel) $ipChange.ipc$dispatch("1677781994", new Object[]{this, getOnlineListRspModel}) : getOnlineListRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).getOnlineList(req, finalCallback);
        }
    }

    /**
     * Starts timing via LiveStatisticsService.startTimingV2 and maps the reply with
     * StartTimingV2Object.fromIdl. The request is not checked.
     */
    public static void startTimingV22(StartTimingV2Req req, Callback<StartTimingV2Object> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1081858790")) {
            $ipChange.ipc$dispatch("-1081858790", new Object[]{req, callback});
        } else {
            ServiceLocator.get(LiveStatisticsService.class).startTimingV2(req, new ConvertingCallback<StartTimingV2Rsp, StartTimingV2Object>(callback) {

                public StartTimingV2Object convertDo(StartTimingV2Rsp startTimingV2Rsp) {
                    return AndroidInstantRuntime.support($ipChange, "-1801939432") ? (StartTimingV2Object) $ipChange.ipc$dispatch("-1801939432", new Object[]{this, startTimingV2Rsp}) : StartTimingV2Object.fromIdl(startTimingV2Rsp);
                }
            });
        }
    }

    /**
     * Sends the request to LiveEvenWheatService without a check. The response is mapped by
     * ApplyForWheatRspObject.fromIdl and is not moved to the UI thread.
     */
    public static void applyForWheat2(ApplyForWheatReqModel req, Callback<ApplyForWheatRspObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1102796391")) {
            $ipChange.ipc$dispatch("-1102796391", new Object[]{req, callback});
        } else {
            ServiceLocator.get(LiveEvenWheatService.class).applyForWheat(req, new ConvertingCallback<ApplyForWheatRspModel, ApplyForWheatRspObject>(callback) {

                public ApplyForWheatRspObject convertDo(ApplyForWheatRspModel applyForWheatRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "2073435722") ? (ApplyForWheatRspObject) $ipChange.ipc$dispatch("2073435722", new Object[]{this, applyForWheatRspModel}) : ApplyForWheatRspObject.fromIdl(applyForWheatRspModel);
                }
            });
        }
    }

    /**
     * Takes only an openId. An empty or null openId is refused through notifyRpcError; any other
     * value fetches the detail from OnePunchLiveService with UI-thread delivery.
     */
    public static void getOpenLiveDetail2(String openId, Callback<GetLiveDetailRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "1896090112")) {
            $ipChange.ipc$dispatch("1896090112", new Object[]{openId, callback});
        } else if (TextUtils.isEmpty(openId)) {
            LiveLog.log("getOpenLiveDetail invalid params");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<GetLiveDetailRspModel, GetLiveDetailRspModel> finalCallback = new ConvertingCallback<GetLiveDetailRspModel, GetLiveDetailRspModel>(wrapOnUiThread(callback)) {

                public GetLiveDetailRspModel convertDo(GetLiveDetailRspModel getLiveDetailRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "592743553") ? (GetLiveDetailRspModel) $ipChange.ipc$dispatch("592743553", new Object[]{this, getLiveDetailRspModel}) : getLiveDetailRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).getOpenLiveDetail(openId, finalCallback);
        }
    }

    /**
     * Stops a live through LiveStreamService and maps the reply with StopLiveRspObject.fromIdl.
     * Unlike stopLiveUniform, there is no request check, no scene report and no clearing of
     * unfinished-live state.
     */
    public static void stopLive4(StopLiveReqModel req, Callback<StopLiveRspObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-364223607")) {
            $ipChange.ipc$dispatch("-364223607", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveStreamService.class).stopLive(req, new ConvertingCallback<StopLiveRspModel, StopLiveRspObject>(callback) {

            public StopLiveRspObject convertDo(StopLiveRspModel stopLiveRspModel) {
                return AndroidInstantRuntime.support($ipChange, "1815679716") ? (StopLiveRspObject) $ipChange.ipc$dispatch("1815679716", new Object[]{this, stopLiveRspModel}) : StopLiveRspObject.fromIdl(stopLiveRspModel);
            }

            // Logs the code and reason, then tracks the failure with trackFailure and an empty
            // detail, after the base handling has run.
            public void onException(String code, String msg) {
                if (AndroidInstantRuntime.support($ipChange, "1701957679")) {
                    $ipChange.ipc$dispatch("1701957679", new Object[]{this, code, msg});
                    return;
                }
                super.onException(code, msg);
                LiveLog.log("stopLive-onException: code=", code, ";reason=", msg);
                CardStatsTracker.trackFailure(getUrl(), code, "");
            }
        });
    }

    /**
     * Passes the call request to LiveEvenWheatService and maps the result with
     * CallRspObject.fromIdl. There is no check and no UI-thread wrapping.
     */
    public static void call2(CallReqModel req, Callback<CallRspObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1982306935")) {
            $ipChange.ipc$dispatch("-1982306935", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveEvenWheatService.class).call(req, new ConvertingCallback<CallRspModel, CallRspObject>(callback) {

            public CallRspObject convertDo(CallRspModel callRspModel) {
                return AndroidInstantRuntime.support($ipChange, "1765943837") ? (CallRspObject) $ipChange.ipc$dispatch("1765943837", new Object[]{this, callRspModel}) : CallRspObject.fromIdl(callRspModel);
            }
        });
    }

    /**
     * Only a null request is refused. Any non-null request goes to OnePunchLiveService with
     * results posted to the UI thread.
     */
    public static void getPlaybackTmpStorageNotice2(GetPlaybackTmpStorageNoticeReqModel req, Callback<GetPlaybackTmpStorageNoticeRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "1874936739")) {
            $ipChange.ipc$dispatch("1874936739", new Object[]{req, callback});
        } else if (req == null) {
            LiveLog.log("rpc getPlaybackTmpStorageNotice, req = null");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<GetPlaybackTmpStorageNoticeRspModel, GetPlaybackTmpStorageNoticeRspModel> finalCallback = new ConvertingCallback<GetPlaybackTmpStorageNoticeRspModel, GetPlaybackTmpStorageNoticeRspModel>(wrapOnUiThread(callback)) {

                public GetPlaybackTmpStorageNoticeRspModel convertDo(GetPlaybackTmpStorageNoticeRspModel getPlaybackTmpStorageNoticeRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "20559045") ? (GetPlaybackTmpStorageNoticeRspModel) $ipChange.ipc$dispatch("20559045", new Object[]{this, getPlaybackTmpStorageNoticeRspModel}) : getPlaybackTmpStorageNoticeRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).getPlaybackTmpStorageNotice(req, finalCallback);
        }
    }

    /**
     * Stops a live through OnePunchLiveService using the IDL form produced by
     * StopLiveReqObject.toIdl. A null request or an empty liveUuid is refused through
     * notifyRpcError before the conversion. Results pass through a hand-written UI-thread callback
     * that adds scene reporting, rather than through wrapOnUiThread.
     */
    public static void stopLiveUniform(final StopLiveReqObject req, final Callback<StopLiveRspObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1625092664")) {
            $ipChange.ipc$dispatch("-1625092664", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.liveUuid)) {
            LiveLog.log("stopLiveUniform invalid params");
            notifyRpcError(callback);
        } else {
            // Forwards every result on the UI thread and reports the live-end scene.
            Callback uiCallback = new Callback<StopLiveRspObject>() {

                // Success and failure both report "scene_live_end", with "0" on success and "1" on
                // failure, so the scene is recorded once per outcome.
                public void onSuccess(final StopLiveRspObject stopLiveRspObject) {
                    if (AndroidInstantRuntime.support($ipChange, "2011801929")) {
                        $ipChange.ipc$dispatch("2011801929", new Object[]{this, stopLiveRspObject});
                    } else {
                        CallbackUtils.runOnUiThread(new Runnable() {

                            public void run() {
                                if (AndroidInstantRuntime.support($ipChange, "-41443731")) {
                                    $ipChange.ipc$dispatch("-41443731", new Object[]{this});
                                    return;
                                }
                                // Inside the UI-thread runnable the order is fixed: the scene is
                                // reported and the unfinished-live record is cleared before the
                                // caller's onSuccess runs, so the caller already sees the cleared
                                // state.
                                AvBaseBridgeFactory.reportScene("scene_live_end", "0");
                                StartLiveUtils.clearUnfinishedLive();
                                callback.onSuccess(stopLiveRspObject);
                            }
                        });
                    }
                }

                // Progress is forwarded on the UI thread with the same data and value. It adds no
                // reporting and does not touch the unfinished-live state.
                public void onProgress(final StopLiveRspObject stopLiveRspObject, final int now) {
                    if (AndroidInstantRuntime.support($ipChange, "2116058982")) {
                        $ipChange.ipc$dispatch("2116058982", new Object[]{this, stopLiveRspObject, now});
                    } else {
                        CallbackUtils.runOnUiThread(new Runnable() {

                            public void run() {
                                if (AndroidInstantRuntime.support($ipChange, "638614639")) {
                                    $ipChange.ipc$dispatch("638614639", new Object[]{this});
                                    return;
                                }
                                callback.onProgress(stopLiveRspObject, now);
                            }
                        });
                    }
                }

                // The failure path does not clear the unfinished-live record. Only the scene
                // report with "1" and the caller's onException run.
                public void onException(final String code, final String reason) {
                    if (AndroidInstantRuntime.support($ipChange, "-983152401")) {
                        $ipChange.ipc$dispatch("-983152401", new Object[]{this, code, reason});
                        return;
                    }
                    CallbackUtils.runOnUiThread(new Runnable() {

                        public void run() {
                            if (AndroidInstantRuntime.support($ipChange, "-1848898194")) {
                                $ipChange.ipc$dispatch("-1848898194", new Object[]{this});
                                return;
                            }
                            AvBaseBridgeFactory.reportScene("scene_live_end", "1");
                            callback.onException(code, reason);
                            // The debug toast shows only when Doraemon runs in MODE_DEBUG. It is
                            // built from the same code and reason the caller received, after the
                            // caller's onException has returned.
                            if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                                DebugToast.show(TextJoiner.join("code=", code, "; reason = ", reason));
                            }
                        }
                    });
                }
            };
            // The converter sits inside the UI-thread callback. The model-to-object mapping
            // therefore runs before the hop to the UI thread, and only the mapped object is
            // posted.
            ConvertingCallback<StopLiveRspModel, StopLiveRspObject> finalCallback = new ConvertingCallback<StopLiveRspModel, StopLiveRspObject>(uiCallback) {

                public StopLiveRspObject convertDo(StopLiveRspModel stopLiveRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "-49580157") ? (StopLiveRspObject) $ipChange.ipc$dispatch("-49580157", new Object[]{this, stopLiveRspModel}) : StopLiveRspObject.fromIdl(stopLiveRspModel);
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).stopLive(StopLiveReqObject.toIdl(req), finalCallback);
        }
    }

    /**
     * Answers a call through LiveEvenWheatService and maps the reply with
     * CallAnswerRspObject.fromIdl. Nothing is checked or moved to the UI thread.
     */
    public static void callAnswer2(CallAnswerReqModel req, Callback<CallAnswerRspObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "1356130633")) {
            $ipChange.ipc$dispatch("1356130633", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveEvenWheatService.class).callAnswer(req, new ConvertingCallback<CallAnswerRspModel, CallAnswerRspObject>(callback) {

            public CallAnswerRspObject convertDo(CallAnswerRspModel callAnswerRspModel) {
                return AndroidInstantRuntime.support($ipChange, "-1579810213") ? (CallAnswerRspObject) $ipChange.ipc$dispatch("-1579810213", new Object[]{this, callAnswerRspModel}) : CallAnswerRspObject.fromIdl(callAnswerRspModel);
            }
        });
    }

    /**
     * Fetches the public-type info for corpId and publicTypeId from LiveRecordService and converts
     * it with LiveModelConverter.toLiveInfoObject. A failure is tracked with trackFailure and an
     * empty detail.
     */
    public static void getPublicTypeInfo2(String corpId, String publicTypeId, Callback<LiveInfoObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "2083024384")) {
            $ipChange.ipc$dispatch("2083024384", new Object[]{corpId, publicTypeId, callback});
        } else {
            ServiceLocator.get(LiveRecordService.class).getPublicTypeInfo(corpId, publicTypeId, new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {

                public LiveInfoObject convertDo(LiveInfoModel liveInfoModel) {
                    return AndroidInstantRuntime.support($ipChange, "-945345035") ? (LiveInfoObject) $ipChange.ipc$dispatch("-945345035", new Object[]{this, liveInfoModel}) : LiveModelConverter.toLiveInfoObject(liveInfoModel);
                }

                public void onException(String code, String msg) {
                    if (AndroidInstantRuntime.support($ipChange, "-1835606723")) {
                        $ipChange.ipc$dispatch("-1835606723", new Object[]{this, code, msg});
                        return;
                    }
                    super.onException(code, msg);
                    CardStatsTracker.trackFailure(getUrl(), code, "");
                }
            });
        }
    }

    /**
     * stop a live
     * @param uuid   :the live uuid
     * @param userId :the creator userId
     * @param callback : rpc callback
     */
    public static void stopLive3(String uuid, String userId, final Callback<Void> callback) {
        // The Void result is returned as given, not replaced with null as deleteAnchors does; for
        // Void both can only be null.
        ConvertingCallback<Void, Void> tmpCallback = new ConvertingCallback<Void, Void>(callback) {
            @Override
            public Void convertDo(Void aVoid) {
                return aVoid;
            }

            @Override
            public void onException(String errorCode, String reason) {
                super.onException(errorCode, reason);
                // Unlike the other reporting methods here, the server message reason is reported as
                // well as the code.
                CardStatsTracker.reportError(getUrl(), errorCode, reason);
            }
        };
        // This method and several below obtain services through ServiceLocator.getService, while
        // the earlier ones use ServiceLocator.get.
        ServiceLocator.getService(LiveOpenService.class).stopLive(uuid, userId, tmpCallback);
    }

    /**
     * Reads real-time statistics for uuid and sessionId and converts them with
     * LiveModelConverter.toStatisticsObject. Failures go to reportError with the code and an empty
     * detail.
     */
    public static void getRealTimeLiveStatistics2(String uuid, String sessionId, final Callback<LiveStatisticsObject> callback) {
        ConvertingCallback<LiveStatistics, LiveStatisticsObject> tmpCallback = new ConvertingCallback<LiveStatistics, LiveStatisticsObject>(callback) {
            @Override
            public LiveStatisticsObject convertDo(LiveStatistics liveStatistics) {
                return LiveModelConverter.toStatisticsObject(liveStatistics);
            }

            @Override
            public void onException(String errorCode, String reason) {
                super.onException(errorCode, reason);
                CardStatsTracker.reportError(getUrl(), errorCode, "");
            }
        };
        ServiceLocator.getService(LiveStatisticsService.class)
                .getRealTimeLiveStatistics(uuid, sessionId, tmpCallback);
    }

    /**
     * 停止组内串联直播的RPC调用
     *
     * @param model
     * @param callback
     */
    public static void stopShareGroupLive2(final StopShareGroupLiveReqModel model, final Callback<StopShareGroupLiveRspModel> callback) {
        // Requires a non-null model with a non-empty uuid. Otherwise notifyRpcError reports the
        // failure. Accepted calls deliver on the UI thread.
        if (null == model || TextUtils.isEmpty(model.uuid)) {
            OneLiveLogger.warn("stopShareGroupLive invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<StopShareGroupLiveRspModel, StopShareGroupLiveRspModel> tmpCallback = new ConvertingCallback<StopShareGroupLiveRspModel, StopShareGroupLiveRspModel>(wrapOnUiThread(callback)) {
            @Override
            public StopShareGroupLiveRspModel convertDo(StopShareGroupLiveRspModel idlRsp) {

                return idlRsp;
            }
        };

        ServiceLocator.getService(OnePunchLiveService.class)
                .stopShareGroupLive(model, tmpCallback);
    }

    /**
     * 取消申请上麦
     */
    public static void cancelApplyForLinkMic2(final CancelApplyForLinkMicReqModel model, final Callback<CancelApplyForLinkMicRspModel> callback) {

        // Refusal is synchronous on the caller's thread and is skipped when the callback is null.
        // The accepted path goes through wrapOnUiThread, so the two outcomes arrive on different
        // threads.
        if (null == model || TextUtils.isEmpty(model.uuid)) {
            if (null != callback) {
                OneLiveLogger.warn("rpc cancelApplyForLinkMicUniform, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }

        ConvertingCallback<CancelApplyForLinkMicRspModel, CancelApplyForLinkMicRspModel> tmpCallback = new ConvertingCallback<CancelApplyForLinkMicRspModel, CancelApplyForLinkMicRspModel>(wrapOnUiThread(callback)) {
            @Override
            public CancelApplyForLinkMicRspModel convertDo(CancelApplyForLinkMicRspModel rsp) {
                return rsp;
            }

        };
        ServiceLocator.getService(OnePunchLiveService.class)
                .cancelApplyForLinkMic(model, tmpCallback);
    }

    /**
     * Fetches recommended records and maps them with RecommendRecordResult.fromRsp. The request is
     * not checked. Failures are reported with the code only.
     */
    public static void getRecommendRecords2(final RecommendRecordReq req, final Callback<RecommendRecordResult> callback) {
        ConvertingCallback<RecommendRecordRsp, RecommendRecordResult> tmpCallback = new ConvertingCallback<RecommendRecordRsp, RecommendRecordResult>(callback) {
            @Override
            public RecommendRecordResult convertDo(RecommendRecordRsp rsp) {
                return RecommendRecordResult.fromRsp(rsp);
            }

            @Override
            public void onException(String errorCode, String reason) {
                super.onException(errorCode, reason);
                CardStatsTracker.reportError(getUrl(), errorCode, "");
            }
        };
        ServiceLocator.getService(LiveRecordService.class).getRecommendRecords(req, tmpCallback);
    }

    /**
     * A null request is refused through notifyRpcError. Accepted subscriptions go to
     * LivePmSdkService, with the reply mapped by PmSubscribeResult.fromModel and delivered without
     * UI wrapping.
     */
    public static void subscribe2(final PMSubscribeReqModel req, final Callback<PmSubscribeResult> callback) {
        if (req == null) {
            OneLiveLogger.warn("rpc subscribe, req invalid");
            notifyRpcError(callback);
            return;
        }
        ConvertingCallback<PMSubscribeRspModel, PmSubscribeResult> tmpCallback = new ConvertingCallback<PMSubscribeRspModel, PmSubscribeResult>(callback) {
            @Override
            public PmSubscribeResult convertDo(PMSubscribeRspModel rspModel) {
                return PmSubscribeResult.fromModel(rspModel);
            }
        };
        ServiceLocator.getService(LivePmSdkService.class).subscribe(req, tmpCallback);
    }

    /**
     * Passes the cancel request to LiveEvenWheatService without a check. The reply is mapped with
     * CancelApplyWheatRspObject.fromIdl.
     */
    public static void cancelApplyForWheat2(CancelApplyWheatReqModel model, Callback<CancelApplyWheatRspObject> callback) {
        ConvertingCallback<CancelApplyWheatRspModel, CancelApplyWheatRspObject> tmpCallback = new ConvertingCallback<CancelApplyWheatRspModel, CancelApplyWheatRspObject>(callback) {
            @Override
            public CancelApplyWheatRspObject convertDo(CancelApplyWheatRspModel model) {
                return CancelApplyWheatRspObject.fromIdl(model);
            }
        };
        ServiceLocator.getService(LiveEvenWheatService.class).cancelApplyForWheat(model, tmpCallback);
    }

    /**
     * Only a null model is refused. The record list from LiveRoomService is returned unchanged on
     * the UI thread.
     */
    public static void getRoomLiveRecordList2(final GetRoomLiveRecordListReqModel model, final Callback<GetRoomLiveRecordListRspModel> callback) {
        if (model == null) {
            OneLiveLogger.warn("getRoomLiveRecordList invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<GetRoomLiveRecordListRspModel, GetRoomLiveRecordListRspModel> tmpCallback = new ConvertingCallback<GetRoomLiveRecordListRspModel, GetRoomLiveRecordListRspModel>(wrapOnUiThread(callback)) {
            @Override
            public GetRoomLiveRecordListRspModel convertDo(GetRoomLiveRecordListRspModel getRoomLiveRecordListRspModel) {
                return getRoomLiveRecordListRspModel;
            }
        };
        ServiceLocator.getService(LiveRoomService.class).getRoomLiveRecordList(model, tmpCallback);
    }

    /**
     * Only a null model is refused, through notifyRpcError. The calendar subscription result is
     * posted to the UI thread.
     */
    public static void subscribeRoomCalendar2(final SubscribeRoomCalendarReqModel model, final Callback<SubscribeRoomCalendarRspModel> callback) {
        if (model == null) {
            OneLiveLogger.warn("subscribeRoomCalendar invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<SubscribeRoomCalendarRspModel, SubscribeRoomCalendarRspModel> tmpCallback = new ConvertingCallback<SubscribeRoomCalendarRspModel, SubscribeRoomCalendarRspModel>(wrapOnUiThread(callback)) {
            @Override
            public SubscribeRoomCalendarRspModel convertDo(SubscribeRoomCalendarRspModel subscribeRoomCalendarRspModel) {
                return subscribeRoomCalendarRspModel;
            }
        };
        ServiceLocator.getService(LiveRoomService.class).subscribeRoomCalendar(model, tmpCallback);
    }

    /**
     * Cancels a call through LiveEvenWheatService with no request check. The response is mapped by
     * CancelCallRspObject.fromIdl.
     */
    public static void cancelCall2(CancelCallReqModel model, Callback<CancelCallRspObject> callback) {
        ConvertingCallback<CancelCallRspModel, CancelCallRspObject> tmpCallback = new ConvertingCallback<CancelCallRspModel, CancelCallRspObject>(callback) {
            @Override
            public CancelCallRspObject convertDo(CancelCallRspModel model) {
                return CancelCallRspObject.fromIdl(model);
            }
        };
        ServiceLocator.getService(LiveEvenWheatService.class).cancelCall(model, tmpCallback);
    }

    /**
     * Rejects a null model, then fetches room management details from LiveRoomService. The
     * converter's parameter name refers to the record list, but it receives and returns the
     * management detail model.
     */
    public static void getRoomManagementDetail2(final GetRoomManagementDetailReqModel model, final Callback<GetRoomManagementDetailRspModel> callback) {
        if (model == null) {
            OneLiveLogger.warn("getRoomManagementDetail invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<GetRoomManagementDetailRspModel, GetRoomManagementDetailRspModel> tmpCallback = new ConvertingCallback<GetRoomManagementDetailRspModel, GetRoomManagementDetailRspModel>(wrapOnUiThread(callback)) {
            @Override
            public GetRoomManagementDetailRspModel convertDo(GetRoomManagementDetailRspModel getRoomLiveRecordListRspModel) {
                return getRoomLiveRecordListRspModel;
            }
        };
        ServiceLocator.getService(LiveRoomService.class).getRoomManagementDetail(model, tmpCallback);
    }

    /**
     * A null request is refused. Accepted requests go to LivePmSdkService.unSubscribe, and the
     * reply is handed back as is, without UI-thread wrapping.
     */
    public static void unSubscribe2(final PMUnSubscribeReqModel req, final Callback<PMUnSubscribeRspModel> callback) {
        if (req == null) {
            OneLiveLogger.warn("rpc unSubscribe, req invalid");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<PMUnSubscribeRspModel, PMUnSubscribeRspModel> tmpCallback = new ConvertingCallback<PMUnSubscribeRspModel, PMUnSubscribeRspModel>(callback) {
            @Override
            public PMUnSubscribeRspModel convertDo(PMUnSubscribeRspModel rspModel) {
                return rspModel;
            }
        };

        ServiceLocator.getService(LivePmSdkService.class).unSubscribe(req, tmpCallback);
    }

    /**
     * Uses the same rules as muteUser: roomId must be non-empty and operatedUid must be positive.
     * An operatedUid of 0 is therefore refused synchronously with code "0" and never reaches
     * InteractionMsgControlService.
     */
    public static void cancelMuteUser2(final CancelMuteUserReqModel req, final Callback<CancelMuteUserRspModel> callback) {
        if(null == req || TextUtils.isEmpty(req.roomId) || req.operatedUid <= 0) {
            if(null != callback) {
                OneLiveLogger.warn("rpc cancelMuteUser, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }

        ConvertingCallback<CancelMuteUserRspModel, CancelMuteUserRspModel> tmpCallback = new ConvertingCallback<CancelMuteUserRspModel, CancelMuteUserRspModel>(wrapOnUiThread(callback)) {
            @Override
            public CancelMuteUserRspModel convertDo(CancelMuteUserRspModel rspModel) {
                return rspModel;
            }
        };
        ServiceLocator.getService(InteractionMsgControlService.class).cancelMuteUser(req, tmpCallback);
    }

    /**
     * A null request is refused through notifyRpcError. Otherwise
     * OnePunchLiveService.getStartLiveInfo runs and its reply reaches the caller without UI
     * wrapping.
     */
    public static void getStartLiveInfo2(final GetStartLiveInfoReqModel req, final Callback<GetStartLiveInfoRspModel> callback){
        if(null == req){
            OneLiveLogger.warn("rpc getStartLiveInfo, req = null");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<GetStartLiveInfoRspModel, GetStartLiveInfoRspModel> tmpCallback = new ConvertingCallback<GetStartLiveInfoRspModel, GetStartLiveInfoRspModel>(callback) {
            @Override
            public GetStartLiveInfoRspModel convertDo(GetStartLiveInfoRspModel rspModel) {
                return rspModel;
            }
        };

        ServiceLocator.getService(OnePunchLiveService.class).getStartLiveInfo(req, tmpCallback);
    }

    /**
     * Rejects a null request before calling LivePmSdkService.updateLikes. The reply is passed back
     * unchanged.
     */
    public static void updateLikes2(final PMUpdateLikesReqModel req, final Callback<PMUpdateLikesRspModel> callback) {
        if(req == null) {
            OneLiveLogger.warn("rpc updateLikes, req invalid");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<PMUpdateLikesRspModel, PMUpdateLikesRspModel> tmpCallback = new ConvertingCallback<PMUpdateLikesRspModel, PMUpdateLikesRspModel>(callback) {
            @Override
            public PMUpdateLikesRspModel convertDo(PMUpdateLikesRspModel rspModel) {
                return rspModel;
            }
        };

        ServiceLocator.getService(LivePmSdkService.class).updateLikes(req, tmpCallback);
    }

    /**
     * Only a null model is refused. The room cancellation reply is posted to the UI thread.
     */
    public static void cancelRoom2(final CancelRoomReqModel model, final Callback<CancelRoomRspModel> callback) {
        if(null == model) {
            OneLiveLogger.warn("cancelRoom invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<CancelRoomRspModel, CancelRoomRspModel> tmpCallback = new ConvertingCallback<CancelRoomRspModel, CancelRoomRspModel>(wrapOnUiThread(callback)) {
            @Override
            public CancelRoomRspModel convertDo(CancelRoomRspModel cancelRoomRspModel) {

                return cancelRoomRspModel;
            }
        };

        ServiceLocator.getService(LiveRoomService.class).cancelRoom(model, tmpCallback);
    }

    /**
     * With no callback there is nothing to report to, so the method returns before checking the
     * request or calling the service. A null request or an empty liveUuid then goes to
     * notifyRpcError. Otherwise LivePunchIService.isOpen answers with a Boolean that is passed
     * through.
     */
    public static void isLiveOpen(GetIsOpenParam getIsOpenParam, Callback<Boolean> callback) {
        if (null == callback) {
            return;
        }

        if (null == getIsOpenParam || TextUtils.isEmpty(getIsOpenParam.liveUuid)) {
            OneLiveLogger.warn("rpc isOpen, req invalid");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<Boolean, Boolean> tmpCallback = new ConvertingCallback<Boolean, Boolean>(callback) {
            @Override
            public Boolean convertDo(Boolean aBoolean) {
                return aBoolean;
            }
        };
        ServiceLocator.getService(LivePunchIService.class).isOpen(getIsOpenParam, tmpCallback);
    }

    /**
     * Rejects a null request with notifyRpcError. The caller's callback is wrapped for the UI
     * thread before the ConvertingCallback is built around it.
     */
    public static void updateLiveRecordCover(UpdateLiveRecordCoverReqModel reqModel, Callback<UpdateLiveRecordCoverRspModel> callback) {
        if (reqModel == null) {
            Logger.log("updateLiveCover invalid params");
            notifyRpcError(callback);
            return;
        }
        Callback<UpdateLiveRecordCoverRspModel> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(LiveRecordService.class).updateLiveCover(reqModel,
                new ConvertingCallback<UpdateLiveRecordCoverRspModel, UpdateLiveRecordCoverRspModel>(uiCallback) {
                    @Override
                    public UpdateLiveRecordCoverRspModel convertDo(UpdateLiveRecordCoverRspModel rsp) {
                        return rsp;
                    }
                });
    }
    /**
     * Changes the anchor relation of conferenceId to relationStatus. Both values are passed
     * unchecked. The reply is mapped by ChangeAnchorRelationResult.fromModel, and failures are
     * reported with the server's reason.
     */
    public static void changeAnchorRelation(String conferenceId, int relationStatus, Callback<ChangeAnchorRelationResult> callback) {
        ServiceLocator.get(LiveOpenService.class)
                .changeAnchorRelationStatus(conferenceId, relationStatus,
                        new ConvertingCallback<ChangeAnchorRelationRspModel, ChangeAnchorRelationResult>(callback) {
                            @Override
                            public void onException(String code, String reason) {
                                super.onException(code, reason);
                                CardStatsTracker.report(getUrl(), code, reason);
                            }
                            @Override
                            public ChangeAnchorRelationResult convertDo(ChangeAnchorRelationRspModel rsp) {
                                return ChangeAnchorRelationResult.fromModel(rsp);
                            }
                        });
    }
    /**
     * Updates the public type through LiveRecordService and converts the returned info with
     * LiveModelConverter.toLiveInfoObject. Failures are reported with the code and an empty
     * detail.
     */
    public static void updatePublicType2(String conferenceId, String token, int publicType, Callback<LiveInfoObject> callback) {
        ServiceLocator.get(LiveRecordService.class).updatePublicType(conferenceId, token, publicType,
                new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {
                    @Override
                    public void onException(String code, String reason) {
                        super.onException(code, reason);
                        CardStatsTracker.report(getUrl(), code, "");
                    }
                    @Override
                    public LiveInfoObject convertDo(LiveInfoModel m) {
                        return LiveModelConverter.toLiveInfoObject(m);
                    }
                });
    }
    /**
     * A request is refused when items is null or has size 0. For example, an empty list gets a
     * synchronous "0" error. A one-item list goes to OnePunchLiveService with UI-thread delivery.
     */
    public static void checkAndUpdateFloatingWind2(CheckAndUpdateFloatingWindReqModel reqModel, Callback<CheckAndUpdateFloatingWindRspModel> callback) {
        if (reqModel == null || reqModel.items == null || reqModel.items.size() == 0) {
            if (callback != null) {
                Logger.log("rpc checkAndUpdateFloatingWind, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }
        Callback<CheckAndUpdateFloatingWindRspModel> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(OnePunchLiveService.class).checkAndUpdateFloatingWind(reqModel,
                new ConvertingCallback<CheckAndUpdateFloatingWindRspModel, CheckAndUpdateFloatingWindRspModel>(uiCallback) {
                    @Override
                    public CheckAndUpdateFloatingWindRspModel convertDo(CheckAndUpdateFloatingWindRspModel rsp) {
                        return rsp;
                    }
                });
    }
    /**
     * Joins a channel through LiveEvenWheatService without checks and maps the reply with
     * JoinChannelRspObject.fromIdl.
     */
    public static void joinChannel2(JoinChannelReqModel reqModel, Callback<JoinChannelRspObject> callback) {
        ServiceLocator.get(LiveEvenWheatService.class).joinChannel(reqModel,
                new ConvertingCallback<JoinChannelRspModel, JoinChannelRspObject>(callback) {
                    @Override
                    public JoinChannelRspObject convertDo(JoinChannelRspModel m) {
                        return JoinChannelRspObject.fromIdl(m);
                    }
                });
    }
    /**
     * Only null is refused. Accepted permission updates go to LiveRoomService, and their result is
     * posted to the UI thread.
     */
    public static void updateRoomViewPermission2(UpdateRoomViewPermissionReqModel reqModel, Callback<UpdateRoomViewPermissionRspModel> callback) {
        if (reqModel == null) {
            Logger.log("updateRoomViewPermission invalid params");
            notifyRpcError(callback);
            return;
        }
        Callback<UpdateRoomViewPermissionRspModel> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(LiveRoomService.class).updateRoomViewPermission(reqModel,
                new ConvertingCallback<UpdateRoomViewPermissionRspModel, UpdateRoomViewPermissionRspModel>(uiCallback) {
                    @Override
                    public UpdateRoomViewPermissionRspModel convertDo(UpdateRoomViewPermissionRspModel rsp) {
                        return rsp;
                    }
                });
    }
    /**
     * Does not check the request. The callback is still wrapped for the UI thread, and a failure
     * is logged with its reason but reported with an empty detail.
     */
    public static void checkLivePermission(CheckLivePermissionReq req, Callback<CheckLivePermissionResult> callback) {
        Callback<CheckLivePermissionResult> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(OnePunchLiveService.class).checkLivePermissionV2(req,
                new ConvertingCallback<CheckLivePermissionRsp, CheckLivePermissionResult>(uiCallback) {
                    @Override
                    public void onException(String code, String reason) {
                        super.onException(code, reason);
                        Logger.log("checkLivePermissionV2Uniform-onException: code=", code, ";reason=", reason);
                        CardStatsTracker.report(getUrl(), code, "");
                    }
                    @Override
                    public CheckLivePermissionResult convertDo(CheckLivePermissionRsp rsp) {
                        return CheckLivePermissionResult.fromRsp(rsp);
                    }
                });
    }
    public static void joinGroup2(JoinGroupReqModel reqModel, Callback<JoinGroupRspModel> callback) {
        // failIfNull returns true both for a null request and for a null callback. In both cases
        // this method logs "req invalid" and returns. A valid request with no callback is
        // therefore never sent.
        if (failIfNull(reqModel, callback)) {
            Logger.log("rpc joinGroup, req invalid");
            return;
        }
        ServiceLocator.get(LiveStreamService.class).joinGroup(reqModel,
                new ConvertingCallback<JoinGroupRspModel, JoinGroupRspModel>(callback) {
                    @Override
                    public JoinGroupRspModel convertDo(JoinGroupRspModel model) {
                        return model;
                    }
                });
    }
    /**
     * Needs a uuid. A null or empty uuid is refused through notifyRpcError, and accepted updates
     * report on the UI thread.
     */
    public static void updateViewPermission2(UpdateViewPermissionReqModel reqModel, Callback<UpdateViewPermissionRspModel> callback) {
        if (reqModel == null || TextUtils.isEmpty(reqModel.uuid)) {
            Logger.log("updateViewPermission invalid params");
            notifyRpcError(callback);
            return;
        }
        Callback<UpdateViewPermissionRspModel> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(OnePunchLiveService.class).updateViewPermission(reqModel,
                new ConvertingCallback<UpdateViewPermissionRspModel, UpdateViewPermissionRspModel>(uiCallback) {
                    @Override
                    public UpdateViewPermissionRspModel convertDo(UpdateViewPermissionRspModel rsp) {
                        return rsp;
                    }
                });
    }
    /**
     * Both conferenceId and uuid must be non-empty. A miss in either one is answered synchronously
     * with code "0" if a callback exists.
     */
    public static void checkScreenSharePermission2(CheckScreenSharePermissionReqModel reqModel, Callback<CheckScreenSharePermissionRspModel> callback) {
        if (reqModel == null || TextUtils.isEmpty(reqModel.conferenceId) || TextUtils.isEmpty(reqModel.uuid)) {
            if (callback != null) {
                Logger.log("rpc checkScreenSharePermission, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }
        Callback<CheckScreenSharePermissionRspModel> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(OnePunchLiveService.class).checkScreenSharePermission(reqModel,
                new ConvertingCallback<CheckScreenSharePermissionRspModel, CheckScreenSharePermissionRspModel>(uiCallback) {
                    @Override
                    public CheckScreenSharePermissionRspModel convertDo(CheckScreenSharePermissionRspModel rsp) {
                        return rsp;
                    }
                });
    }
    /**
     * Kicks through LiveEvenWheatService with no request check. The reply is mapped by
     * KickRspObject.fromIdl and delivered without UI wrapping.
     */
    public static void kickUser(KickReqModel reqModel, Callback<KickRspObject> callback) {
        ServiceLocator.get(LiveEvenWheatService.class).kick(reqModel,
                new ConvertingCallback<KickRspModel, KickRspObject>(callback) {
                    @Override
                    public KickRspObject convertDo(KickRspModel m) {
                        return KickRspObject.fromIdl(m);
                    }
                });
    }
    /**
     * A null request goes to notifyRpcError. Otherwise the like combo is sent through
     * LivePmSdkService, with the result on the UI thread.
     */
    public static void userLikeCombo2(UserLikeComboReqModel reqModel, Callback<UserLikeComboRspModel> callback) {
        if (reqModel == null) {
            Logger.log("rpc userLikeCombo, req invalid");
            notifyRpcError(callback);
            return;
        }
        Callback<UserLikeComboRspModel> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(LivePmSdkService.class).userLikeCombo(reqModel, new ConvertingCallback<UserLikeComboRspModel, UserLikeComboRspModel>(uiCallback) {
            @Override
            public UserLikeComboRspModel convertDo(UserLikeComboRspModel rsp) {
                return rsp;
            }
        });
    }
    /**
     * Only a null request is refused, synchronously. The permission reply is mapped to
     * ClipShareInfo by ClipShareInfo.fromModel and posted to the UI thread.
     */
    public static void checkShareClipPermission2(CheckShareClipPermissionReqModel reqModel, Callback<ClipShareInfo> callback) {
        if (reqModel == null) {
            if (callback != null) {
                Logger.log("rpc checkShareClipPermission, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }
        Callback<ClipShareInfo> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(LiveClipService.class).checkShareClipPermission(reqModel, new ConvertingCallback<CheckShareClipPermissionRspModel, ClipShareInfo>(uiCallback) {
            @Override
            public ClipShareInfo convertDo(CheckShareClipPermissionRspModel rsp) {
                return ClipShareInfo.fromModel(rsp);
            }
        });
    }
    /**
     * Needs conferenceId, uuid and a positive memberUid, so a memberUid of 0 is refused. It is the
     * single-member counterpart of addLinkMicMembers, which checks a list.
     */
    public static void kickLinkMicMembers(LinkMicKickMembersReqModel reqModel, Callback<LinkMicKickMembersRspModel> callback) {
        if (reqModel == null || TextUtils.isEmpty(reqModel.conferenceId) || reqModel.memberUid <= 0 || TextUtils.isEmpty(reqModel.uuid)) {
            if (callback != null) {
                Logger.log("rpc kickMembersUniform, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }
        Callback<LinkMicKickMembersRspModel> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(OnePunchLiveService.class).kickMembers(reqModel, new ConvertingCallback<LinkMicKickMembersRspModel, LinkMicKickMembersRspModel>(uiCallback) {
            @Override
            public LinkMicKickMembersRspModel convertDo(LinkMicKickMembersRspModel rsp) {
                return rsp;
            }
        });
    }
    /**
     * Posts a comment on a record without checking its arguments. Like other Void calls it returns
     * null from convertDo, and it reports failures with an empty detail.
     */
    public static void commentRecord2(String conferenceId, String token, String content, Callback<Void> callback) {
        ServiceLocator.get(LiveRecordService.class).commentRecord(conferenceId, token, content,
                new ConvertingCallback<Void, Void>(callback) {
                    @Override
                    public void onException(String code, String reason) {
                        super.onException(code, reason);
                        CardStatsTracker.report(getUrl(), code, "");
                    }
                    @Override
                    public Void convertDo(Void aVoid) {
                        return null;
                    }
                });
    }
    /**
     * Leaves a channel through LiveEvenWheatService and maps the reply with
     * LeaveChannelRspObject.fromIdl. Nothing is checked.
     */
    public static void leaveChannel2(LeaveChannelReqModel reqModel, Callback<LeaveChannelRspObject> callback) {
        ServiceLocator.get(LiveEvenWheatService.class).leaveChannel(reqModel,
                new ConvertingCallback<LeaveChannelRspModel, LeaveChannelRspObject>(callback) {
                    @Override
                    public LeaveChannelRspObject convertDo(LeaveChannelRspModel m) {
                        return LeaveChannelRspObject.fromIdl(m);
                    }
                });
    }
    /**
     * Continues timing through LiveStatisticsService and maps the reply with
     * ContinueTimingResult.fromRsp. There is no check and no UI wrapping.
     */
    public static void continueTiming2(ContinueTimingReq req, Callback<ContinueTimingResult> callback) {
        ServiceLocator.get(LiveStatisticsService.class).continueTiming(req,
                new ConvertingCallback<ContinueTimingRsp, ContinueTimingResult>(callback) {
                    @Override
                    public ContinueTimingResult convertDo(ContinueTimingRsp rsp) {
                        return ContinueTimingResult.fromRsp(rsp);
                    }
                });
    }


    public static void leaveLiveRoom(LeaveRoomReqModel req, Callback<LeaveRoomRspModel> callback) {
        // The field is read once into a local, so the support check and the dispatch use the same
        // reference even if the static field changes in between.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1624725157")) {
            ipChange.ipc$dispatch("1624725157", new Object[]{req, callback});
            return;
        }

        // Leaving a room has no request check. The reply reaches the caller's callback unconverted
        // and without a UI-thread hop.
        ConvertingCallback<LeaveRoomRspModel, LeaveRoomRspModel> newCallback =
            new ConvertingCallback<LeaveRoomRspModel, LeaveRoomRspModel>(
            callback) {

            @Override
            public LeaveRoomRspModel convertDo(LeaveRoomRspModel rsp) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1195764231")
                    ? (LeaveRoomRspModel) ipChange.ipc$dispatch("-1195764231", new Object[]{this, rsp}) : rsp;
            }
        };

        ServiceLocator.getService(LiveRoomService.class).leaveRoom(req, newCallback);
    }

    /**
     * Lists anchors through LiveAnchorService. Conversion builds a ListAnchorRspObject by hand
     * instead of calling one fromIdl.
     */
    public static void listAnchors2(ListAnchorReqModel req, Callback<ListAnchorRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1428470582")) {
            ipChange.ipc$dispatch("-1428470582", new Object[]{req, callback});
            return;
        }

        ConvertingCallback<ListAnchorRspModel, ListAnchorRspObject> newCallback =
            new ConvertingCallback<ListAnchorRspModel, ListAnchorRspObject>(
            callback) {

            @Override
            public ListAnchorRspObject convertDo(ListAnchorRspModel rsp) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1817889249")) {
                    return (ListAnchorRspObject) ipChange.ipc$dispatch("1817889249", new Object[]{this, rsp});
                }
                // A null response becomes a null result rather than an empty object, so callers
                // must handle onSuccess(null).
                if (rsp != null) {
                    ListAnchorRspObject result = new ListAnchorRspObject();
                    result.anchors = AnchorObject.fromIdl(rsp.anchors);
                    // isEnd is true only when FlagUtils.toInt gives exactly 1. For example, a flag
                    // read as 1 gives true, while 0 or 2 gives false.
                    result.isEnd = FlagUtils.toInt(rsp.isEnd) == 1;
                    return result;
                }
                return null;
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "220325042")) {
                    ipChange.ipc$dispatch("220325042", new Object[]{this, code, reason});
                    return;
                }
                // After the base handling, the failure goes to trackRpcError with an empty detail,
                // the same tracker used by listStreamSharedCids and listOnePunchSharedCids.
                super.onException(code, reason);
                // 上报rpc异常
                CardStatsTracker.trackRpcError(getUrl(), code, "");
            }
        };
        ServiceLocator.getService(LiveAnchorService.class).listAnchors(req, newCallback);
    }

    /**
     * A null request is refused synchronously with code "0" when a callback exists. Clips that
     * pass are created through LiveClipService, and the reply is posted to the UI thread.
     */
    public static void createClip2(CreateClipReqModel req, Callback<CreateClipRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-774927962")) {
            ipChange.ipc$dispatch("-774927962", new Object[]{req, callback});
            return;
        }

        if (req == null) {
            if (callback != null) {
                OneLiveLogger.log("rpc createClip, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }

        ConvertingCallback<CreateClipRspModel, CreateClipRspModel> newCallback =
            new ConvertingCallback<CreateClipRspModel, CreateClipRspModel>(
            wrapOnUiThread(callback)) {

            @Override
            public CreateClipRspModel convertDo(CreateClipRspModel rsp) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1796099419")
                    ? (CreateClipRspModel) ipChange.ipc$dispatch("-1796099419", new Object[]{this, rsp}) : rsp;
            }
        };
        ServiceLocator.getService(LiveClipService.class).createClip(req, newCallback);
    }

    /**
     * Lists users applying for the wheat through LiveEvenWheatService and maps the reply with
     * ApplyWheatUserObject.fromRsp. The request is not checked.
     */
    public static void listApplyWheatUser2(ListApplyWheatUserReqModel req, Callback<ApplyWheatUserObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-699195383")) {
            ipChange.ipc$dispatch("-699195383", new Object[]{req, callback});
            return;
        }

        ConvertingCallback<ListApplyWheatUserRspModel, ApplyWheatUserObject> newCallback =
            new ConvertingCallback<ListApplyWheatUserRspModel,
            ApplyWheatUserObject>(callback) {

            @Override
            public ApplyWheatUserObject convertDo(ListApplyWheatUserRspModel listApplyWheatUserRspModel) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-690005130")) {
                    return (ApplyWheatUserObject) ipChange.ipc$dispatch("-690005130", new Object[]{this,
                        listApplyWheatUserRspModel});
                }
                return ApplyWheatUserObject.fromRsp(listApplyWheatUserRspModel);
            }
        };
        ServiceLocator.getService(LiveEvenWheatService.class).listApplyWheatUser(req, newCallback);
    }

    public static void createComment2(CreateCommentReqModel req, Callback<CreateCommentRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-527830390")) {
            ipChange.ipc$dispatch("-527830390", new Object[]{req, callback});
            return;
        }

        // A comment needs both a liveUuid and non-empty content. For example, content "" is
        // refused through notifyRpcError, while "hi" is sent.
        if (req == null || TextUtils.isEmpty(req.liveUuid) || TextUtils.isEmpty(req.content)) {
            OneLiveLogger.log("createComment invalid params");
            notifyRpcError(callback);
            return;
        }

        // A successful create reaches the caller's callback without UI wrapping, while a refusal
        // arrives on the UI thread through notifyRpcError.
        ConvertingCallback<CreateCommentRspModel, CreateCommentRspModel> newCallback =
            new ConvertingCallback<CreateCommentRspModel,
            CreateCommentRspModel>(callback) {

            @Override
            public CreateCommentRspModel convertDo(CreateCommentRspModel rsp) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1779343382")
                    ? (CreateCommentRspModel) ipChange.ipc$dispatch("-1779343382", new Object[]{this,
                    rsp}) : rsp;
            }
        };
        ServiceLocator.getService(LiveCommentService.class).createComment(req, newCallback);
    }

    /**
     * Lists live records with no request check. LiveModelConverter.toRecordsObject turns the model
     * into the caller's object.
     */
    public static void listLiveRecords3(ListLiveRecordsReqModel req,
                                        Callback<ListLiveRecordsRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "962440241")) {
            ipChange.ipc$dispatch("962440241", new Object[]{req, callback});
            return;
        }

        ConvertingCallback<ListLiveRecordsRspModel, ListLiveRecordsRspObject> newCallback =
            new ConvertingCallback<ListLiveRecordsRspModel,
            ListLiveRecordsRspObject>(callback) {

            @Override
            public ListLiveRecordsRspObject convertDo(ListLiveRecordsRspModel listLiveRecordsRspModel) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1250538885")) {
                    return (ListLiveRecordsRspObject) ipChange.ipc$dispatch("1250538885", new Object[]{this,
                        listLiveRecordsRspModel});
                }
                return LiveModelConverter.toRecordsObject(listLiveRecordsRspModel);
            }
        };
        ServiceLocator.getService(LiveRecordService.class).listLiveRecords(req, newCallback);

    }

    public static void createLike2(CreateLikeReqModel req, final Callback<CreateLikeRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1809265214")) {
            ipChange.ipc$dispatch("-1809265214", new Object[]{req, callback});
            return;
        }
        // A like needs a liveUuid plus non-null fromOpenId and num. Unlike createComment2, a miss
        // is answered synchronously with code "0" instead of through notifyRpcError.
        if (req == null || TextUtils.isEmpty(req.liveUuid) || req.fromOpenId == null || req.num == null) {
            OneLiveLogger.log("createLike invalid params");
            if (callback != null) {
                callback.onException("0", "invalid params");
            }
            return;
        }

        ConvertingCallback<CreateLikeRspModel, CreateLikeRspModel> newCallback =
            new ConvertingCallback<CreateLikeRspModel, CreateLikeRspModel>(
            callback) {

            @Override
            public CreateLikeRspModel convertDo(CreateLikeRspModel rsp) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-168845825")
                    ? (CreateLikeRspModel) ipChange.ipc$dispatch("-168845825", new Object[]{this, rsp}) : rsp;
            }
        };
        ServiceLocator.getService(LiveCommentService.class).createLike(req, newCallback);
    }

    /**
     * liveId is not part of the request sent to the service. It is captured by the converter and
     * given to LiveModelConverter.toViewersObject together with the response.
     */
    public static void listLiveViewers2(long liveId, ListLiveViewersReqModel req,
                                        Callback<ListLiveViewersRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "76534677")) {
            ipChange.ipc$dispatch("76534677", new Object[]{liveId, req, callback});
            return;
        }

        ConvertingCallback<ListLiveViewersRspModel, ListLiveViewersRspObject> newCallback =
            new ConvertingCallback<ListLiveViewersRspModel,
            ListLiveViewersRspObject>(callback) {

            @Override
            public ListLiveViewersRspObject convertDo(ListLiveViewersRspModel listLiveViewersRspModel) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1166676068")) {
                    return (ListLiveViewersRspObject) ipChange.ipc$dispatch("-1166676068", new Object[]{this,
                        listLiveViewersRspModel});
                }
                return LiveModelConverter.toViewersObject(liveId, listLiveViewersRspModel);
            }
        };

        ServiceLocator.getService(LiveStatisticsService.class).listLiveViewers(req, newCallback);
    }

    /**
     * Rejects only a null request. Accepted creates go to OnePunchLiveService.createLive, with the
     * reply posted to the UI thread.
     */
    public static void createLive3(CreateLiveReqModel req, final Callback<CreateLiveRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1410090697")) {
            ipChange.ipc$dispatch("1410090697", new Object[]{req, callback});
            return;
        }
        if (req == null) {
            OneLiveLogger.log("createLive invalid params");
            notifyRpcError(callback);
            return;
        }
        ConvertingCallback<CreateLiveRspModel, CreateLiveRspModel> newCallback =
            new ConvertingCallback<CreateLiveRspModel, CreateLiveRspModel>(
            wrapOnUiThread(callback)) {

            @Override
            public CreateLiveRspModel convertDo(CreateLiveRspModel createLiveRspModel) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "1518752174")
                    ? (CreateLiveRspModel) ipChange.ipc$dispatch("1518752174", new Object[]{this,
                    createLiveRspModel}) : createLiveRspModel;
            }
        };
        ServiceLocator.getService(OnePunchLiveService.class).createLive(req, newCallback);
    }

    /**
     * Same as listLiveViewers2 except that it calls listLiveViewersV2. liveId again travels only
     * into the converter.
     */
    public static void listLiveViewersV22(long liveId, ListLiveViewersReqModel req,
                                          Callback<ListLiveViewersRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1998324359")) {
            ipChange.ipc$dispatch("-1998324359", new Object[]{liveId, req, callback});
            return;
        }

        ConvertingCallback<ListLiveViewersRspModel, ListLiveViewersRspObject> newCallback =
            new ConvertingCallback<ListLiveViewersRspModel,
            ListLiveViewersRspObject>(callback) {

            @Override
            public ListLiveViewersRspObject convertDo(ListLiveViewersRspModel listLiveViewersRspModel) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1472310597")) {
                    return (ListLiveViewersRspObject) ipChange.ipc$dispatch("-1472310597", new Object[]{this,
                        listLiveViewersRspModel});
                }
                return LiveModelConverter.toViewersObject(liveId, listLiveViewersRspModel);
            }
        };

        ServiceLocator.getService(LiveStatisticsService.class).listLiveViewersV2(req, newCallback);
    }

    /**
     * Creates a live from a room through LiveRoomService. A null request is refused through
     * notifyRpcError, and accepted replies arrive on the UI thread.
     */
    public static void createLiveFromRoom2(CreateLiveFromRoomReqModel req, Callback<CreateLiveFromRoomRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1129834435")) {
            ipChange.ipc$dispatch("-1129834435", new Object[]{req, callback});
            return;
        }

        if (req == null) {
            OneLiveLogger.log("createLiveAndRoom invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<CreateLiveFromRoomRspModel, CreateLiveFromRoomRspModel> newCallback =
            new ConvertingCallback<CreateLiveFromRoomRspModel,
            CreateLiveFromRoomRspModel>(
            wrapOnUiThread(callback)) {

            @Override
            public CreateLiveFromRoomRspModel convertDo(CreateLiveFromRoomRspModel createLiveFromRoomRspModel) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1137878203")
                    ? (CreateLiveFromRoomRspModel) ipChange.ipc$dispatch("-1137878203", new Object[]{this,
                    createLiveFromRoomRspModel}) : createLiveFromRoomRspModel;
            }
        };

        ServiceLocator.getService(LiveRoomService.class).createLiveFromRoom(req, newCallback);
    }

    /**
     * Lists shared cids through LiveStreamService. listOnePunchSharedCids asks OnePunchLiveService
     * for the same types and differs by wrapping results for the UI thread.
     */
    public static void listStreamSharedCids(ListSharedCidsReqModel req, Callback<ListSharedCidsRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "69053897")) {
            ipChange.ipc$dispatch("69053897", new Object[]{req, callback});
            return;
        }

        ConvertingCallback<ListSharedCidsRspModel, ListSharedCidsRspModel> newCallback =
            new ConvertingCallback<ListSharedCidsRspModel,
            ListSharedCidsRspModel>(callback) {

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1571559225")) {
                    ipChange.ipc$dispatch("1571559225", new Object[]{this, code, reason});
                    return;
                }
                super.onException(code, reason);
                // 上报rpc异常
                CardStatsTracker.trackRpcError(getUrl(), code, "");
            }

            @Override
            public ListSharedCidsRspModel convertDo(ListSharedCidsRspModel rsp) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-2133297689")
                    ? (ListSharedCidsRspModel) ipChange.ipc$dispatch("-2133297689", new Object[]{this, rsp}) :
                    rsp;
            }
        };
        ServiceLocator.getService(LiveStreamService.class).listSharedCids(req, newCallback);
    }

    /**
     * Like isLiveOpen, a null callback makes the method return before validation. The request
     * needs a liveUuid and an endSecondsFromNow above zero. For example, 0 or null is refused and
     * 60 is accepted.
     */
    public static void createLivePunch2(CreateLivePunchParam req, Callback<LivePunchVOObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "820003725")) {
            ipChange.ipc$dispatch("820003725", new Object[]{req, callback});
            return;
        }

        if (callback == null) {
            return;
        }

        if (req == null || TextUtils.isEmpty(req.liveUuid) || req.endSecondsFromNow == null || req
            .endSecondsFromNow <= 0) {
            OneLiveLogger.log("rpc createLivePunch, req invalid");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<LivePunchVO, LivePunchVOObject> newCallback =
            new ConvertingCallback<LivePunchVO, LivePunchVOObject>(callback) {

            // The LivePunchVO from LivePunchIService is turned into the caller's LivePunchVOObject
            // by LivePunchVOObject.fromIdl.
            @Override
            public LivePunchVOObject convertDo(LivePunchVO livePunchVO) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1221861606")) {
                    return (LivePunchVOObject) ipChange.ipc$dispatch("-1221861606", new Object[]{this,
                        livePunchVO});
                }
                return LivePunchVOObject.fromIdl(livePunchVO);
            }
        };

        ServiceLocator.getService(LivePunchIService.class).createLivePunch(req, newCallback);
    }

    /**
     * The OnePunchLiveService version of listStreamSharedCids. Its results are posted to the UI
     * thread, and failures are tracked through trackRpcError.
     */
    public static void listOnePunchSharedCids(ListSharedCidsReqModel req, Callback<ListSharedCidsRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "583414483")) {
            ipChange.ipc$dispatch("583414483", new Object[]{req, callback});
            return;
        }

        ConvertingCallback<ListSharedCidsRspModel, ListSharedCidsRspModel> newCallback =
            new ConvertingCallback<ListSharedCidsRspModel,
            ListSharedCidsRspModel>(
            wrapOnUiThread(callback)) {

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-95351053")) {
                    ipChange.ipc$dispatch("-95351053", new Object[]{this, code, reason});
                    return;
                }
                super.onException(code, reason);
                // 上报rpc异常
                CardStatsTracker.trackRpcError(getUrl(), code, "");
            }

            @Override
            public ListSharedCidsRspModel convertDo(ListSharedCidsRspModel rsp) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-2053905427")
                    ? (ListSharedCidsRspModel) ipChange.ipc$dispatch("-2053905427", new Object[]{this, rsp}) :
                    rsp;
            }
        };
        ServiceLocator.getService(OnePunchLiveService.class).listSharedCids(req, newCallback);
    }

    /**
     * 通用工具：直接回调错误。可以直接write-and-forget使用
     */
    public static <T> void notifyRpcError(final Callback<T> callback) {
        // Used by most request checks in this class. Rather than calling the callback at once, it
        // posts a single onException to the UI thread.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1937982586")) {
            ipChange.ipc$dispatch("-1937982586", new Object[]{callback});
            return;
        }

        // A null callback makes this a no-op, so callers may pass whatever callback they were
        // given without checking it.
        if (callback == null) {
            return;
        }
        CallbackUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2071695021")) {
                    ipChange.ipc$dispatch("2071695021", new Object[]{this});
                    return;
                }

                // The code is always "0". The reason is a localized string resource looked up
                // through AppContextHolder when the runnable runs, not when the error is
                // scheduled.
                callback.onException("0", AppContextHolder.getInstance().getContext().getString(StringResIds
                    .dt_live_rpc_error_and_try_again_later));
            }
        });
    }

    /**
     * 如果传入对象为null，则回调错误，并返回true。
     * 如果callback为null，直接返回true
     */
    public static <T, R> boolean failIfNull(T nonNullReq, Callback<R> callback) {
        // Returns true when the caller should stop. A null callback gives true without looking at
        // the request. A null request with a callback posts an error through notifyRpcError and
        // gives true. Only a non-null request with a non-null callback gives false.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "562976316")) {
            return (Boolean) ipChange.ipc$dispatch("562976316", new Object[]{nonNullReq, callback});
        }

        if (callback == null) {
            return true;
        }
        if (nonNullReq == null) {
            notifyRpcError(callback);
            return true;
        }

        return false;
    }

    /**
     * 包装为统一回调UI线程的Callback
     */
    public static <T> Callback<T> wrapOnUiThread(final Callback<T> in) {
        // Returns a Callback that forwards onException, onProgress and onSuccess to in, each
        // through CallbackUtils.runOnUiThread.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-174647785")) {
            return (Callback<T>) ipChange.ipc$dispatch("-174647785", new Object[]{in});
        }
        // A null input gives a null output, so callers that pass null still hand null to
        // ConvertingCallback.
        if (in == null) {
            return null;
        }
        // Arguments are copied into final parameters and captured by each runnable. The values the
        // runnable delivers are exactly those passed in when the event arrived.
        return new Callback<T>() {

            @Override
            public void onException(final String code, final String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1326431317")) {
                    ipChange.ipc$dispatch("-1326431317", new Object[]{this, code, reason});
                    return;
                }

                CallbackUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "498529066")) {
                            ipChange.ipc$dispatch("498529066", new Object[]{this});
                            return;
                        }

                        in.onException(code, reason);
                        // In MODE_DEBUG a toast with the code and reason follows the forwarded
                        // error. Release runs only forward it.
                        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                            ToastUtils2.showToast(StringUtils4.concat("code=", code, "; reason = ", reason));
                        }
                    }
                });
            }

            @Override
            public void onProgress(final T data, final int progress) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "230045328")) {
                    ipChange.ipc$dispatch("230045328", new Object[]{this, data, progress});
                    return;
                }
                // Progress is posted just like success and error, so all three events go through
                // the same UI-thread queue.
                CallbackUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1308925397")) {
                            ipChange.ipc$dispatch("-1308925397", new Object[]{this});
                            return;
                        }
                        in.onProgress(data, progress);
                    }
                });
            }

            @Override
            public void onSuccess(final T data) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1094123713")) {
                    ipChange.ipc$dispatch("-1094123713", new Object[]{this, data});
                    return;
                }
                // The success value is delivered later by the posted runnable, not during this
                // call.
                CallbackUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1988983767")) {
                            ipChange.ipc$dispatch("-1988983767", new Object[]{this});
                            return;
                        }
                        in.onSuccess(data);
                    }
                });
            }
        };
    }
}
