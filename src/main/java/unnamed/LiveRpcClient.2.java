package unnamed;

import android.text.TextUtils;
import com.alibaba.android.avbase.idl.model.LivePunchVO;
import com.alibaba.android.avbase.idl.object.LivePunchVOObject;
import com.alibaba.android.dingtalk.live.idl.client.LiveAnchorService;
import com.alibaba.android.dingtalk.live.idl.client.LiveEntryService;
import com.alibaba.android.dingtalk.live.idl.client.LivePunchIService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRecordService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRoomService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStatisticsService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.client.OnePunchLiveService;
import com.alibaba.android.dingtalk.live.idl.models.AnchorModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveInfoReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveInfoRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLivePunchParam;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveToGroupTopListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveToGroupTopListRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GroupLivePraiseStatusReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GroupLivePraiseStatusRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveDynamicMsgModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveStatistics;
import com.alibaba.android.dingtalk.live.idl.models.SetItemPushStatusReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SetItemPushStatusRspModel;
import com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareGroupLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareGroupLiveRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareLiveRecordReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareLiveRecordRspModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetLiveRoomInfoReqModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetLiveRoomInfoRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.AnchorObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveDynamicMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

/**
 * Static entry points for the live RPC services. Each method looks up its service through
 * ServiceLocator and wraps the caller's callback in a ConvertingCallback, so the caller receives
 * client objects instead of the wire models.
 */
public class LiveRpcClient {
    /**
     * When AndroidInstantRuntime.support reports a replacement for a method's key, that call is
     * handed to ipc$dispatch with the same arguments and the body below is skipped. Every
     * anonymous callback carries its own field of this name.
     */
    private static transient IpChange $ipChange;

    public static void setDynamicMsgReadCount2(int i, Callback<LiveDynamicMsgObject> callback) {
        IpChange ipChange = $ipChange;
        // Each method passes its own key string. With no replacement registered for it, execution
        // falls through to the normal body.
        if (AndroidInstantRuntime.support(ipChange, "1773912479")) {
            ipChange.ipc$dispatch("1773912479", new Object[]{Integer.valueOf(i), callback});
            return;
        }
        // The callback is passed unwrapped, so results arrive on whatever thread the service
        // delivers them on.
        ServiceLocator.get(LiveEntryService.class).setDynamicMsgReadCount(i, new ConvertingCallback<LiveDynamicMsgModel, LiveDynamicMsgObject>(callback) {
            private static transient IpChange $ipChange;

            @Override
            public void onException(String str, String str2) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1841497894")) {
                    ipChange.ipc$dispatch("-1841497894", new Object[]{this, str, str2});
                    return;
                }
                // The caller is notified before the failure is tracked. If trackError throws, the
                // caller has already received the error.
                super.onException(str, str2);
                CardStatsTracker.trackError(getUrl(), str, "");
            }

            @Override
            public LiveDynamicMsgObject convertDo(LiveDynamicMsgModel liveDynamicMsgModel) {
                IpChange ipChange = $ipChange;
                // Converting the wire model is the only work done on success; errors go through
                // the inherited handling plus the override above.
                return AndroidInstantRuntime.support(ipChange, "-760779120") ? (LiveDynamicMsgObject) ipChange.ipc$dispatch("-760779120", new Object[]{this, liveDynamicMsgModel}) : LiveModelConverter.toDynamicMsgObject(liveDynamicMsgModel);
            }
        });
    }

    public static void getLiveInfos2(List<GetLiveInfoReqModel> list, Callback<List<LiveStreamObject>> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-25236435")) {
            ipChange.ipc$dispatch("-25236435", new Object[]{list, callback});
        } else if (list == null || list.isEmpty()) {
            LiveLogger.log("rpc getLiveCfg, req = null");
            notifyRpcError(callback);
        } else {
            // The whole response list is converted in one fromRspList call, not element by
            // element.
            ServiceLocator.get(LiveStreamService.class).getLiveInfos(list, new ConvertingCallback<List<GetLiveInfoRspModel>, List<LiveStreamObject>>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public List<LiveStreamObject> convertDo(List<GetLiveInfoRspModel> list) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-1720492288") ? (List) ipChange.ipc$dispatch("-1720492288", new Object[]{this, list}) : LiveStreamObject.fromRspList(list);
                }
            });
        }
    }

    public static void setGroupLivePraiseStatus2(GroupLivePraiseStatusReqModel groupLivePraiseStatusReqModel, Callback<GroupLivePraiseStatusRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "111447967")) {
            ipChange.ipc$dispatch("111447967", new Object[]{groupLivePraiseStatusReqModel, callback});
        } else if (groupLivePraiseStatusReqModel == null || TextUtils.isEmpty(groupLivePraiseStatusReqModel.uuid) || groupLivePraiseStatusReqModel.disableThumbup == null) {
            LiveLogger.log("setGroupLivePraiseStatus invalid params");
        } else {
            // The callback is not wrapped with wrapOnUiThread here, unlike the OnePunchLiveService
            // calls.
            ServiceLocator.get(LiveStreamService.class).setGroupLivePraiseStatus(groupLivePraiseStatusReqModel, new ConvertingCallback<GroupLivePraiseStatusRspModel, GroupLivePraiseStatusRspModel>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public GroupLivePraiseStatusRspModel convertDo(GroupLivePraiseStatusRspModel groupLivePraiseStatusRspModel) {
                    IpChange ipChange = $ipChange;
                    // The response model already is the type the caller expects, so it is passed
                    // through unchanged.
                    return AndroidInstantRuntime.support(ipChange, "-618266432") ? (GroupLivePraiseStatusRspModel) ipChange.ipc$dispatch("-618266432", new Object[]{this, groupLivePraiseStatusRspModel}) : groupLivePraiseStatusRspModel;
                }
            });
        }
    }

    public static void getLivePunch2(GetLivePunchParam getLivePunchParam, Callback<LivePunchVOObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "264464273")) {
            ipChange.ipc$dispatch("264464273", new Object[]{getLivePunchParam, callback});
        } else if (getLivePunchParam == null || !getLivePunchParam.isValid()) {
            LiveLogger.log("rpc getLivePunch, req invalid");
            notifyRpcError(callback);
        } else {
            // Converted through LivePunchVOObject.fromIdl instead of LiveModelConverter.
            ServiceLocator.get(LivePunchIService.class).getLivePunch(getLivePunchParam, new ConvertingCallback<LivePunchVO, LivePunchVOObject>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public LivePunchVOObject convertDo(LivePunchVO livePunchVO) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-2051770831") ? (LivePunchVOObject) ipChange.ipc$dispatch("-2051770831", new Object[]{this, livePunchVO}) : LivePunchVOObject.fromIdl(livePunchVO);
                }
            });
        }
    }

    public static void setGroupLivePraiseStatusUniform(GroupLivePraiseStatusReqModel groupLivePraiseStatusReqModel, Callback<GroupLivePraiseStatusRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "678847607")) {
            ipChange.ipc$dispatch("678847607", new Object[]{groupLivePraiseStatusReqModel, callback});
            return;
        }
        // Same rule as setGroupLivePraiseStatus2: invalid input is only logged and the callback is
        // never called.
        if (groupLivePraiseStatusReqModel == null || TextUtils.isEmpty(groupLivePraiseStatusReqModel.uuid) || groupLivePraiseStatusReqModel.disableThumbup == null) {
            LiveLogger.log("setGroupLivePraiseStatusUniform invalid params");
        } else {
            // This variant sends the request to OnePunchLiveService instead of LiveStreamService,
            // and passes the callback through wrapOnUiThread. setGroupLivePraiseStatus2 does
            // neither.
            ServiceLocator.get(OnePunchLiveService.class).setGroupLivePraiseStatus(groupLivePraiseStatusReqModel, new ConvertingCallback<GroupLivePraiseStatusRspModel, GroupLivePraiseStatusRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                @Override
                public GroupLivePraiseStatusRspModel convertDo(GroupLivePraiseStatusRspModel groupLivePraiseStatusRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-2129198837") ? (GroupLivePraiseStatusRspModel) ipChange.ipc$dispatch("-2129198837", new Object[]{this, groupLivePraiseStatusRspModel}) : groupLivePraiseStatusRspModel;
                }
            });
        }
    }

    public static void getLiveRecord2(String str, String str2, Callback<LiveInfoObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-710420660")) {
            ipChange.ipc$dispatch("-710420660", new Object[]{str, str2, callback});
        } else {
            // Neither id is checked here. Null or empty values go to the service as given.
            ServiceLocator.get(LiveRecordService.class).getLiveRecord(str, str2, new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public LiveInfoObject convertDo(LiveInfoModel liveInfoModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1169259290") ? (LiveInfoObject) ipChange.ipc$dispatch("1169259290", new Object[]{this, liveInfoModel}) : LiveModelConverter.toLiveInfoObject(liveInfoModel);
                }
            });
        }
    }

    public static void setGroupLiveSwitch3(String str, String str2, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1068701372")) {
            ipChange.ipc$dispatch("-1068701372", new Object[]{str, str2, callback});
        } else {
            // No argument check. Both strings are forwarded unchanged.
            ServiceLocator.get(LiveStreamService.class).setGroupLiveSwitch(str, str2, new ConvertingCallback<Void, Void>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public Void convertDo(Void r6) {
                    IpChange ipChange = $ipChange;
                    // Void carries no data, so on success the caller always receives null.
                    return AndroidInstantRuntime.support(ipChange, "-142007587") ? (Void) ipChange.ipc$dispatch("-142007587", new Object[]{this, r6}) : null;
                }
            });
        }
    }

    public static void getLiveRecordsAroundMe2(int i, int i2, int i3, Callback<ListLiveRecordsRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1232938097")) {
            ipChange.ipc$dispatch("-1232938097", new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), callback});
        } else {
            // The three ints are forwarded without range checks. Negative or zero values are left
            // for the service to handle.
            ServiceLocator.get(LiveRecordService.class).getLiveRecordsAroundMe(i, i2, i3, new ConvertingCallback<ListLiveRecordsRspModel, ListLiveRecordsRspObject>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public void onException(String str, String str2) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-803765931")) {
                        ipChange.ipc$dispatch("-803765931", new Object[]{this, str, str2});
                        return;
                    }
                    // The caller is told first, then the failure is recorded against this
                    // request's URL with the first error string.
                    super.onException(str, str2);
                    CardStatsTracker.trackError(getUrl(), str, "");
                }

                @Override
                public ListLiveRecordsRspObject convertDo(ListLiveRecordsRspModel listLiveRecordsRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-651262045") ? (ListLiveRecordsRspObject) ipChange.ipc$dispatch("-651262045", new Object[]{this, listLiveRecordsRspModel}) : LiveModelConverter.toListLiveRecordsRspObject(listLiveRecordsRspModel);
                }
            });
        }
    }

    public static void setItemPushStatus2(SetItemPushStatusReqModel setItemPushStatusReqModel, Callback<SetItemPushStatusRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "890980483")) {
            ipChange.ipc$dispatch("890980483", new Object[]{setItemPushStatusReqModel, callback});
        } else if (setItemPushStatusReqModel == null || TextUtils.isEmpty(setItemPushStatusReqModel.uuid)) {
            if (callback != null) {
                LiveLogger.log("rpc setItemPushStatus, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            // Only a non-null request with a non-empty uuid gets here. The callback is wrapped
            // with wrapOnUiThread before conversion.
            ServiceLocator.get(OnePunchLiveService.class).setItemPushStatus(setItemPushStatusReqModel, new ConvertingCallback<SetItemPushStatusRspModel, SetItemPushStatusRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                @Override
                public SetItemPushStatusRspModel convertDo(SetItemPushStatusRspModel setItemPushStatusRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1645657195") ? (SetItemPushStatusRspModel) ipChange.ipc$dispatch("1645657195", new Object[]{this, setItemPushStatusRspModel}) : setItemPushStatusRspModel;
                }
            });
        }
    }

    public static void getLiveRecordsStartByMe2(int i, int i2, Callback<ListLiveRecordsRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "307256158")) {
            ipChange.ipc$dispatch("307256158", new Object[]{Integer.valueOf(i), Integer.valueOf(i2), callback});
        } else {
            // The two ints are forwarded without range checks.
            ServiceLocator.get(LiveRecordService.class).getLiveRecordsStartByMe(i, i2, new ConvertingCallback<ListLiveRecordsRspModel, ListLiveRecordsRspObject>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public void onException(String str, String str2) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1121767380")) {
                        ipChange.ipc$dispatch("1121767380", new Object[]{this, str, str2});
                        return;
                    }
                    // Same order as the other overrides: the caller is notified first, then the
                    // error is tracked.
                    super.onException(str, str2);
                    CardStatsTracker.trackError(getUrl(), str, "");
                }

                @Override
                public ListLiveRecordsRspObject convertDo(ListLiveRecordsRspModel listLiveRecordsRspModel) {
                    IpChange ipChange = $ipChange;
                    // Uses the same converter as getLiveRecordsAroundMe2, so both record lists
                    // arrive as ListLiveRecordsRspObject.
                    return AndroidInstantRuntime.support(ipChange, "-345627516") ? (ListLiveRecordsRspObject) ipChange.ipc$dispatch("-345627516", new Object[]{this, listLiveRecordsRspModel}) : LiveModelConverter.toListLiveRecordsRspObject(listLiveRecordsRspModel);
                }
            });
        }
    }

    public static void setLiveInteractionSetting2(SetLiveInteractionSettingReqModel setLiveInteractionSettingReqModel, Callback<SetLiveInteractionSettingRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-493764071")) {
            ipChange.ipc$dispatch("-493764071", new Object[]{setLiveInteractionSettingReqModel, callback});
        } else if (setLiveInteractionSettingReqModel == null || TextUtils.isEmpty(setLiveInteractionSettingReqModel.uuid)) {
            LiveLogger.log("setLiveInteractionSetting invalid params");
            notifyRpcError(callback);
        } else {
            // The response is passed back unchanged, through wrapOnUiThread.
            ServiceLocator.get(OnePunchLiveService.class).setLiveInteractionSetting(setLiveInteractionSettingReqModel, new ConvertingCallback<SetLiveInteractionSettingRspModel, SetLiveInteractionSettingRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                @Override
                public SetLiveInteractionSettingRspModel convertDo(SetLiveInteractionSettingRspModel setLiveInteractionSettingRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1612573091") ? (SetLiveInteractionSettingRspModel) ipChange.ipc$dispatch("1612573091", new Object[]{this, setLiveInteractionSettingRspModel}) : setLiveInteractionSettingRspModel;
                }
            });
        }
    }

    public static void getLiveRoomInfo2(GetLiveRoomInfoReqModel getLiveRoomInfoReqModel, Callback<GetLiveRoomInfoRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-960454109")) {
            ipChange.ipc$dispatch("-960454109", new Object[]{getLiveRoomInfoReqModel, callback});
        } else if (getLiveRoomInfoReqModel == null) {
            LiveLogger.log("getLiveRoomInfo invalid params");
            notifyRpcError(callback);
        } else {
            // The callback is wrapped with wrapOnUiThread, like the OnePunchLiveService calls.
            ServiceLocator.get(LiveRoomService.class).getLiveRoomInfo(getLiveRoomInfoReqModel, new ConvertingCallback<GetLiveRoomInfoRspModel, GetLiveRoomInfoRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                @Override
                public GetLiveRoomInfoRspModel convertDo(GetLiveRoomInfoRspModel getLiveRoomInfoRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1151505102") ? (GetLiveRoomInfoRspModel) ipChange.ipc$dispatch("1151505102", new Object[]{this, getLiveRoomInfoRspModel}) : getLiveRoomInfoRspModel;
                }
            });
        }
    }

    public static void setViewerShareType2(String str, String str2, int i, Callback<LiveInfoObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1782487395")) {
            ipChange.ipc$dispatch("1782487395", new Object[]{str, str2, Integer.valueOf(i), callback});
        } else if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2) || callback == null) {
            LiveLogger.log("rpc setViewerShareType, req invalid");
            notifyRpcError(callback);
        } else {
            // The int i is forwarded without a range check. Only the two strings and the callback
            // are validated.
            ServiceLocator.get(LiveRecordService.class).setViewerShareType(str, str2, i, new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public LiveInfoObject convertDo(LiveInfoModel liveInfoModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-1945241252") ? (LiveInfoObject) ipChange.ipc$dispatch("-1945241252", new Object[]{this, liveInfoModel}) : LiveModelConverter.toLiveInfoObject(liveInfoModel);
                }
            });
        }
    }

    public static void getLiveStatistics2(String str, String str2, Callback<LiveStatisticsObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1474243998")) {
            ipChange.ipc$dispatch("1474243998", new Object[]{str, str2, callback});
        } else {
            // No argument check. Both strings go to LiveStatisticsService as given.
            ServiceLocator.get(LiveStatisticsService.class).getLiveStatistics(str, str2, new ConvertingCallback<LiveStatistics, LiveStatisticsObject>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public LiveStatisticsObject convertDo(LiveStatistics liveStatistics) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-1360798320") ? (LiveStatisticsObject) ipChange.ipc$dispatch("-1360798320", new Object[]{this, liveStatistics}) : LiveModelConverter.toLiveStatisticsObject(liveStatistics);
                }
            });
        }
    }

    public static void shareGroupLive2(ShareGroupLiveReqModel shareGroupLiveReqModel, Callback<ShareGroupLiveRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-57075127")) {
            ipChange.ipc$dispatch("-57075127", new Object[]{shareGroupLiveReqModel, callback});
        } else if (shareGroupLiveReqModel == null || TextUtils.isEmpty(shareGroupLiveReqModel.uuid)) {
            LiveLogger.log("shareGroupLive invalid params");
            notifyRpcError(callback);
        } else {
            ServiceLocator.get(OnePunchLiveService.class).shareGroupLive(shareGroupLiveReqModel, new ConvertingCallback<ShareGroupLiveRspModel, ShareGroupLiveRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                @Override
                public ShareGroupLiveRspModel convertDo(ShareGroupLiveRspModel shareGroupLiveRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-136311353") ? (ShareGroupLiveRspModel) ipChange.ipc$dispatch("-136311353", new Object[]{this, shareGroupLiveRspModel}) : shareGroupLiveRspModel;
                }
            });
        }
    }

    public static void getLiveToGroupTopList2(GetLiveToGroupTopListReqModel getLiveToGroupTopListReqModel, Callback<GetLiveToGroupTopListRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1661356323")) {
            ipChange.ipc$dispatch("1661356323", new Object[]{getLiveToGroupTopListReqModel, callback});
        } else if (getLiveToGroupTopListReqModel == null) {
            LiveLogger.log("getLiveToGroupTopList invalid params");
            notifyRpcError(callback);
        } else {
            // The callback is wrapped with wrapOnUiThread before the response is passed through
            // unchanged.
            ServiceLocator.get(LiveRoomService.class).getLiveToGroupTopList(getLiveToGroupTopListReqModel, new ConvertingCallback<GetLiveToGroupTopListRspModel, GetLiveToGroupTopListRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                @Override
                public GetLiveToGroupTopListRspModel convertDo(GetLiveToGroupTopListRspModel getLiveToGroupTopListRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "786640447") ? (GetLiveToGroupTopListRspModel) ipChange.ipc$dispatch("786640447", new Object[]{this, getLiveToGroupTopListRspModel}) : getLiveToGroupTopListRspModel;
                }
            });
        }
    }

    public static void shareLiveRecord(ShareLiveRecordReqModel shareLiveRecordReqModel, Callback<ShareLiveRecordRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1920716905")) {
            ipChange.ipc$dispatch("-1920716905", new Object[]{shareLiveRecordReqModel, callback});
        } else {
            // The request is sent without any check, including for null. Only failures are
            // tracked, through the override below.
            ServiceLocator.get(LiveRecordService.class).shareTo(shareLiveRecordReqModel, new ConvertingCallback<ShareLiveRecordRspModel, ShareLiveRecordRspModel>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public void onException(String str, String str2) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-353974086")) {
                        ipChange.ipc$dispatch("-353974086", new Object[]{this, str, str2});
                        return;
                    }
                    // The caller is notified before tracking, so a failure in trackError cannot
                    // hide the error from the caller.
                    super.onException(str, str2);
                    CardStatsTracker.trackError(getUrl(), str, "");
                }

                @Override
                public ShareLiveRecordRspModel convertDo(ShareLiveRecordRspModel shareLiveRecordRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-1559228674") ? (ShareLiveRecordRspModel) ipChange.ipc$dispatch("-1559228674", new Object[]{this, shareLiveRecordRspModel}) : shareLiveRecordRspModel;
                }
            });
        }
    }

    public static void addAnchors2(String str, List<AnchorModel> list, Callback<List<AnchorObject>> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1881909795")) {
            ipChange.ipc$dispatch("-1881909795", new Object[]{str, list, callback});
        } else {
            // The anchor list is forwarded as given, so a null or empty list reaches the service.
            // On success the list is converted through AnchorObject.fromIdl.
            ServiceLocator.get(LiveAnchorService.class).addAnchors(str, list, new ConvertingCallback<List<AnchorModel>, List<AnchorObject>>(callback) {
                private static transient IpChange $ipChange;

                @Override
                public void onException(String str, String str2) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-223575632")) {
                        ipChange.ipc$dispatch("-223575632", new Object[]{this, str, str2});
                        return;
                    }
                    // Same notify-then-track order as the other onException overrides.
                    super.onException(str, str2);
                    CardStatsTracker.trackError(getUrl(), str, "");
                }

                @Override
                public List<AnchorObject> convertDo(List<AnchorModel> list) {
                    IpChange ipChange = $ipChange;
                    // Conversion is delegated to AnchorObject.fromIdl for the whole list at once.
                    return AndroidInstantRuntime.support(ipChange, "2075124296") ? (List) ipChange.ipc$dispatch("2075124296", new Object[]{this, list}) : AnchorObject.fromIdl(list);
                }
            });
        }
    }
}
