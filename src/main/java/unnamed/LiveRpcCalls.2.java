package unnamed;

import android.text.TextUtils;
import com.alibaba.android.dingtalk.live.idl.client.LiveEvenWheatService;
import com.alibaba.android.dingtalk.live.idl.client.LiveOpenService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRecordService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRoomService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStatisticsService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.client.OnePunchLiveService;
import com.alibaba.android.dingtalk.live.idl.models.ApplyForWheatReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ApplyForWheatRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CallAnswerReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CallAnswerRspModel;
import com.alibaba.android.dingtalk.live.idl.models.CallReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CallRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveDetailRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetOfflineListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetOfflineListRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetOnlineListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetOnlineListRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareToReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareToRspModel;
import com.alibaba.android.dingtalk.live.idl.models.StartTimingV2Req;
import com.alibaba.android.dingtalk.live.idl.models.StartTimingV2Rsp;
import com.alibaba.android.dingtalk.live.idl.models.StopLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.StopLiveRspModel;
import com.alibaba.android.dingtalk.live.idl.models.playback.GetPlaybackTmpStorageNoticeReqModel;
import com.alibaba.android.dingtalk.live.idl.models.playback.GetPlaybackTmpStorageNoticeRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicAddMembersReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicAddMembersRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.ApplyForWheatRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.CallAnswerRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.CallRspObject;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * Static entry points for live RPCs. Each one takes its service from ServiceLocator and wraps the
 * caller's callback in a ConvertingCallback. Its convertDo maps the service response to the type
 * the caller expects, passing the model through when the two types match. Every method and
 * callback body first checks its $ipChange hook. When AndroidInstantRuntime.support accepts the
 * id, the arguments go to ipc$dispatch and the rest of the body is skipped.
 */
public class LiveRpcCalls {
    private static transient IpChange $ipChange;

    /**
     * No input check. The request goes to LiveRoomService as given, and the response model is
     * returned unchanged.
     */
    public static void getOfflineList2(GetOfflineListReqModel req, Callback<GetOfflineListRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "918317737")) {
            $ipChange.ipc$dispatch("918317737", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveRoomService.class).getOfflineList(req, new ConvertingCallback<GetOfflineListRspModel, GetOfflineListRspModel>(callback) {
            private static transient IpChange $ipChange;

            public GetOfflineListRspModel convertDo(GetOfflineListRspModel getOfflineListRspModel) {
                return AndroidInstantRuntime.support($ipChange, "-296843292") ? (GetOfflineListRspModel) $ipChange.ipc$dispatch("-296843292", new Object[]{this, getOfflineListRspModel}) : getOfflineListRspModel;
            }
        });
    }

    public static void shareTo2(ShareToReqModel req, Callback<ShareToRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1383682635")) {
            $ipChange.ipc$dispatch("-1383682635", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveStreamService.class).shareTo(req, new ConvertingCallback<ShareToRspModel, ShareToRspModel>(callback) {
            private static transient IpChange $ipChange;

            public ShareToRspModel convertDo(ShareToRspModel shareToRspModel) {
                return AndroidInstantRuntime.support($ipChange, "1106621056") ? (ShareToRspModel) $ipChange.ipc$dispatch("1106621056", new Object[]{this, shareToRspModel}) : shareToRspModel;
            }

            // Runs the default failure handling first, then records the failure against getUrl()
            // with the error code. The message is recorded as an empty string.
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

    public static void addLinkMicMembers(LinkMicAddMembersReqModel req, Callback<LinkMicAddMembersRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-545014019")) {
            $ipChange.ipc$dispatch("-545014019", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.conferenceId) || CollectionChecks.isEmpty(req.memberUids) || TextUtils.isEmpty(req.uuid)) {
            if (callback != null) {
                LiveLog.log("rpc addMembersUniform, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            // The caller's callback is wrapped by wrapOnUiThread before the converter sees it. The
            // other OnePunchLiveService calls here do the same, while the methods using the other
            // services hand the callback to ConvertingCallback directly.
            ConvertingCallback<LinkMicAddMembersRspModel, LinkMicAddMembersRspModel> finalCallback = new ConvertingCallback<LinkMicAddMembersRspModel, LinkMicAddMembersRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                public LinkMicAddMembersRspModel convertDo(LinkMicAddMembersRspModel linkMicAddMembersRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "-153205925") ? (LinkMicAddMembersRspModel) $ipChange.ipc$dispatch("-153205925", new Object[]{this, linkMicAddMembersRspModel}) : linkMicAddMembersRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).addMembers(req, finalCallback);
        }
    }

    /**
     * Uses LiveRoomService, without validation or UI-thread wrapping. getOnlineListUniform sends
     * the same request type to OnePunchLiveService with both.
     */
    public static void getRoomOnlineList(GetOnlineListReqModel req, Callback<GetOnlineListRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1404350001")) {
            $ipChange.ipc$dispatch("-1404350001", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveRoomService.class).getOnlineList(req, new ConvertingCallback<GetOnlineListRspModel, GetOnlineListRspModel>(callback) {
            private static transient IpChange $ipChange;

            public GetOnlineListRspModel convertDo(GetOnlineListRspModel getOnlineListRspModel) {
                return AndroidInstantRuntime.support($ipChange, "-1435971709") ? (GetOnlineListRspModel) $ipChange.ipc$dispatch("-1435971709", new Object[]{this, getOnlineListRspModel}) : getOnlineListRspModel;
            }
        });
    }

    /**
     * No check on liveUuid or openId. Both go to LiveOpenService as given.
     */
    public static void startOpenLive(String liveUuid, String openId, Callback<Void> callback) {
        if (AndroidInstantRuntime.support($ipChange, "2105262417")) {
            $ipChange.ipc$dispatch("2105262417", new Object[]{liveUuid, openId, callback});
        } else {
            ServiceLocator.get(LiveOpenService.class).startLive(liveUuid, openId, new ConvertingCallback<Void, Void>(callback) {
                private static transient IpChange $ipChange;

                public Void convertDo(Void v) {
                    return AndroidInstantRuntime.support($ipChange, "645584573") ? (Void) $ipChange.ipc$dispatch("645584573", new Object[]{this, v}) : v;
                }

                // This failure path logs the code and reason, and it is the only one here that
                // records the message along with the code.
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
                private static transient IpChange $ipChange;

                public ApplyForLinkMicRspModel convertDo(ApplyForLinkMicRspModel applyForLinkMicRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "-1513128449") ? (ApplyForLinkMicRspModel) $ipChange.ipc$dispatch("-1513128449", new Object[]{this, applyForLinkMicRspModel}) : applyForLinkMicRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).applyForLinkMic(req, finalCallback);
        }
    }

    /**
     * Requires a non-null request with a non-empty uuid.
     */
    public static void getOnlineListUniform(GetOnlineListReqModel req, Callback<GetOnlineListRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "441002659")) {
            $ipChange.ipc$dispatch("441002659", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.uuid)) {
            LiveLog.log("getOnlineListUniform invalid params");
        } else {
            ConvertingCallback<GetOnlineListRspModel, GetOnlineListRspModel> finalCallback = new ConvertingCallback<GetOnlineListRspModel, GetOnlineListRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                public GetOnlineListRspModel convertDo(GetOnlineListRspModel getOnlineListRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "1677781994") ? (GetOnlineListRspModel) $ipChange.ipc$dispatch("1677781994", new Object[]{this, getOnlineListRspModel}) : getOnlineListRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).getOnlineList(req, finalCallback);
        }
    }

    /**
     * The caller receives StartTimingV2Object built by fromIdl, not the raw StartTimingV2Rsp. The
     * request is not checked.
     */
    public static void startTimingV22(StartTimingV2Req req, Callback<StartTimingV2Object> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1081858790")) {
            $ipChange.ipc$dispatch("-1081858790", new Object[]{req, callback});
        } else {
            ServiceLocator.get(LiveStatisticsService.class).startTimingV2(req, new ConvertingCallback<StartTimingV2Rsp, StartTimingV2Object>(callback) {
                private static transient IpChange $ipChange;

                public StartTimingV2Object convertDo(StartTimingV2Rsp startTimingV2Rsp) {
                    return AndroidInstantRuntime.support($ipChange, "-1801939432") ? (StartTimingV2Object) $ipChange.ipc$dispatch("-1801939432", new Object[]{this, startTimingV2Rsp}) : StartTimingV2Object.fromIdl(startTimingV2Rsp);
                }
            });
        }
    }

    /**
     * The response is converted with ApplyForWheatRspObject.fromIdl. The request is not checked.
     */
    public static void applyForWheat2(ApplyForWheatReqModel req, Callback<ApplyForWheatRspObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1102796391")) {
            $ipChange.ipc$dispatch("-1102796391", new Object[]{req, callback});
        } else {
            ServiceLocator.get(LiveEvenWheatService.class).applyForWheat(req, new ConvertingCallback<ApplyForWheatRspModel, ApplyForWheatRspObject>(callback) {
                private static transient IpChange $ipChange;

                public ApplyForWheatRspObject convertDo(ApplyForWheatRspModel applyForWheatRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "2073435722") ? (ApplyForWheatRspObject) $ipChange.ipc$dispatch("2073435722", new Object[]{this, applyForWheatRspModel}) : ApplyForWheatRspObject.fromIdl(applyForWheatRspModel);
                }
            });
        }
    }

    /**
     * The service takes openId directly rather than a request model.
     */
    public static void getOpenLiveDetail2(String openId, Callback<GetLiveDetailRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "1896090112")) {
            $ipChange.ipc$dispatch("1896090112", new Object[]{openId, callback});
        } else if (TextUtils.isEmpty(openId)) {
            LiveLog.log("getOpenLiveDetail invalid params");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<GetLiveDetailRspModel, GetLiveDetailRspModel> finalCallback = new ConvertingCallback<GetLiveDetailRspModel, GetLiveDetailRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                public GetLiveDetailRspModel convertDo(GetLiveDetailRspModel getLiveDetailRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "592743553") ? (GetLiveDetailRspModel) $ipChange.ipc$dispatch("592743553", new Object[]{this, getLiveDetailRspModel}) : getLiveDetailRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).getOpenLiveDetail(openId, finalCallback);
        }
    }

    /**
     * Unlike stopLiveUniform, this variant reports no live-end scene, leaves the unfinished-live
     * record alone and does not validate the request.
     */
    public static void stopLive4(StopLiveReqModel req, Callback<StopLiveRspObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-364223607")) {
            $ipChange.ipc$dispatch("-364223607", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveStreamService.class).stopLive(req, new ConvertingCallback<StopLiveRspModel, StopLiveRspObject>(callback) {
            private static transient IpChange $ipChange;

            public StopLiveRspObject convertDo(StopLiveRspModel stopLiveRspModel) {
                return AndroidInstantRuntime.support($ipChange, "1815679716") ? (StopLiveRspObject) $ipChange.ipc$dispatch("1815679716", new Object[]{this, stopLiveRspModel}) : StopLiveRspObject.fromIdl(stopLiveRspModel);
            }

            // Logs the code and reason, but records the failure with an empty message, as shareTo2
            // does.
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
     * The response is converted with CallRspObject.fromIdl. The request is not checked.
     */
    public static void call2(CallReqModel req, Callback<CallRspObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "-1982306935")) {
            $ipChange.ipc$dispatch("-1982306935", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveEvenWheatService.class).call(req, new ConvertingCallback<CallRspModel, CallRspObject>(callback) {
            private static transient IpChange $ipChange;

            public CallRspObject convertDo(CallRspModel callRspModel) {
                return AndroidInstantRuntime.support($ipChange, "1765943837") ? (CallRspObject) $ipChange.ipc$dispatch("1765943837", new Object[]{this, callRspModel}) : CallRspObject.fromIdl(callRspModel);
            }
        });
    }

    public static void getPlaybackTmpStorageNotice2(GetPlaybackTmpStorageNoticeReqModel req, Callback<GetPlaybackTmpStorageNoticeRspModel> callback) {
        if (AndroidInstantRuntime.support($ipChange, "1874936739")) {
            $ipChange.ipc$dispatch("1874936739", new Object[]{req, callback});
        } else if (req == null) {
            LiveLog.log("rpc getPlaybackTmpStorageNotice, req = null");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<GetPlaybackTmpStorageNoticeRspModel, GetPlaybackTmpStorageNoticeRspModel> finalCallback = new ConvertingCallback<GetPlaybackTmpStorageNoticeRspModel, GetPlaybackTmpStorageNoticeRspModel>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                public GetPlaybackTmpStorageNoticeRspModel convertDo(GetPlaybackTmpStorageNoticeRspModel getPlaybackTmpStorageNoticeRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "20559045") ? (GetPlaybackTmpStorageNoticeRspModel) $ipChange.ipc$dispatch("20559045", new Object[]{this, getPlaybackTmpStorageNoticeRspModel}) : getPlaybackTmpStorageNoticeRspModel;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).getPlaybackTmpStorageNotice(req, finalCallback);
        }
    }

    /**
     * Stops a live through OnePunchLiveService, using the object-level request converted with
     * StopLiveReqObject.toIdl. The callback must be non-null. Once the request passes validation,
     * every result path dereferences it inside a UI-thread runnable, so a null callback would
     * throw there rather than in this method.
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
                private static transient IpChange $ipChange;

                public void onSuccess(final StopLiveRspObject stopLiveRspObject) {
                    if (AndroidInstantRuntime.support($ipChange, "2011801929")) {
                        $ipChange.ipc$dispatch("2011801929", new Object[]{this, stopLiveRspObject});
                    } else {
                        CallbackUtils.runOnUiThread(new Runnable() {
                            private static transient IpChange $ipChange;

                            public void run() {
                                if (AndroidInstantRuntime.support($ipChange, "-41443731")) {
                                    $ipChange.ipc$dispatch("-41443731", new Object[]{this});
                                    return;
                                }
                                // Order matters here. The live-end scene is reported with "0" and
                                // the unfinished-live record is cleared before the caller's
                                // onSuccess runs, so both have already happened by the time the
                                // caller reacts.
                                AvBaseBridgeFactory.reportScene("scene_live_end", "0");
                                StartLiveUtils.clearUnfinishedLive();
                                callback.onSuccess(stopLiveRspObject);
                            }
                        });
                    }
                }

                // Progress triggers no scene report. The object and the int pass through
                // unchanged.
                public void onProgress(final StopLiveRspObject stopLiveRspObject, final int now) {
                    if (AndroidInstantRuntime.support($ipChange, "2116058982")) {
                        $ipChange.ipc$dispatch("2116058982", new Object[]{this, stopLiveRspObject, now});
                    } else {
                        CallbackUtils.runOnUiThread(new Runnable() {
                            private static transient IpChange $ipChange;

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

                public void onException(final String code, final String reason) {
                    if (AndroidInstantRuntime.support($ipChange, "-983152401")) {
                        $ipChange.ipc$dispatch("-983152401", new Object[]{this, code, reason});
                        return;
                    }
                    CallbackUtils.runOnUiThread(new Runnable() {
                        private static transient IpChange $ipChange;

                        public void run() {
                            if (AndroidInstantRuntime.support($ipChange, "-1848898194")) {
                                $ipChange.ipc$dispatch("-1848898194", new Object[]{this});
                                return;
                            }
                            // Failure reports the same scene with "1" and leaves the
                            // unfinished-live record in place. Only the success path clears it.
                            AvBaseBridgeFactory.reportScene("scene_live_end", "1");
                            callback.onException(code, reason);
                            // In debug running mode a toast with the code and reason is also
                            // shown, after the caller has been notified. Other modes get only the
                            // callback.
                            if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                                DebugToast.show(TextJoiner.join("code=", code, "; reason = ", reason));
                            }
                        }
                    });
                }
            };
            // Converts the service model with StopLiveRspObject.fromIdl before uiCallback sees it,
            // so uiCallback always receives the object type.
            ConvertingCallback<StopLiveRspModel, StopLiveRspObject> finalCallback = new ConvertingCallback<StopLiveRspModel, StopLiveRspObject>(uiCallback) {
                private static transient IpChange $ipChange;

                public StopLiveRspObject convertDo(StopLiveRspModel stopLiveRspModel) {
                    return AndroidInstantRuntime.support($ipChange, "-49580157") ? (StopLiveRspObject) $ipChange.ipc$dispatch("-49580157", new Object[]{this, stopLiveRspModel}) : StopLiveRspObject.fromIdl(stopLiveRspModel);
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).stopLive(StopLiveReqObject.toIdl(req), finalCallback);
        }
    }

    /**
     * The response is converted with CallAnswerRspObject.fromIdl. The request is not checked.
     */
    public static void callAnswer2(CallAnswerReqModel req, Callback<CallAnswerRspObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "1356130633")) {
            $ipChange.ipc$dispatch("1356130633", new Object[]{req, callback});
            return;
        }
        ServiceLocator.get(LiveEvenWheatService.class).callAnswer(req, new ConvertingCallback<CallAnswerRspModel, CallAnswerRspObject>(callback) {
            private static transient IpChange $ipChange;

            public CallAnswerRspObject convertDo(CallAnswerRspModel callAnswerRspModel) {
                return AndroidInstantRuntime.support($ipChange, "-1579810213") ? (CallAnswerRspObject) $ipChange.ipc$dispatch("-1579810213", new Object[]{this, callAnswerRspModel}) : CallAnswerRspObject.fromIdl(callAnswerRspModel);
            }
        });
    }

    /**
     * corpId and publicTypeId go to LiveRecordService unchecked. The LiveInfoModel is mapped by
     * LiveModelConverter.toLiveInfoObject.
     */
    public static void getPublicTypeInfo2(String corpId, String publicTypeId, Callback<LiveInfoObject> callback) {
        if (AndroidInstantRuntime.support($ipChange, "2083024384")) {
            $ipChange.ipc$dispatch("2083024384", new Object[]{corpId, publicTypeId, callback});
        } else {
            ServiceLocator.get(LiveRecordService.class).getPublicTypeInfo(corpId, publicTypeId, new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {
                private static transient IpChange $ipChange;

                public LiveInfoObject convertDo(LiveInfoModel liveInfoModel) {
                    return AndroidInstantRuntime.support($ipChange, "-945345035") ? (LiveInfoObject) $ipChange.ipc$dispatch("-945345035", new Object[]{this, liveInfoModel}) : LiveModelConverter.toLiveInfoObject(liveInfoModel);
                }

                // As in shareTo2, the default handling runs first, and the failure is then
                // recorded with the code and an empty message.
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
}
