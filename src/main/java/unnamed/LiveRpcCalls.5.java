package unnamed;

import android.text.TextUtils;
import com.alibaba.android.avbase.idl.model.LivePunchVO;
import com.alibaba.android.avbase.idl.object.LivePunchVOObject;
import com.alibaba.android.dingtalk.live.idl.client.LiveAnchorService;
import com.alibaba.android.dingtalk.live.idl.client.LiveClipService;
import com.alibaba.android.dingtalk.live.idl.client.LiveCommentService;
import com.alibaba.android.dingtalk.live.idl.client.LiveEvenWheatService;
import com.alibaba.android.dingtalk.live.idl.client.LivePunchIService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRecordService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRoomService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStatisticsService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.client.OnePunchLiveService;
import com.alibaba.android.dingtalk.live.idl.models.CreateLivePunchParam;
import com.alibaba.android.dingtalk.live.idl.models.CreateLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CreateLiveRspModel;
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
import com.alibaba.android.dingtalk.live.idl.models.clip.CreateClipReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.CreateClipRspModel;
import com.alibaba.android.dingtalk.live.idl.models.room.CreateLiveFromRoomReqModel;
import com.alibaba.android.dingtalk.live.idl.models.room.CreateLiveFromRoomRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.AnchorObject;
import com.alibaba.android.dingtalk.live.rpc.model.ListAnchorRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateCommentReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateCommentRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateLikeReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateLikeRspModel;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveViewersRspObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * Wraps different live-related RPC call endpoints based on the model.
 */
public class LiveRpcCalls {
    /**
     * Each method below first checks for a replacement registered under its own string id. When
     * one is present, the call is handed to it with the same arguments and the body after the
     * check is skipped. The anonymous classes repeat this with their own ids and pass `this`
     * first.
     */
    private static transient IpChange $ipChange;

    public static void leaveLiveRoom(LeaveRoomReqModel req, Callback<LeaveRoomRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1624725157")) {
            ipChange.ipc$dispatch("1624725157", new Object[]{req, callback});
            return;
        }

        // The response is passed through unchanged. The callback is not wrapped with
        // `wrapOnUiThread`, and a null request is sent as is.
        ConvertingCallback<LeaveRoomRspModel, LeaveRoomRspModel> newCallback =
            new ConvertingCallback<LeaveRoomRspModel, LeaveRoomRspModel>(
            callback) {
            private static transient IpChange $ipChange;

            @Override
            public LeaveRoomRspModel convertDo(LeaveRoomRspModel rsp) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1195764231")
                    ? (LeaveRoomRspModel) ipChange.ipc$dispatch("-1195764231", new Object[]{this, rsp}) : rsp;
            }
        };

        // No validation happens here, so a null request goes straight to the room service.
        ServiceLocator.getService(LiveRoomService.class).leaveRoom(req, newCallback);
    }

    public static void listAnchors2(ListAnchorReqModel req, Callback<ListAnchorRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1428470582")) {
            ipChange.ipc$dispatch("-1428470582", new Object[]{req, callback});
            return;
        }

        ConvertingCallback<ListAnchorRspModel, ListAnchorRspObject> newCallback =
            new ConvertingCallback<ListAnchorRspModel, ListAnchorRspObject>(
            callback) {
            private static transient IpChange $ipChange;

            @Override
            public ListAnchorRspObject convertDo(ListAnchorRspModel rsp) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1817889249")) {
                    return (ListAnchorRspObject) ipChange.ipc$dispatch("1817889249", new Object[]{this, rsp});
                }
                // A null response maps to a null result and is not turned into an error, so the
                // caller's `onSuccess` may receive null.
                if (rsp != null) {
                    ListAnchorRspObject result = new ListAnchorRspObject();
                    result.anchors = AnchorObject.fromIdl(rsp.anchors);
                    // `isEnd` is true only when the flag converts to exactly 1. A flag of 0, 2 or
                    // any other value means more pages follow.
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
                // The caller's `onException` runs first, and only then is the error reported to
                // stats with the endpoint from `getUrl()`. A throw from the caller's handler would
                // skip the report.
                super.onException(code, reason);
                // 上报rpc异常
                CardStatsTracker.trackRpcError(getUrl(), code, "");
            }
        };
        ServiceLocator.getService(LiveAnchorService.class).listAnchors(req, newCallback);
    }

    public static void createClip2(CreateClipReqModel req, Callback<CreateClipRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-774927962")) {
            ipChange.ipc$dispatch("-774927962", new Object[]{req, callback});
            return;
        }

        // A null request fails on the calling thread with code "0" before any RPC is made. This
        // differs from `notifyRpcError`, which posts to the UI thread. With a null callback the
        // call returns silently.
        if (req == null) {
            if (callback != null) {
                Logger5.log("rpc createClip, req invalid");
                callback.onException("0", "invalid params");
            }
            return;
        }

        ConvertingCallback<CreateClipRspModel, CreateClipRspModel> newCallback =
            new ConvertingCallback<CreateClipRspModel, CreateClipRspModel>(
            wrapOnUiThread(callback)) {
            private static transient IpChange $ipChange;

            @Override
            public CreateClipRspModel convertDo(CreateClipRspModel rsp) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1796099419")
                    ? (CreateClipRspModel) ipChange.ipc$dispatch("-1796099419", new Object[]{this, rsp}) : rsp;
            }
        };
        ServiceLocator.getService(LiveClipService.class).createClip(req, newCallback);
    }

    public static void listApplyWheatUser2(ListApplyWheatUserReqModel req, Callback<ApplyWheatUserObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-699195383")) {
            ipChange.ipc$dispatch("-699195383", new Object[]{req, callback});
            return;
        }

        ConvertingCallback<ListApplyWheatUserRspModel, ApplyWheatUserObject> newCallback =
            new ConvertingCallback<ListApplyWheatUserRspModel,
            ApplyWheatUserObject>(callback) {
            private static transient IpChange $ipChange;

            @Override
            public ApplyWheatUserObject convertDo(ListApplyWheatUserRspModel listApplyWheatUserRspModel) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-690005130")) {
                    return (ApplyWheatUserObject) ipChange.ipc$dispatch("-690005130", new Object[]{this,
                        listApplyWheatUserRspModel});
                }
                // All mapping of the response, including a null response, is left to `fromRsp`.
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

        // The request needs both a `liveUuid` and a `content` that are non-null and non-empty.
        // Otherwise the error is posted to the UI thread and no RPC is made.
        if (req == null || TextUtils.isEmpty(req.liveUuid) || TextUtils.isEmpty(req.content)) {
            Logger5.log("createComment invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<CreateCommentRspModel, CreateCommentRspModel> newCallback =
            new ConvertingCallback<CreateCommentRspModel,
            CreateCommentRspModel>(callback) {
            private static transient IpChange $ipChange;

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
            private static transient IpChange $ipChange;

            @Override
            public ListLiveRecordsRspObject convertDo(ListLiveRecordsRspModel listLiveRecordsRspModel) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1250538885")) {
                    return (ListLiveRecordsRspObject) ipChange.ipc$dispatch("1250538885", new Object[]{this,
                        listLiveRecordsRspModel});
                }
                // The response is mapped by the shared converter, and no liveId is involved,
                // unlike the viewer lists.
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
        // `liveUuid` must be non-empty, but `fromOpenId` and `num` are only checked for null, so
        // an empty `fromOpenId` or a zero `num` still goes to the server. The error on failure is
        // delivered synchronously with code "0".
        if (req == null || TextUtils.isEmpty(req.liveUuid) || req.fromOpenId == null || req.num == null) {
            Logger5.log("createLike invalid params");
            if (callback != null) {
                callback.onException("0", "invalid params");
            }
            return;
        }

        ConvertingCallback<CreateLikeRspModel, CreateLikeRspModel> newCallback =
            new ConvertingCallback<CreateLikeRspModel, CreateLikeRspModel>(
            callback) {
            private static transient IpChange $ipChange;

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
     * `liveId` is not part of the request sent. It is only captured so the converter can attach it
     * to the result.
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
            private static transient IpChange $ipChange;

            @Override
            public ListLiveViewersRspObject convertDo(ListLiveViewersRspModel listLiveViewersRspModel) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1166676068")) {
                    return (ListLiveViewersRspObject) ipChange.ipc$dispatch("-1166676068", new Object[]{this,
                        listLiveViewersRspModel});
                }
                // `liveId` is read inside the anonymous class, so it must stay effectively final.
                return LiveModelConverter.toViewersObject(liveId, listLiveViewersRspModel);
            }
        };

        ServiceLocator.getService(LiveStatisticsService.class).listLiveViewers(req, newCallback);
    }

    public static void createLive3(CreateLiveReqModel req, final Callback<CreateLiveRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1410090697")) {
            ipChange.ipc$dispatch("1410090697", new Object[]{req, callback});
            return;
        }
        // A null request posts the localized error to the UI thread. A valid request's callback is
        // also wrapped for the UI thread, so the caller sees every outcome there.
        if (req == null) {
            Logger5.log("createLive invalid params");
            notifyRpcError(callback);
            return;
        }
        ConvertingCallback<CreateLiveRspModel, CreateLiveRspModel> newCallback =
            new ConvertingCallback<CreateLiveRspModel, CreateLiveRspModel>(
            wrapOnUiThread(callback)) {
            private static transient IpChange $ipChange;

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
     * This matches `listLiveViewers2` except for the endpoint, `listLiveViewersV2`. Both convert
     * the response the same way.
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
            private static transient IpChange $ipChange;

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

    public static void createLiveFromRoom2(CreateLiveFromRoomReqModel req, Callback<CreateLiveFromRoomRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1129834435")) {
            ipChange.ipc$dispatch("-1129834435", new Object[]{req, callback});
            return;
        }

        // Same pattern as `createLive3`: a null request is rejected without an RPC, and every
        // result is delivered on the UI thread.
        if (req == null) {
            Logger5.log("createLiveAndRoom invalid params");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<CreateLiveFromRoomRspModel, CreateLiveFromRoomRspModel> newCallback =
            new ConvertingCallback<CreateLiveFromRoomRspModel,
            CreateLiveFromRoomRspModel>(
            wrapOnUiThread(callback)) {
            private static transient IpChange $ipChange;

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
     * This uses the same request and response types as `listOnePunchSharedCids` but calls the
     * stream service. Here the callback is not wrapped for the UI thread.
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
            private static transient IpChange $ipChange;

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

    public static void createLivePunch2(CreateLivePunchParam req, Callback<LivePunchVOObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "820003725")) {
            ipChange.ipc$dispatch("820003725", new Object[]{req, callback});
            return;
        }

        // With no callback there is nobody to report to, so nothing is sent and the request is not
        // even validated. A punch cannot be created here without a callback.
        if (callback == null) {
            return;
        }

        // This check is reached only with a non-null callback. A missing `liveUuid` or a missing
        // `endSecondsFromNow` fails here, and so does a zero or negative one. The null test must
        // come before `<= 0`, because that comparison unboxes the value and would throw on null.
        if (req == null || TextUtils.isEmpty(req.liveUuid) || req.endSecondsFromNow == null || req
            .endSecondsFromNow <= 0) {
            Logger5.log("rpc createLivePunch, req invalid");
            notifyRpcError(callback);
            return;
        }

        ConvertingCallback<LivePunchVO, LivePunchVOObject> newCallback =
            new ConvertingCallback<LivePunchVO, LivePunchVOObject>(callback) {
            private static transient IpChange $ipChange;

            @Override
            public LivePunchVOObject convertDo(LivePunchVO livePunchVO) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1221861606")) {
                    return (LivePunchVOObject) ipChange.ipc$dispatch("-1221861606", new Object[]{this,
                        livePunchVO});
                }
                // The raw punch VO is turned into the object type the caller expects before
                // delivery.
                return LivePunchVOObject.fromIdl(livePunchVO);
            }
        };

        ServiceLocator.getService(LivePunchIService.class).createLivePunch(req, newCallback);
    }

    /**
     * The callback is wrapped for the UI thread. The error report in `onException` runs on the
     * reporting thread after the wrapped callback has posted its own work.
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
            private static transient IpChange $ipChange;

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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1937982586")) {
            ipChange.ipc$dispatch("-1937982586", new Object[]{callback});
            return;
        }

        // A null callback makes this a no-op, so callers can pass one without checking.
        if (callback == null) {
            return;
        }
        // The error is always posted to the UI thread, even when this is called on the UI thread.
        // The caller's code after this call therefore runs before the callback does.
        CallbackUtils.runOnUiThread(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2071695021")) {
                    ipChange.ipc$dispatch("2071695021", new Object[]{this});
                    return;
                }

                // The code "0" is the same one the synchronous invalid-param paths use. The reason
                // here is a localized string resource instead of the fixed text "invalid params".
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "562976316")) {
            return (Boolean) ipChange.ipc$dispatch("562976316", new Object[]{nonNullReq, callback});
        }

        // A null callback returns true even when the request is non-null. True means "do not make
        // the call", not "the request was null".
        if (callback == null) {
            return true;
        }
        if (nonNullReq == null) {
            notifyRpcError(callback);
            return true;
        }

        // False only when both the request and the callback are non-null, which is the one case
        // where the caller should go on.
        return false;
    }

    /**
     * 包装为统一回调UI线程的Callback
     */
    public static <T> Callback<T> wrapOnUiThread(final Callback<T> in) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-174647785")) {
            return (Callback<T>) ipChange.ipc$dispatch("-174647785", new Object[]{in});
        }
        // A null callback stays null. The result is not a no-op wrapper, so callers get back
        // exactly what they passed in this case.
        if (in == null) {
            return null;
        }
        return new Callback<T>() {
            private static transient IpChange $ipChange;

            @Override
            public void onException(final String code, final String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1326431317")) {
                    ipChange.ipc$dispatch("-1326431317", new Object[]{this, code, reason});
                    return;
                }

                // `code` and `reason` are final so the posted Runnable can read them after this
                // method has returned.
                CallbackUtils.runOnUiThread(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "498529066")) {
                            ipChange.ipc$dispatch("498529066", new Object[]{this});
                            return;
                        }

                        // The wrapped callback gets the error before the debug toast is shown, so
                        // a throw from it suppresses the toast.
                        in.onException(code, reason);
                        // The toast with the raw code and reason appears only in debug running
                        // mode. Release builds show nothing extra.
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
                // Progress updates are also re-posted one by one, so their order on the UI thread
                // follows the order of the `onProgress` calls.
                CallbackUtils.runOnUiThread(new Runnable() {
                    private static transient IpChange $ipChange;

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
                // Success is posted to the UI thread even when it already arrives there, so
                // delivery is never synchronous.
                CallbackUtils.runOnUiThread(new Runnable() {
                    private static transient IpChange $ipChange;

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
