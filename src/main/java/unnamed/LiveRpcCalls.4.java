package unnamed;

import android.text.TextUtils;
import com.alibaba.android.dingtalk.live.idl.client.LiveClipService;
import com.alibaba.android.dingtalk.live.idl.client.LiveEvenWheatService;
import com.alibaba.android.dingtalk.live.idl.client.LiveOpenService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRecordService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRoomService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStatisticsService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.client.OnePunchLiveService;
import com.alibaba.android.dingtalk.live.idl.models.CheckAndUpdateFloatingWindReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckAndUpdateFloatingWindRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionReq;
import com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionRsp;
import com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ContinueTimingReq;
import com.alibaba.android.dingtalk.live.idl.models.ContinueTimingRsp;
import com.alibaba.android.dingtalk.live.idl.models.JoinChannelReqModel;
import com.alibaba.android.dingtalk.live.idl.models.JoinChannelRspModel;
import com.alibaba.android.dingtalk.live.idl.models.KickReqModel;
import com.alibaba.android.dingtalk.live.idl.models.KickRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LeaveChannelReqModel;
import com.alibaba.android.dingtalk.live.idl.models.LeaveChannelRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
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
import com.alibaba.android.dingtalk.live.idl.models.open.ChangeAnchorRelationRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicKickMembersReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicKickMembersRspModel;
import com.alibaba.android.dingtalk.live.pm.LivePmSdkService;
import com.alibaba.android.dingtalk.live.rpc.model.JoinChannelRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.JoinGroupReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.JoinGroupRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.KickRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.LeaveChannelRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.wukong.Callback;

// Sends live-room requests to the services and wraps each callback so that
// responses are converted and errors are reported.
public class LiveRpcCalls {
    /**
     * Only a null request is rejected here; its fields are not checked. On rejection the error
     * goes through notifyRpcError and the service is never called.
     */
    public static void updateLiveRecordCover(UpdateLiveRecordCoverReqModel reqModel, Callback<UpdateLiveRecordCoverRspModel> callback) {
        if (reqModel == null) {
            Logger.log("updateLiveCover invalid params");
            notifyRpcError(callback);
            return;
        }
        // The wrapping happens after validation, so the rejection above is not routed through the
        // UI-thread wrapper.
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
     * No argument is checked here, and the callback is not wrapped with wrapOnUiThread. A null
     * conferenceId or callback reaches the service as given.
     */
    public static void changeAnchorRelation(String conferenceId, int relationStatus, Callback<ChangeAnchorRelationResult> callback) {
        ServiceLocator.get(LiveOpenService.class)
                .changeAnchorRelationStatus(conferenceId, relationStatus,
                        new ConvertingCallback<ChangeAnchorRelationRspModel, ChangeAnchorRelationResult>(callback) {
                            @Override
                            public void onException(String s, String s1) {
                                super.onException(s, s1);
                                CardStatsTracker.report(getUrl(), s, s1);
                            }
                            @Override
                            public ChangeAnchorRelationResult convertDo(ChangeAnchorRelationRspModel rsp) {
                                return ChangeAnchorRelationResult.fromModel(rsp);
                            }
                        });
    }
    /**
     * No validation, and the callback goes to ConvertingCallback directly, without wrapOnUiThread.
     */
    public static void updatePublicType2(String conferenceId, String token, int publicType, Callback<LiveInfoObject> callback) {
        ServiceLocator.get(LiveRecordService.class).updatePublicType(conferenceId, token, publicType,
                new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {
                    @Override
                    public void onException(String s, String s1) {
                        super.onException(s, s1);
                        // Only the error code is reported; the reason is replaced by an empty
                        // string.
                        CardStatsTracker.report(getUrl(), s, "");
                    }
                    @Override
                    public LiveInfoObject convertDo(LiveInfoModel m) {
                        return LiveModelConverter.toLiveInfoObject(m);
                    }
                });
    }
    /**
     * A null or empty items list is rejected, as well as a null request. For example, a request
     * whose items has size 0 never reaches the service.
     */
    public static void checkAndUpdateFloatingWind2(CheckAndUpdateFloatingWindReqModel reqModel, Callback<CheckAndUpdateFloatingWindRspModel> callback) {
        if (reqModel == null || reqModel.items == null || reqModel.items.size() == 0) {
            // With a null callback the invalid request is dropped silently: nothing is logged and
            // no error is sent.
            if (callback != null) {
                Logger.log("rpc checkAndUpdateFloatingWind, req invalid");
                // Delivered directly on the caller's thread, with the string code "0", because the
                // UI-thread wrapping below has not happened yet.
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
     * The request is not validated and the callback is not wrapped; kickUser, leaveChannel2 and
     * continueTiming2 follow the same pattern.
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
     * The request is not validated, so even a null req is sent to checkLivePermissionV2. Only the
     * callback is moved through wrapOnUiThread.
     */
    public static void checkLivePermission(CheckLivePermissionReq req, Callback<CheckLivePermissionResult> callback) {
        Callback<CheckLivePermissionResult> uiCallback = wrapOnUiThread(callback);
        ServiceLocator.get(OnePunchLiveService.class).checkLivePermissionV2(req,
                new ConvertingCallback<CheckLivePermissionRsp, CheckLivePermissionResult>(uiCallback) {
                    @Override
                    public void onException(String code, String reason) {
                        // The base handling runs first. The log keeps the reason, but the report
                        // sends only the code.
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
        // When failIfNull returns true the method stops without calling the service. Any
        // notification of the callback is left to failIfNull.
        if (failIfNull(reqModel, callback)) {
            Logger.log("rpc joinGroup, req invalid");
            return;
        }
        // The callback is passed unwrapped, unlike the other validated requests in this class.
        ServiceLocator.get(LiveStreamService.class).joinGroup(reqModel,
                new ConvertingCallback<JoinGroupRspModel, JoinGroupRspModel>(callback) {
                    @Override
                    public JoinGroupRspModel convertDo(JoinGroupRspModel model) {
                        return model;
                    }
                });
    }
    public static void updateViewPermission2(UpdateViewPermissionReqModel reqModel, Callback<UpdateViewPermissionRspModel> callback) {
        // A request whose uuid is null or empty counts as invalid, the same as a missing request.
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
    public static void checkScreenSharePermission2(CheckScreenSharePermissionReqModel reqModel, Callback<CheckScreenSharePermissionRspModel> callback) {
        // Both conferenceId and uuid must be non-empty. A null callback makes the rejection
        // silent.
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
     * Only a null request is rejected; the rest of its content goes to the service unchecked.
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
     * A null request is rejected without reaching the service, and without logging when the
     * callback is also null.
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
                // This is the only validated method whose response is converted to a different
                // type. The result reaches the caller through the UI-thread wrapper.
                return ClipShareInfo.fromModel(rsp);
            }
        });
    }
    public static void kickLinkMicMembers(LinkMicKickMembersReqModel reqModel, Callback<LinkMicKickMembersRspModel> callback) {
        // memberUid must be strictly positive, so 0 and negative ids are rejected. An empty
        // conferenceId or uuid is also rejected.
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
     * No argument checks. conferenceId, token and content go to commentRecord as given, and the
     * callback is not wrapped.
     */
    public static void commentRecord2(String conferenceId, String token, String content, Callback<Void> callback) {
        ServiceLocator.get(LiveRecordService.class).commentRecord(conferenceId, token, content,
                new ConvertingCallback<Void, Void>(callback) {
                    @Override
                    public void onException(String s, String s1) {
                        super.onException(s, s1);
                        // Only the error code is reported, with an empty reason.
                        CardStatsTracker.report(getUrl(), s, "");
                    }
                    @Override
                    public Void convertDo(Void aVoid) {
                        return null;
                    }
                });
    }
    public static void leaveChannel2(LeaveChannelReqModel reqModel, Callback<LeaveChannelRspObject> callback) {
        ServiceLocator.get(LiveEvenWheatService.class).leaveChannel(reqModel,
                new ConvertingCallback<LeaveChannelRspModel, LeaveChannelRspObject>(callback) {
                    @Override
                    public LeaveChannelRspObject convertDo(LeaveChannelRspModel m) {
                        return LeaveChannelRspObject.fromIdl(m);
                    }
                });
    }
    public static void continueTiming2(ContinueTimingReq req, Callback<ContinueTimingResult> callback) {
        ServiceLocator.get(LiveStatisticsService.class).continueTiming(req,
                new ConvertingCallback<ContinueTimingRsp, ContinueTimingResult>(callback) {
                    @Override
                    public ContinueTimingResult convertDo(ContinueTimingRsp rsp) {
                        return ContinueTimingResult.fromRsp(rsp);
                    }
                });
    }
}
