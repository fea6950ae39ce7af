package unnamed;

import android.text.TextUtils;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.live.idl.client.LiveClipService;
import com.alibaba.android.dingtalk.live.idl.client.LiveCommentService;
import com.alibaba.android.dingtalk.live.idl.client.LiveEntryService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRecordService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRoomService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.client.OnePunchLiveService;
import com.alibaba.android.dingtalk.live.idl.models.GetCommerceGuideInfoReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetCommerceGuideInfoRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetGroupForecastListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetGroupForecastListRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveConfigReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveConfigRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveDynamicMsgModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.idl.models.SearchLiveRecordsReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SearchLiveRecordsRspModel;
import com.alibaba.android.dingtalk.live.idl.models.SearchLiveRecordsSuggestReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SearchLiveRecordsSuggestRspModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveCardToGroupMsgReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveCardToGroupMsgRspModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgRspModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveToGroupTopForManagerReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveToGroupTopForManagerRspModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveToGroupTopReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveToGroupTopRspModel;
import com.alibaba.android.dingtalk.live.idl.models.UnwatchDingReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardRspModel;
import com.alibaba.android.dingtalk.live.im.idl.avbar.LiveFloatingWindowReqModel;
import com.alibaba.android.dingtalk.live.im.idl.avbar.LiveFloatingWindowRspModel;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveDynamicMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * 所有RPC请求
 *
 */
public class LiveRpcClient {
    /**
     * Each anonymous callback below declares its own static $ipChange, which hides this field
     * inside its convertDo and onException. Only the static methods of LiveRpcClient read this
     * one.
     */
    private static transient IpChange $ipChange;

    /**
     * 获取带货直播运营信息
     *
     * @param req  请求参数
     * @param callBack 回调
     */
    public static void getCommerceGuideInfo2(GetCommerceGuideInfoReqModel req, Callback<GetCommerceGuideInfoRspModel> callBack) {
        IpChange ipChange = LiveRpcClient.$ipChange;

        // When AndroidInstantRuntime.support accepts this method's id, the call goes to
        // ipc$dispatch and nothing below runs: no validation, no logging, no request. The Object[]
        // must list the parameters in declaration order. Every method and every override here
        // follows this pattern with its own id string.
        if (AndroidInstantRuntime.support(ipChange, "-1240976471")) {
            ipChange.ipc$dispatch("-1240976471", new Object[]{req, callBack});
        } else if (req == null) {
            // A null request never reaches the service. The caller hears about it only through
            // notifyRpcError.
            Logger5.log("rpc getCommerceGuideInfo, req = null");
            notifyRpcError(callBack);
        } else {
            // The caller's callback goes through wrapOnUiThread before ConvertingCallback sees it.
            // The input and output types are the same, so no mapping takes place.
            ConvertingCallback<GetCommerceGuideInfoRspModel, GetCommerceGuideInfoRspModel> wrapper = new ConvertingCallback<GetCommerceGuideInfoRspModel, GetCommerceGuideInfoRspModel>(wrapOnUiThread(callBack)) {
                private static transient IpChange $ipChange;

                @Override
                public GetCommerceGuideInfoRspModel convertDo(GetCommerceGuideInfoRspModel output) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "457562918")) {
                        return (GetCommerceGuideInfoRspModel) ipChange.ipc$dispatch("457562918", new Object[]{this, output});
                    } else {
                        // This is an identity conversion, so the service model reaches the caller
                        // unchanged.
                        return output;
                    }
                }
            };
            // The service is looked up through ServiceLocator on every call rather than kept in a
            // field.
            ServiceLocator.get(OnePunchLiveService.class).getCommerceGuideInfo(req, wrapper);
        }
    }

    /**
     * 查询历史直播列表
     *
     * @param req  请求参数
     * @param callback 回调
     */
    public static void searchLiveRecords2(final SearchLiveRecordsReqModel req, final Callback<ListLiveRecordsRspObject> callback) {
        IpChange ipChange = LiveRpcClient.$ipChange;
        // There is no check on req here, so a null request is passed straight to
        // LiveRecordService.
        if (AndroidInstantRuntime.support(ipChange, "1169348637")) {
            ipChange.ipc$dispatch("1169348637", new Object[]{req, callback});
        } else {
            // This maps the wire model SearchLiveRecordsRspModel to ListLiveRecordsRspObject, so
            // callers never see the service type.
            ConvertingCallback<SearchLiveRecordsRspModel, ListLiveRecordsRspObject> task = new ConvertingCallback<SearchLiveRecordsRspModel, ListLiveRecordsRspObject>(wrapOnUiThread(callback)) {
                private static transient IpChange $ipChange;

                @Override
                public ListLiveRecordsRspObject convertDo(SearchLiveRecordsRspModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "392649114") ? (ListLiveRecordsRspObject) ipChange.ipc$dispatch("392649114", new Object[]{this, output}) : LiveModelConverter.convertSearchLiveRecords(output);
                }
            };
            ServiceLocator.get(LiveRecordService.class).searchLiveRecords(req, task);
        }
    }

    /**
     * 获取动态消息未读数
     *
     * @param callback 请求回调
     */
    public static void getDynamicMsgUnreadCount2(final Callback<LiveDynamicMsgObject> callback) {
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "605524611")) {
            ipChange2.ipc$dispatch("605524611", new Object[]{callback});
            return;
        }
        // Unlike most methods in this class, the callback is handed to ConvertingCallback as is,
        // without wrapOnUiThread. A null callback is not checked either.
        ConvertingCallback<LiveDynamicMsgModel, LiveDynamicMsgObject> task = new ConvertingCallback<LiveDynamicMsgModel, LiveDynamicMsgObject>(callback) {

            private static transient IpChange $ipChange;

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange3 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange3, "84035417")) {
                    ipChange3.ipc$dispatch("84035417", new Object[]{this, code, reason});
                    return;
                }
                // super runs first, so the caller's callback gets the error before the stats
                // report is made. Only getUrl() and the error code are reported; the reason is
                // replaced by an empty string.
                super.onException(code, reason);
                CardStatsTracker.report(getUrl(), code, "");
            }

            @Override
            public LiveDynamicMsgObject convertDo(LiveDynamicMsgModel output) {
                IpChange ipChange3 = $ipChange;
                // LiveModelConverter.convertDynamicMsg turns the unread-count model into the
                // LiveDynamicMsgObject the caller expects.
                return AndroidInstantRuntime.support(ipChange3, "-99189647") ? (LiveDynamicMsgObject) ipChange3.ipc$dispatch("-99189647", new Object[]{this, output}) : LiveModelConverter.convertDynamicMsg(output);
            }
        };
        // This request takes no parameters, so there is nothing to validate before sending.
        ServiceLocator.get(LiveEntryService.class).getDynamicMsgUnreadCount(task);
    }

    /**
     * 查询历史直播联想词
     *
     * @param req  请求参数
     * @param callback 回调
     */
    public static void searchLiveRecordsSuggest2(final SearchLiveRecordsSuggestReqModel req, final Callback<SearchLiveRecordsSuggestRspModel> callback) {
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "9717385")) {
            ipChange2.ipc$dispatch("9717385", new Object[]{req, callback});
            return;
        }
        // req is not checked, so a null request goes to searchLiveRecordsSuggest unchanged.
        ConvertingCallback<SearchLiveRecordsSuggestRspModel, SearchLiveRecordsSuggestRspModel> task = new ConvertingCallback<SearchLiveRecordsSuggestRspModel, SearchLiveRecordsSuggestRspModel>(wrapOnUiThread(callback)) {

            private static transient IpChange $ipChange;

            @Override
            public SearchLiveRecordsSuggestRspModel convertDo(SearchLiveRecordsSuggestRspModel output) {
                IpChange ipChange3 = $ipChange;
                return AndroidInstantRuntime.support(ipChange3, "-1367339537") ? (SearchLiveRecordsSuggestRspModel) ipChange3.ipc$dispatch("-1367339537", new Object[]{this, output}) : output;
            }
        };
        ServiceLocator.get(LiveRecordService.class).searchLiveRecordsSuggest(req, task);
    }

    /**
     * 获取预约直播详情
     *
     * @param req      请求参数
     * @param callback 请求回调
     */
    public static void getForecastDetail2(final GetForecastDetailReqModel req, final Callback<GetForecastDetailRspModel> callback) {
        IpChange ipChange3 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange3, "-590185339")) {
            ipChange3.ipc$dispatch("-590185339", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.liveUuid)) {
            // With a null callback, an invalid request is dropped silently: nothing is logged and
            // no error is raised. Errors here go to the callback directly with code "0", not
            // through notifyRpcError.
            if (callback != null) {
                Logger5.log("rpc getForecastDetail, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            ConvertingCallback<GetForecastDetailRspModel, GetForecastDetailRspModel> task = new ConvertingCallback<GetForecastDetailRspModel, GetForecastDetailRspModel>(wrapOnUiThread(callback)) {

                private static transient IpChange $ipChange;

                @Override
                public GetForecastDetailRspModel convertDo(GetForecastDetailRspModel output) {
                    IpChange ipChange4 = $ipChange;
                    return AndroidInstantRuntime.support(ipChange4, "18681955") ? (GetForecastDetailRspModel) ipChange4.ipc$dispatch("18681955", new Object[]{this, output}) : output;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).getForecastDetail(req, task);
        }
    }

    /**
     * 发送直播精选片段直播卡片
     *
     * @param req      请求参数
     * @param callback 回调
     */
    public static void sendClipCard2(SendClipCardReqModel req, Callback<SendClipCardRspModel> callback) {
        IpChange ipChange3 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange3, "441311198")) {
            ipChange3.ipc$dispatch("441311198", new Object[]{req, callback});
        } else if (req == null) {
            // A null callback means a null request is ignored without a log line. Otherwise the
            // caller gets code "0" with "invalid params".
            if (callback != null) {
                Logger5.log("rpc sendClipCard, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            ConvertingCallback<SendClipCardRspModel, SendClipCardRspModel> task = new ConvertingCallback<SendClipCardRspModel, SendClipCardRspModel>(wrapOnUiThread(callback)) {

                private static transient IpChange $ipChange;

                @Override
                public SendClipCardRspModel convertDo(SendClipCardRspModel output) {
                    IpChange ipChange4 = $ipChange;
                    return AndroidInstantRuntime.support(ipChange4, "32647940") ? (SendClipCardRspModel) ipChange4.ipc$dispatch("32647940", new Object[]{this, output}) : output;
                }
            };
            ServiceLocator.get(LiveClipService.class).sendClipCard(req, task);
        }
    }

    /**
     * 获取预约直播列表
     *
     * @param req  请求参数
     * @param callback 请求回调
     */
    public static void getGroupForecastList2(GetGroupForecastListReqModel req, Callback<GetGroupForecastListRspModel> callback) {
        IpChange ipChange3 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange3, "-1852621047")) {
            ipChange3.ipc$dispatch("-1852621047", new Object[]{req, callback});
        } else if (req == null) {
            // Only a null request is rejected here. The fields inside req are sent without checks.
            Logger5.log("getGroupForecastList invalid params");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<GetGroupForecastListRspModel, GetGroupForecastListRspModel> task = new ConvertingCallback<GetGroupForecastListRspModel, GetGroupForecastListRspModel>(wrapOnUiThread(callback)) {

                private static transient IpChange $ipChange;

                @Override
                public GetGroupForecastListRspModel convertDo(GetGroupForecastListRspModel output) {
                    IpChange ipChange4 = $ipChange;
                    return AndroidInstantRuntime.support(ipChange4, "-411504650") ? (GetGroupForecastListRspModel) ipChange4.ipc$dispatch("-411504650", new Object[]{this, output}) : output;
                }
            };
            ServiceLocator.get(LiveRecordService.class).getGroupForecastList(req, task);
        }
    }

    /**
     * 发送直播卡片到会话
     *
     * @param req      请求参数
     * @param callback 请求回调
     */
    public static void sendLiveCardToGroupMsg2(SendLiveCardToGroupMsgReqModel req, Callback<SendLiveCardToGroupMsgRspModel> callback) {
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "-2119131799")) {
            ipChange2.ipc$dispatch("-2119131799", new Object[]{req, callback});
        } else if (req == null) {
            // Same rule as the other group calls: only a null req is refused, and the error goes
            // through notifyRpcError.
            Logger5.log("sendLiveCardToGroupMsg invalid params");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<SendLiveCardToGroupMsgRspModel, SendLiveCardToGroupMsgRspModel> task = new ConvertingCallback<SendLiveCardToGroupMsgRspModel, SendLiveCardToGroupMsgRspModel>(wrapOnUiThread(callback)) {

                private static transient IpChange $ipChange;

                @Override
                public SendLiveCardToGroupMsgRspModel convertDo(SendLiveCardToGroupMsgRspModel output) {
                    IpChange ipChange4 = $ipChange;
                    return AndroidInstantRuntime.support(ipChange4, "-1485661194") ? (SendLiveCardToGroupMsgRspModel) ipChange4.ipc$dispatch("-1485661194", new Object[]{this, output}) : output;
                }
            };
            ServiceLocator.get(LiveRoomService.class).sendLiveCardToGroupMsg(req, task);
        }
    }

    /**
     * 获取直播鉴权信息
     *
     * @param liveUuid    直播id
     * @param liveAuthKey 鉴权key
     * @param callback        请求回调
     */
    public static void getLiveAuthInfo2(String liveUuid, String liveAuthKey, final Callback<LiveInfoObject> callback) {
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "-731406287")) {
            ipChange2.ipc$dispatch("-731406287", new Object[]{liveUuid, liveAuthKey, callback});
        } else if (TextUtils.isEmpty(liveUuid) || TextUtils.isEmpty(liveAuthKey) || callback == null) {
            Logger5.log("rpc getLiveAuthInfo, req invalid");
            notifyRpcError(callback);
        } else {
            // The callback is not passed through wrapOnUiThread.
            ConvertingCallback<LiveInfoModel, LiveInfoObject> task = new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {

                private static transient IpChange $ipChange;

                @Override
                public LiveInfoObject convertDo(LiveInfoModel output) {
                    IpChange ipChange3 = $ipChange;
                    // convertLiveInfo maps LiveInfoModel to LiveInfoObject.
                    return AndroidInstantRuntime.support(ipChange3, "1010962621") ? (LiveInfoObject) ipChange3.ipc$dispatch("1010962621", new Object[]{this, output}) : LiveModelConverter.convertLiveInfo(output);
                }
            };
            ServiceLocator.get(LiveRecordService.class).getLiveAuthInfo(liveUuid, liveAuthKey, task);
        }
    }

    /**
     * 发送直播评论文本消息
     *
     * @param req      请求参数
     * @param callback 请求回调
     */
    public static void sendLiveTextMsg2(SendLiveTextMsgReqModel req, Callback<SendLiveTextMsgRspModel> callback) {
        IpChange ipChange3 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange3, "1091992961")) {
            ipChange3.ipc$dispatch("1091992961", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.content) || TextUtils.isEmpty(req.uuid)) {
            Logger5.log("rpc sendLiveTextMsg, req invalid");
            notifyRpcError(callback);
        } else {
            // The callback is used without wrapOnUiThread, unlike the other send methods in this
            // class.
            ConvertingCallback<SendLiveTextMsgRspModel, SendLiveTextMsgRspModel> task = new ConvertingCallback<SendLiveTextMsgRspModel, SendLiveTextMsgRspModel>(callback) {

                private static transient IpChange $ipChange;

                @Override
                public SendLiveTextMsgRspModel convertDo(SendLiveTextMsgRspModel output) {
                    IpChange ipChange4 = $ipChange;
                    return AndroidInstantRuntime.support(ipChange4, "-65328827") ? (SendLiveTextMsgRspModel) ipChange4.ipc$dispatch("-65328827", new Object[]{this, output}) : output;
                }
            };
            ServiceLocator.get(LiveCommentService.class).sendLiveTextMsg(req, task);
        }
    }

    /**
     * 获取直播配置
     *
     * @param req  请求参数
     * @param callBack 回调
     */
    public static void getLiveConfig2(GetLiveConfigReqModel req, Callback<LiveConfig> callBack) {
        IpChange ipChange = LiveRpcClient.$ipChange;

        if (AndroidInstantRuntime.support(ipChange, "-1723147831")) {
            ipChange.ipc$dispatch("-1723147831", new Object[]{req, callBack});
        } else if (req != null && !TextUtils.isEmpty(req.uuid)) {
            ConvertingCallback<GetLiveConfigRspModel, LiveConfig> wrapper = new ConvertingCallback<GetLiveConfigRspModel, LiveConfig>(wrapOnUiThread(callBack)) {
                private static transient IpChange $ipChange;

                @Override
                public LiveConfig convertDo(GetLiveConfigRspModel output) {
                    IpChange ipChange = $ipChange;
                    // LiveConfig.from builds the caller's LiveConfig from the raw response.
                    return AndroidInstantRuntime.support(ipChange, "-29261697") ? (LiveConfig) ipChange.ipc$dispatch("-29261697", new Object[]{this, output}) : LiveConfig.from(output);
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).getLiveConfig(req, wrapper);
        } else {
            Logger5.log("getLiveConfig invalid params");
            notifyRpcError(callBack);
        }
    }

    /**
     * 发送直播给群置顶按钮
     *
     * @param req      请求参数
     * @param callback 请求回调
     */
    public static void sendLiveToGroupTop2(SendLiveToGroupTopReqModel req, Callback<SendLiveToGroupTopRspModel> callback) {
        IpChange ipChange3 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange3, "-1988815767")) {
            ipChange3.ipc$dispatch("-1988815767", new Object[]{req, callback});
        } else if (req == null) {
            Logger5.log("sendLiveToGroupTop invalid params");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<SendLiveToGroupTopRspModel, SendLiveToGroupTopRspModel> task = new ConvertingCallback<SendLiveToGroupTopRspModel, SendLiveToGroupTopRspModel>(wrapOnUiThread(callback)) {

                private static transient IpChange $ipChange;

                @Override
                public SendLiveToGroupTopRspModel convertDo(SendLiveToGroupTopRspModel output) {
                    IpChange ipChange4 = $ipChange;
                    return AndroidInstantRuntime.support(ipChange4, "-2022598420") ? (SendLiveToGroupTopRspModel) ipChange4.ipc$dispatch("-2022598420", new Object[]{this, output}) : output;
                }
            };
            ServiceLocator.get(LiveRoomService.class).sendLiveToGroupTop(req, task);
        }
    }

    /**
     * 获取直播信息
     *
     * @param conversationId 会话CID
     * @param bizKey         业务key
     * @param callback 请求回调
     */
    public static void getLiveDetail2(final String conversationId, final String bizKey,
                                      final Callback<LiveDetailObject> callback) {
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "682984268")) {
            ipChange2.ipc$dispatch("682984268", new Object[]{conversationId, bizKey, callback});
            return;
        }

        // conversationId and bizKey are not validated, so null or empty values reach
        // LiveStreamService unchanged. The callback is also not wrapped with wrapOnUiThread.
        ConvertingCallback<LiveDetailModel, LiveDetailObject> task = new ConvertingCallback<LiveDetailModel,
                LiveDetailObject>(callback) {
            private static transient IpChange $ipChange;

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange3 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange3, "-667476306")) {
                    ipChange3.ipc$dispatch("-667476306", new Object[]{this, code, reason});
                    return;
                }
                // The order is fixed: the caller is notified first, then the code and reason are
                // logged, then the stats report is made with getUrl() and the code.
                super.onException(code, reason);
                Logger5.log("getLiveDetail-onException: code=", code, ";reason=", reason);
                CardStatsTracker.report(getUrl(), code, "");
            }

            @Override
            public LiveDetailObject convertDo(LiveDetailModel output) {
                IpChange ipChange3 = $ipChange;
                // This uses the same converter as getLiveDetailForRevert2, so both paths give the
                // caller an identical LiveDetailObject shape.
                return AndroidInstantRuntime.support(ipChange3, "517662357") ? (LiveDetailObject) ipChange3.ipc$dispatch("517662357", new Object[]{this, output}) : LiveModelConverter.convertLiveDetail(output);
            }
        };
        ServiceLocator.get(LiveStreamService.class).getLiveDetail(conversationId, bizKey, task);
    }

    /**
     * 管理员发送直播给群接口
     *
     * @param req      请求参数
     * @param callback 请求回调
     */
    public static void sendLiveToGroupTopForManager2(SendLiveToGroupTopForManagerReqModel req,
                                                     Callback<SendLiveToGroupTopForManagerRspModel> callback) {
        IpChange ipChange3 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange3, "-587220823")) {
            ipChange3.ipc$dispatch("-587220823", new Object[]{req, callback});
            return;
        }

        // This check follows an early return instead of an else-if, with the same effect: a
        // dispatched call never reaches it.
        if (req == null) {
            Logger5.log("sendLiveToGroupTopForManager invalid params");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<SendLiveToGroupTopForManagerRspModel, SendLiveToGroupTopForManagerRspModel> task =
                    new ConvertingCallback<SendLiveToGroupTopForManagerRspModel,
                            SendLiveToGroupTopForManagerRspModel>(wrapOnUiThread(callback)) {
                        private static transient IpChange $ipChange;

                        @Override
                        public SendLiveToGroupTopForManagerRspModel convertDo(SendLiveToGroupTopForManagerRspModel output) {
                            IpChange ipChange4 = $ipChange;
                            return AndroidInstantRuntime.support(ipChange4, "1063800782") ? (SendLiveToGroupTopForManagerRspModel) ipChange4.ipc$dispatch("1063800782", new Object[]{this, output}) : output;
                        }
                    };
            ServiceLocator.get(LiveRoomService.class).sendLiveToGroupTopForManager(req, task);
        }
    }

    /**
     * 获取回看直播信息
     *
     * @param liveUuid 直播id
     * @param callback     请求回调
     */
    public static void getLiveDetailForRevert2(final String liveUuid, final Callback<LiveDetailObject> callback) {
        IpChange ipChange3 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange3, "-1953813525")) {
            ipChange3.ipc$dispatch("-1953813525", new Object[]{liveUuid, callback});
        } else if (TextUtils.isEmpty(liveUuid)) {
            Logger5.log("getLiveDetailForRevert invalid params");
            notifyRpcError(callback);
        } else {
            ConvertingCallback<LiveDetailModel, LiveDetailObject> task = new ConvertingCallback<LiveDetailModel, LiveDetailObject>(wrapOnUiThread(callback)) {

                private static transient IpChange $ipChange;

                @Override
                public LiveDetailObject convertDo(LiveDetailModel output) {
                    IpChange ipChange4 = $ipChange;
                    return AndroidInstantRuntime.support(ipChange4, "1524363787") ? (LiveDetailObject) ipChange4.ipc$dispatch("1524363787", new Object[]{this, output}) : LiveModelConverter.convertLiveDetail(output);
                }
            };
            // This goes to OnePunchLiveService, not LiveStreamService as getLiveDetail2 does, even
            // though the result type is the same.
            ServiceLocator.get(OnePunchLiveService.class).getLiveDetailForRevert(liveUuid, task);
        }
    }

    /**
     * 发送取消关注Ding请求
     *
     * @param req  请求参数
     * @param callback 回调
     */
    public static void sendUnwatchDing2(UnwatchDingReqModel req, Callback<Void> callback) {
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "-1993442175")) {
            ipChange2.ipc$dispatch("-1993442175", new Object[]{req, callback});
            return;
        }

        if (req == null) {
            Logger5.log("rpc sendUnwatchDing, req invalid");
            notifyRpcError(callback);
        } else {
            // The callback is not wrapped with wrapOnUiThread.
            ConvertingCallback<Void, Void> task = new ConvertingCallback<Void, Void>(callback) {

                private static transient IpChange $ipChange;

                @Override
                public Void convertDo(Void output) {
                    IpChange ipChange3 = $ipChange;
                    // On the normal path convertDo always returns null, so a successful call
                    // carries no payload to the caller.
                    return AndroidInstantRuntime.support(ipChange3, "1871598625") ? (Void) ipChange3.ipc$dispatch("1871598625", new Object[]{this, output}) : null;
                }
            };
            ServiceLocator.get(LiveRecordService.class).sendUnwatchDing(req, task);
        }
    }

    /**
     * 获取浮窗信息
     *
     * @param req  请求参数
     * @param callback 回调
     */
    public static void getLiveFloatingWindows(LiveFloatingWindowReqModel req, Callback<LiveFloatingWindowRspModel> callback) {
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "133767779")) {
            ipChange2.ipc$dispatch("133767779", new Object[]{req, callback});
        } else if (req == null) {
            // With a null callback, a null request is ignored without logging. Otherwise the error
            // goes out directly with code "0", not through notifyRpcError.
            if (callback != null) {
                Logger5.log("rpc getLiveFloatingWindows, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            // The callback is wrapped with wrapOnUiThread, and the response model is handed back
            // unchanged.
            ConvertingCallback<LiveFloatingWindowRspModel, LiveFloatingWindowRspModel> task = new ConvertingCallback<LiveFloatingWindowRspModel, LiveFloatingWindowRspModel>(wrapOnUiThread(callback)) {

                private static transient IpChange $ipChange;

                @Override
                public LiveFloatingWindowRspModel convertDo(LiveFloatingWindowRspModel output) {
                    IpChange ipChange3 = $ipChange;
                    return AndroidInstantRuntime.support(ipChange3, "1679855546") ? (LiveFloatingWindowRspModel) ipChange3.ipc$dispatch("1679855546", new Object[]{this, output}) : output;
                }
            };
            ServiceLocator.get(OnePunchLiveService.class).getLiveFloatingWindows(req, task);
        }
    }

}
