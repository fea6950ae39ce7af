package unnamed;

import android.text.TextUtils;
import com.alibaba.android.dingtalk.live.idl.client.InteractionMsgControlService;
import com.alibaba.android.dingtalk.live.idl.client.LiveEvenWheatService;
import com.alibaba.android.dingtalk.live.idl.client.LiveOpenService;
import com.alibaba.android.dingtalk.live.idl.client.LivePunchIService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRecordService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRoomService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStatisticsService;
import com.alibaba.android.dingtalk.live.idl.client.OnePunchLiveService;
import com.alibaba.android.dingtalk.live.idl.models.CancelApplyWheatReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelApplyWheatRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelCallReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelCallRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelMuteUserReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelMuteUserRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelRoomReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CancelRoomRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetIsOpenParam;
import com.alibaba.android.dingtalk.live.idl.models.GetRoomManagementDetailReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetRoomManagementDetailRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveStatistics;
import com.alibaba.android.dingtalk.live.idl.models.PMSubscribeReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PMSubscribeRspModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUnSubscribeReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUnSubscribeRspModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUpdateLikesReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUpdateLikesRspModel;
import com.alibaba.android.dingtalk.live.idl.models.RecommendRecordReq;
import com.alibaba.android.dingtalk.live.idl.models.RecommendRecordRsp;
import com.alibaba.android.dingtalk.live.idl.models.StopShareGroupLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.StopShareGroupLiveRspModel;
import com.alibaba.android.dingtalk.live.idl.models.SubscribeRoomCalendarReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SubscribeRoomCalendarRspModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.pm.LivePmSdkService;
import com.alibaba.android.dingtalk.live.rpc.model.CancelApplyWheatRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.CancelCallRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoRspModel;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.wukong.Callback;

/**
 * Static entry points for live RPCs. Each wraps the caller's callback in a ConvertingCallback
 * whose convertDo maps the service response to the type the caller expects, then passes it to the
 * service found through ServiceLocator. Only some methods route the callback through
 * wrapOnUiThread; the rest give the caller's callback straight to ConvertingCallback.
 */
public class LiveRpcCalls {
    /**
     * stop a live
     * @param uuid   :the live uuid
     * @param userId :the creator userId
     * @param callback : rpc callback
     */
    public static void stopLive3(String uuid, String userId, final Callback<Void> callback) {
        // Both type parameters are Void, so convertDo only passes the value through; the anonymous
        // class exists to add error reporting.
        ConvertingCallback<Void, Void> tmpCallback = new ConvertingCallback<Void, Void>(callback) {
            @Override
            public Void convertDo(Void aVoid) {
                return aVoid;
            }

            @Override
            public void onException(String errorCode, String s) {
                // super runs first, so ConvertingCallback's own error handling happens before the
                // error is reported.
                super.onException(errorCode, s);
                // Unlike the other reporting methods here, the server message s is reported as
                // well as the code.
                CardStatsTracker.reportError(getUrl(), errorCode, s);
            }
        };
        // uuid and userId are not checked here; null or empty values reach the service as given.
        ServiceLocator.getService(LiveOpenService.class).stopLive(uuid, userId, tmpCallback);
    }

    public static void getRealTimeLiveStatistics2(String uuid, String sessionId, final Callback<LiveStatisticsObject> callback) {
        ConvertingCallback<LiveStatistics, LiveStatisticsObject> tmpCallback = new ConvertingCallback<LiveStatistics, LiveStatisticsObject>(callback) {
            @Override
            public LiveStatisticsObject convertDo(LiveStatistics liveStatistics) {
                // The service's LiveStatistics is turned into the LiveStatisticsObject the caller
                // expects.
                return LiveModelConverter.toStatisticsObject(liveStatistics);
            }

            @Override
            public void onException(String errorCode, String s) {
                super.onException(errorCode, s);
                // Only the error code is reported; the message is replaced by an empty string.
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
        // A null model or a null or empty uuid is rejected before any service lookup, and the
        // caller is told through notifyRpcError instead of a response.
        if (null == model || TextUtils.isEmpty(model.uuid)) {
            Logger5.warn("stopShareGroupLive invalid params");
            notifyRpcError(callback);
            return;
        }

        // The caller's callback goes through wrapOnUiThread before conversion; the response object
        // itself is returned unchanged.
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

        // A null model or a null or empty uuid is rejected before any service lookup.
        if (null == model || TextUtils.isEmpty(model.uuid)) {
            // The rejection calls onException("0", "invalid params") directly on the calling
            // thread, not through wrapOnUiThread; with a null callback the bad request is dropped
            // silently.
            if (null != callback) {
                Logger5.warn("rpc cancelApplyForLinkMicUniform, req invalid");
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
     * req is not checked; it reaches the service as given.
     */
    public static void getRecommendRecords2(final RecommendRecordReq req, final Callback<RecommendRecordResult> callback) {
        ConvertingCallback<RecommendRecordRsp, RecommendRecordResult> tmpCallback = new ConvertingCallback<RecommendRecordRsp, RecommendRecordResult>(callback) {
            @Override
            public RecommendRecordResult convertDo(RecommendRecordRsp rsp) {
                // RecommendRecordResult.fromRsp builds the caller's result type from the service
                // response.
                return RecommendRecordResult.fromRsp(rsp);
            }

            @Override
            public void onException(String errorCode, String s) {
                super.onException(errorCode, s);
                // Only the error code is reported; the message is replaced by an empty string.
                CardStatsTracker.reportError(getUrl(), errorCode, "");
            }
        };
        ServiceLocator.getService(LiveRecordService.class).getRecommendRecords(req, tmpCallback);
    }

    public static void subscribe2(final PMSubscribeReqModel req, final Callback<PmSubscribeResult> callback) {
        // Only a null request is rejected; its fields are not checked here.
        if (req == null) {
            Logger5.warn("rpc subscribe, req invalid");
            notifyRpcError(callback);
            return;
        }
        // The caller's callback is not passed through wrapOnUiThread here.
        ConvertingCallback<PMSubscribeRspModel, PmSubscribeResult> tmpCallback = new ConvertingCallback<PMSubscribeRspModel, PmSubscribeResult>(callback) {
            @Override
            public PmSubscribeResult convertDo(PMSubscribeRspModel rspModel) {
                return PmSubscribeResult.fromModel(rspModel);
            }
        };
        ServiceLocator.getService(LivePmSdkService.class).subscribe(req, tmpCallback);
    }

    public static void cancelApplyForWheat2(CancelApplyWheatReqModel model, Callback<CancelApplyWheatRspObject> callback) {
        // model is not checked; a null request reaches the service as given.
        ConvertingCallback<CancelApplyWheatRspModel, CancelApplyWheatRspObject> tmpCallback = new ConvertingCallback<CancelApplyWheatRspModel, CancelApplyWheatRspObject>(callback) {
            @Override
            public CancelApplyWheatRspObject convertDo(CancelApplyWheatRspModel s) {
                // CancelApplyWheatRspObject.fromIdl maps the service model to the caller's object.
                return CancelApplyWheatRspObject.fromIdl(s);
            }
        };
        ServiceLocator.getService(LiveEvenWheatService.class).cancelApplyForWheat(model, tmpCallback);
    }

    public static void getRoomLiveRecordList2(final GetRoomLiveRecordListReqModel model, final Callback<GetRoomLiveRecordListRspModel> callback) {
        // Only a null model is rejected; its fields are not checked here.
        if (model == null) {
            Logger5.warn("getRoomLiveRecordList invalid params");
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

    public static void subscribeRoomCalendar2(final SubscribeRoomCalendarReqModel model, final Callback<SubscribeRoomCalendarRspModel> callback) {
        // Only a null model is rejected; its fields are not checked here.
        if (model == null) {
            Logger5.warn("subscribeRoomCalendar invalid params");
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

    public static void cancelCall2(CancelCallReqModel model, Callback<CancelCallRspObject> callback) {
        // Same shape as cancelApplyForWheat2: no request check, a fromIdl mapping, and no
        // wrapOnUiThread.
        ConvertingCallback<CancelCallRspModel, CancelCallRspObject> tmpCallback = new ConvertingCallback<CancelCallRspModel, CancelCallRspObject>(callback) {
            @Override
            public CancelCallRspObject convertDo(CancelCallRspModel s) {
                return CancelCallRspObject.fromIdl(s);
            }
        };
        ServiceLocator.getService(LiveEvenWheatService.class).cancelCall(model, tmpCallback);
    }

    public static void getRoomManagementDetail2(final GetRoomManagementDetailReqModel model, final Callback<GetRoomManagementDetailRspModel> callback) {
        // Only a null model is rejected; its fields are not checked here.
        if (model == null) {
            Logger5.warn("getRoomManagementDetail invalid params");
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

    public static void unSubscribe2(final PMUnSubscribeReqModel req, final Callback<PMUnSubscribeRspModel> callback) {
        // Only a null request is rejected; its fields are not checked here.
        if (req == null) {
            Logger5.warn("rpc unSubscribe, req invalid");
            notifyRpcError(callback);
            return;
        }

        // The response passes through unchanged, and the callback is not passed through
        // wrapOnUiThread.
        ConvertingCallback<PMUnSubscribeRspModel, PMUnSubscribeRspModel> tmpCallback = new ConvertingCallback<PMUnSubscribeRspModel, PMUnSubscribeRspModel>(callback) {
            @Override
            public PMUnSubscribeRspModel convertDo(PMUnSubscribeRspModel rspModel) {
                return rspModel;
            }
        };

        ServiceLocator.getService(LivePmSdkService.class).unSubscribe(req, tmpCallback);
    }

    public static void cancelMuteUser2(final CancelMuteUserReqModel req, final Callback<CancelMuteUserRspModel> callback) {
        // roomId must be non-empty and operatedUid must be positive, so a uid of 0 or below is
        // rejected.
        if(null == req || TextUtils.isEmpty(req.roomId) || req.operatedUid <= 0) {
            // The rejection calls onException("0", "invalid params") synchronously, bypassing
            // wrapOnUiThread; with a null callback the bad request is dropped silently.
            if(null != callback) {
                Logger5.warn("rpc cancelMuteUser, req invalid");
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

    public static void getStartLiveInfo2(final GetStartLiveInfoReqModel req, final Callback<GetStartLiveInfoRspModel> callback){
        // Only a null request is rejected; its fields are not checked here.
        if(null == req){
            Logger5.warn("rpc getStartLiveInfo, req = null");
            notifyRpcError(callback);
            return;
        }

        // The response passes through unchanged, and the callback is not passed through
        // wrapOnUiThread.
        ConvertingCallback<GetStartLiveInfoRspModel, GetStartLiveInfoRspModel> tmpCallback = new ConvertingCallback<GetStartLiveInfoRspModel, GetStartLiveInfoRspModel>(callback) {
            @Override
            public GetStartLiveInfoRspModel convertDo(GetStartLiveInfoRspModel rspModel) {
                return rspModel;
            }
        };

        ServiceLocator.getService(OnePunchLiveService.class).getStartLiveInfo(req, tmpCallback);
    }

    public static void updateLikes2(final PMUpdateLikesReqModel req, final Callback<PMUpdateLikesRspModel> callback) {
        // Only a null request is rejected; its fields are not checked here.
        if(req == null) {
            Logger5.warn("rpc updateLikes, req invalid");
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

    public static void cancelRoom2(final CancelRoomReqModel model, final Callback<CancelRoomRspModel> callback) {
        // Only a null model is rejected; its fields are not checked here.
        if(null == model) {
            Logger5.warn("cancelRoom invalid params");
            notifyRpcError(callback);
            return;
        }

        // The caller's callback goes through wrapOnUiThread; the response is returned unchanged.
        ConvertingCallback<CancelRoomRspModel, CancelRoomRspModel> tmpCallback = new ConvertingCallback<CancelRoomRspModel, CancelRoomRspModel>(wrapOnUiThread(callback)) {
            @Override
            public CancelRoomRspModel convertDo(CancelRoomRspModel cancelRoomRspModel) {

                return cancelRoomRspModel;
            }
        };

        ServiceLocator.getService(LiveRoomService.class).cancelRoom(model, tmpCallback);
    }

    public static void isLiveOpen(GetIsOpenParam getIsOpenParam, Callback<Boolean> callback) {
        // Without a callback the method returns before any check or service call, so nothing is
        // sent.
        if (null == callback) {
            return;
        }

        // A null param or a null or empty liveUuid is reported through notifyRpcError and never
        // reaches the service.
        if (null == getIsOpenParam || TextUtils.isEmpty(getIsOpenParam.liveUuid)) {
            Logger5.warn("rpc isOpen, req invalid");
            notifyRpcError(callback);
            return;
        }

        // Identity conversion: the service's Boolean goes straight to the caller.
        ConvertingCallback<Boolean, Boolean> tmpCallback = new ConvertingCallback<Boolean, Boolean>(callback) {
            @Override
            public Boolean convertDo(Boolean aBoolean) {
                return aBoolean;
            }
        };
        ServiceLocator.getService(LivePunchIService.class).isOpen(getIsOpenParam, tmpCallback);
    }
}
