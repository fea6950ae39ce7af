package unnamed;

import android.text.TextUtils;
import com.alibaba.android.avbase.idl.model.CreatePunchTaskReqModel;
import com.alibaba.android.avbase.idl.model.CreatePunchTaskRspModel;
import com.alibaba.android.avbase.idl.service.InteractionPunchService;
import com.alibaba.android.dingtalk.live.idl.client.InteractionMsgControlService;
import com.alibaba.android.dingtalk.live.idl.client.LiveAnchorService;
import com.alibaba.android.dingtalk.live.idl.client.LiveClipService;
import com.alibaba.android.dingtalk.live.idl.client.LiveCommentService;
import com.alibaba.android.dingtalk.live.idl.client.LiveEvenWheatService;
import com.alibaba.android.dingtalk.live.idl.client.LiveOpenService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRecordService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRoomService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStatisticsService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.client.OnePunchLiveService;
import com.alibaba.android.dingtalk.live.idl.client.TunnelIService;
import com.alibaba.android.dingtalk.live.idl.models.EndTimingV2Req;
import com.alibaba.android.dingtalk.live.idl.models.EndTimingV2Rsp;
import com.alibaba.android.dingtalk.live.idl.models.EnterRoomReqModel;
import com.alibaba.android.dingtalk.live.idl.models.EnterRoomRspModel;
import com.alibaba.android.dingtalk.live.idl.models.MuteUserReqModel;
import com.alibaba.android.dingtalk.live.idl.models.MuteUserRspModel;
import com.alibaba.android.dingtalk.live.idl.models.PublishLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PublishLiveRspModel;
import com.alibaba.android.dingtalk.live.idl.models.QueryOnlineUserReqModel;
import com.alibaba.android.dingtalk.live.idl.models.QueryOnlineUserRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ReportAnchorStatusReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ReportAnchorStatusRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ReportReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ReportRspModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.GetClipDetailReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.GetClipDetailRspModel;
import com.alibaba.android.dingtalk.live.idl.models.open.GetAnchorRelationStatusRspModel;
import com.alibaba.android.dingtalk.live.idl.models.playback.StoreLiveRecordReqModel;
import com.alibaba.android.dingtalk.live.idl.models.playback.StoreLiveRecordRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.GetAnchorRelationStatusRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.GetCloudConfigReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.GetCloudConfigRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.MTopReqObject;
import com.alibaba.android.dingtalk.live.rpc.model.ReportRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.GetCommentListReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.GetCommentListRspModel;
import com.alibaba.wukong.Callback;

import java.util.List;

/**
 * live rpc call method
 */
public class LiveRpcCalls
{
    public static void createPunchTask(CreatePunchTaskReqModel reqModel, Callback<CreatePunchTaskRspModel> callback) {
        // The request must be non-null and have a non-empty roomId. On failure the callback gets
        // error code "0". The warning is logged only when a callback exists, so a null callback
        // leaves no trace.
        if (reqModel == null || TextUtils.isEmpty(reqModel.roomId)) {
            if (callback != null) {
                Logger5.warn("rpc createPunchTask, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }

        ConvertingCallback<CreatePunchTaskRspModel, CreatePunchTaskRspModel> convertingCallback =
            new ConvertingCallback<CreatePunchTaskRspModel, CreatePunchTaskRspModel>(wrapOnUiThread(callback)) {
                // This is an identity conversion: the response model is passed to the caller
                // unchanged.
                @Override
                public CreatePunchTaskRspModel convertDo(CreatePunchTaskRspModel model) {
                    return model;
                }
            };
        ServiceLocator.get(InteractionPunchService.class).createPunchTask(reqModel, convertingCallback);
    }

    /**
     * Sends a generic MTop request and returns the raw response string unchanged.
     */
    public static void sendMtop(MTopReqObject reqObject, Callback<String> callback) {
        ConvertingCallback<String, String> convertingCallback =
            new ConvertingCallback<String, String>(callback) {
                @Override
                public String convertDo(String s) {
                    return s;
                }

                @Override
                public void onException(String errCode, String reason) {
                    super.onException(errCode, reason);
                    // super.onException runs first, so the caller is told of the error before
                    // tracking. Only the error code is tracked, and the reason is replaced by an
                    // empty string.
                    CardStatsTracker.trackError(getUrl(), errCode, "");
                }
            };
        // The request object is serialized with MTopReqObject.toJson because the tunnel service
        // takes a JSON string. This method does no null check first.
        ServiceLocator.get(TunnelIService.class).mtop(MTopReqObject.toJson(reqObject), convertingCallback);
    }

    /**
     * Deletes anchors for a room. The room id and list are passed through unchecked, and failures
     * are tracked with their error code.
     */
    public static void deleteAnchors(String roomId, List<Long> roomGroupIds, Callback<Void> callback) {
        ConvertingCallback<Void, Void> convertingCallback = new ConvertingCallback<Void, Void>(callback) {

            @Override
            public Void convertDo(Void aVoid) {
                return null;
            }

            @Override public void onException(String errCode, String reason) {
                super.onException(errCode, reason);
                // As in sendMtop, the caller is notified first and the reason is not sent to the
                // tracker.
                CardStatsTracker.trackError(getUrl(), errCode, "");
            }
        };
        ServiceLocator.get(LiveAnchorService.class).delAnchors(roomId, roomGroupIds, convertingCallback);
    }

    public static void muteUser(MuteUserReqModel reqModel, Callback<MuteUserRspModel> callback) {
        // Besides a roomId, muteUser requires operatedUid to be positive, so zero and negative ids
        // are rejected before the service is reached.
        if (reqModel == null || TextUtils.isEmpty(reqModel.roomId) || reqModel.operatedUid <= 0) {
            if (callback != null) {
                Logger5.warn("rpc muteUser, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }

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
     * Deletes live records by id. There is no validation and no error tracking, unlike
     * renameLiveRecord.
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

    public static void storeLiveRecordToPan(StoreLiveRecordReqModel reqModel, Callback<StoreLiveRecordRspModel> callback) {
        // Only a null request is rejected, and its fields are passed to the service unchecked.
        if (reqModel == null) {
            Logger5.warn("playbackStoreToPan invalid params");
            notifyRpcError(callback);
            return;
        }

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
     * Ends timing through the V2 statistics endpoint, and the callback is not wrapped for the UI
     * thread.
     */
    public static void endTiming(EndTimingV2Req reqModel, Callback<EndTimingResult> callback) {
        ConvertingCallback<EndTimingV2Rsp, EndTimingResult> convertingCallback =
            new ConvertingCallback<EndTimingV2Rsp, EndTimingResult>(callback) {
                @Override
                public EndTimingResult convertDo(EndTimingV2Rsp v2Rsp) {
                    // Maps the IDL response to EndTimingResult so callers depend on the local
                    // model, not the IDL type.
                    return EndTimingResult.fromIdl(v2Rsp);
                }
            };
        ServiceLocator.get(LiveStatisticsService.class).endTimingV2(reqModel, convertingCallback);
    }

    public static void publishLive(PublishLiveReqModel reqModel, Callback<PublishLiveRspModel> callback) {
        // Publishing requires a non-empty liveUuid.
        if (reqModel == null || TextUtils.isEmpty(reqModel.liveUuid)) {
            Logger5.warn("publishLive invalid params");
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
     * No validation is done. The request and the unwrapped callback go straight to
     * LiveRoomService.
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
     * There is no validation and no thread wrapping. The OnePunchLiveService variant below does
     * both.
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
     * Looks up the anchor relation status by uuid without checking it first.
     */
    public static void getAnchorRelationStatus(String uuid, Callback<GetAnchorRelationStatusRspObject> callback) {
        ConvertingCallback<GetAnchorRelationStatusRspModel, GetAnchorRelationStatusRspObject> convertingCallback =
            new ConvertingCallback<GetAnchorRelationStatusRspModel, GetAnchorRelationStatusRspObject>(callback) {
                @Override
                public GetAnchorRelationStatusRspObject convertDo(GetAnchorRelationStatusRspModel rspModel) {
                    // Converts the IDL model into the local rpc model object before it reaches the
                    // caller.
                    return GetAnchorRelationStatusRspObject.fromIdl(rspModel);
                }

                @Override
                public void onException(String code, String reason) {
                    super.onException(code, reason);
                    // Unlike the other tracked calls, this one forwards the server's reason to the
                    // tracker along with the code.
                    CardStatsTracker.trackError(getUrl(), code, reason);
                }
            };
        ServiceLocator.get(LiveOpenService.class).getAnchorRelationStatus(uuid, convertingCallback);
    }

    /**
     * Queries online users through OnePunchLiveService, which differs from the LiveRoomService
     * call in queryOnlineUser.
     */
    public static void queryOnlineUserUniform(QueryOnlineUserReqModel reqModel, Callback<QueryOnlineUserRspModel> callback) {
        // A null request or an empty uuid returns silently, and the callback is never invoked.
        if (reqModel == null || TextUtils.isEmpty(reqModel.uuid)) {
            Logger5.warn("queryOnlineUserUniform invalid params");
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

    public static void getClipDetail(GetClipDetailReqModel reqModel, Callback<ClipDetailResult> callback) {
        // A clip id is required. A null or empty clipId is rejected through notifyRpcError.
        if (reqModel == null || TextUtils.isEmpty(reqModel.clipId)) {
            Logger5.warn("rpc getClipDetail, req invalid");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback convertingCallback =
            new ConvertingCallback<GetClipDetailRspModel, ClipDetailResult>(wrapOnUiThread(callback)) {
                @Override
                public ClipDetailResult convertDo(GetClipDetailRspModel rspModel) {
                    // The clip response is turned into ClipDetailResult, and only that type
                    // reaches the callback.
                    return ClipDetailResult.fromIdl(rspModel);
                }
            };
        ServiceLocator.get(LiveClipService.class).getClipDetail(reqModel, convertingCallback);
    }

    /**
     * Renames a live record. The type and content are forwarded as given.
     */
    public static void renameLiveRecord(String uuid, String type, String content, Callback<Void> callback) {
        ConvertingCallback<Void, Void> convertingCallback = new ConvertingCallback<Void, Void>(callback) {

            @Override
            public Void convertDo(Void aVoid) {
                return null;
            }

            @Override public void onException(String errCode, String reason) {
                super.onException(errCode, reason);
                // The tracker gets the code with an empty reason, after the caller has been
                // notified.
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
        // Fetches the cloud config. Only a null request is rejected, and the result is delivered
        // through wrapOnUiThread.
        if (reqModel == null) {
            Logger5.warn("getCloudConfig invalid params");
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
     * Sends a report through LiveEvenWheatService with no request validation.
     */
    public static void report(ReportReqModel reqModel, Callback<ReportRspObject> callback) {
        ConvertingCallback<ReportRspModel, ReportRspObject> convertingCallback =
            new ConvertingCallback<ReportRspModel, ReportRspObject>(callback) {

                @Override public ReportRspObject convertDo(ReportRspModel reportRspModel) {
                    // The report response is converted to ReportRspObject through fromIdl.
                    return ReportRspObject.fromIdl(reportRspModel);
                }
            };
        ServiceLocator.get(LiveEvenWheatService.class).report(reqModel, convertingCallback);
    }

    /**
     * query live comments list
     */
    public static void getCommentList(GetCommentListReqModel request, Callback<GetCommentListRspModel> callback) {
        // Requires a non-empty liveUuid and a count of at least 1. Rejected requests go through
        // notifyRpcError instead of code "0".
        if (request == null || TextUtils.isEmpty(request.liveUuid) || request.count.intValue() <= 0) {
            Logger5.warn("createComment invalid params");
            notifyRpcError(callback);
            return;
        }

        // The caller's callback is passed as is, not through wrapOnUiThread, so it runs on
        // whatever thread the service delivers on.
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
     * Reports anchor status through OnePunchLiveService. The result is delivered through the
     * wrapOnUiThread wrapper.
     */
    public static void reportAnchorStatusUniform(ReportAnchorStatusReqModel reqModel,
        Callback<ReportAnchorStatusRspModel> callback) {
        // A null request or an empty uuid returns here without calling the callback, so a caller
        // waiting for a result or an error gets neither.
        if (reqModel == null || TextUtils.isEmpty(reqModel.uuid)) {
            Logger5.warn("reportAnchorStatusUniform invalid params");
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

}
