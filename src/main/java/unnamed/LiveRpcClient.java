/*
 * Static entry points that each turn one live-feature request into a single call on a service
 * interface looked up through ServiceLocator, with the result delivered to the caller's Callback.
 * Each method first offers the call to the shared $ipChange hook. If the hook does not take it,
 * most methods validate their arguments and report bad input through notifyRpcError or a direct
 * onException. They then build a ConvertingCallback whose convertDo maps the service's response
 * type to the type the caller asked for. Some methods pass the caller's callback through
 * wrapOnUiThread first, some override onException to also record failures with CardStatsTracker,
 * and apart from $ipChange the class holds no state.
 */
package unnamed;

import android.text.TextUtils;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.idl.model.LivePunchVO;
import com.alibaba.android.avbase.idl.object.LivePunchVOObject;
import com.alibaba.android.dingtalk.live.idl.client.LiveAnchorService;
import com.alibaba.android.dingtalk.live.idl.client.LiveClipService;
import com.alibaba.android.dingtalk.live.idl.client.LiveCommentService;
import com.alibaba.android.dingtalk.live.idl.client.LiveEntryService;
import com.alibaba.android.dingtalk.live.idl.client.LivePunchIService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRecordService;
import com.alibaba.android.dingtalk.live.idl.client.LiveRoomService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStatisticsService;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.client.OnePunchLiveService;
import com.alibaba.android.dingtalk.live.idl.models.AnchorModel;
import com.alibaba.android.dingtalk.live.idl.models.GetCommerceGuideInfoReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetCommerceGuideInfoRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetGroupForecastListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetGroupForecastListRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveConfigReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveConfigRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveInfoReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveInfoRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLivePunchParam;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveToGroupTopListReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetLiveToGroupTopListRspModel;
import com.alibaba.android.dingtalk.live.idl.models.GroupLivePraiseStatusReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GroupLivePraiseStatusRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsRspModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveDynamicMsgModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveStatistics;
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
import com.alibaba.android.dingtalk.live.idl.models.SetItemPushStatusReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SetItemPushStatusRspModel;
import com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareGroupLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareGroupLiveRspModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareLiveRecordReqModel;
import com.alibaba.android.dingtalk.live.idl.models.ShareLiveRecordRspModel;
import com.alibaba.android.dingtalk.live.idl.models.UnwatchDingReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardReqModel;
import com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardRspModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetLiveRoomInfoReqModel;
import com.alibaba.android.dingtalk.live.idl.models.room.GetLiveRoomInfoRspModel;
import com.alibaba.android.dingtalk.live.im.idl.avbar.LiveFloatingWindowReqModel;
import com.alibaba.android.dingtalk.live.im.idl.avbar.LiveFloatingWindowRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.AnchorObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveDynamicMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.wukong.Callback;

import static unnamed.LiveRpcCalls.notifyRpcError;
import static unnamed.LiveRpcCalls.wrapOnUiThread;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import java.util.List;

/**
 * 所有RPC请求
 *
 */
public class LiveRpcClient {
    /**
     * Shared replacement hook read at the start of every static method here. When
     * AndroidInstantRuntime.support accepts it for the method key given, the method forwards its
     * own arguments through ipc$dispatch, with primitives boxed, and skips the rest of its body.
     * Because the field is static, one value governs every entry point at once.
     */
    private static transient IpChange $ipChange;

    /**
     * 获取带货直播运营信息
     *
     * @param req  请求参数
     * @param callBack 回调
     */
    public static void getCommerceGuideInfo2(GetCommerceGuideInfoReqModel req, Callback<GetCommerceGuideInfoRspModel> callBack) {
        // Reading the hook into a local means the support check and the dispatch below both use
        // the same reference, even if the field is reassigned in between.
        IpChange ipChange = LiveRpcClient.$ipChange;

        // A replacement registered for this key takes over completely: neither the null check nor
        // the service call below runs, and the callback is not touched here.
        if (AndroidInstantRuntime.support(ipChange, "-1240976471")) {
            ipChange.ipc$dispatch("-1240976471", new Object[]{req, callBack});
        } else if (req == null) {
            OneLiveLogger.log("rpc getCommerceGuideInfo, req = null");
            notifyRpcError(callBack);
        } else {
            // The response already has the caller's type, so the conversion is an identity. The
            // wrapper is still built around wrapOnUiThread(callBack), so that wrapped callback is
            // what it holds rather than the raw one.
            ConvertingCallback<GetCommerceGuideInfoRspModel, GetCommerceGuideInfoRspModel> wrapper = new ConvertingCallback<GetCommerceGuideInfoRspModel, GetCommerceGuideInfoRspModel>(wrapOnUiThread(callBack)) {

                // Inner methods check the hook as well, passing this first so that a replacement
                // receives the wrapper instance together with the response.
                @Override
                public GetCommerceGuideInfoRspModel convertDo(GetCommerceGuideInfoRspModel output) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "457562918")) {
                        return (GetCommerceGuideInfoRspModel) ipChange.ipc$dispatch("457562918", new Object[]{this, output});
                    } else {
                        return output;
                    }
                }
            };
            // The service is looked up at call time, not cached. This method returns nothing, so
            // the outcome reaches the caller only through the wrapper.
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
        // No argument check follows the hook, so a null req is handed unchanged to
        // LiveRecordService.searchLiveRecords.
        if (AndroidInstantRuntime.support(ipChange, "1169348637")) {
            ipChange.ipc$dispatch("1169348637", new Object[]{req, callback});
        } else {
            // The response type changes here: SearchLiveRecordsRspModel becomes
            // ListLiveRecordsRspObject, the same result type that getLiveRecordsAroundMe2 and
            // getLiveRecordsStartByMe2 produce.
            ConvertingCallback<SearchLiveRecordsRspModel, ListLiveRecordsRspObject> task = new ConvertingCallback<SearchLiveRecordsRspModel, ListLiveRecordsRspObject>(wrapOnUiThread(callback)) {

                // Conversion goes through LiveModelConverter.convertSearchLiveRecords, a different
                // converter from the toListLiveRecordsRspObject used by the two paged list methods
                // further down.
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
        // Same hook check, written as an early return. When a replacement handles the call,
        // nothing below runs.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "605524611")) {
            ipChange.ipc$dispatch("605524611", new Object[]{callback});
            return;
        }
        // Here the caller's callback is wrapped directly, without wrapOnUiThread, unlike most of
        // the request-model methods in this class.
        ConvertingCallback<LiveDynamicMsgModel, LiveDynamicMsgObject> task = new ConvertingCallback<LiveDynamicMsgModel, LiveDynamicMsgObject>(callback) {


            // Error override: the base handling runs first, then the failure is recorded with
            // CardStatsTracker.report using the wrapper's getUrl(), the error code and an empty
            // third argument.
            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "84035417")) {
                    ipChange.ipc$dispatch("84035417", new Object[]{this, code, reason});
                    return;
                }
                super.onException(code, reason);
                CardStatsTracker.report(getUrl(), code, "");
            }

            // LiveModelConverter.convertDynamicMsg maps the service model. setDynamicMsgReadCount2
            // receives the same model type but converts it with toDynamicMsgObject instead.
            @Override
            public LiveDynamicMsgObject convertDo(LiveDynamicMsgModel output) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-99189647") ? (LiveDynamicMsgObject) ipChange.ipc$dispatch("-99189647", new Object[]{this, output}) : LiveModelConverter.convertDynamicMsg(output);
            }
        };
        // The request carries no arguments besides the wrapper, so no validation step is needed.
        ServiceLocator.get(LiveEntryService.class).getDynamicMsgUnreadCount(task);
    }

    /**
     * 查询历史直播联想词
     *
     * @param req  请求参数
     * @param callback 回调
     */
    public static void searchLiveRecordsSuggest2(final SearchLiveRecordsSuggestReqModel req, final Callback<SearchLiveRecordsSuggestRspModel> callback) {
        IpChange ipChange = $ipChange;
        // There is no check on req after the hook, so null or empty suggestion requests go to
        // LiveRecordService as they are.
        if (AndroidInstantRuntime.support(ipChange, "9717385")) {
            ipChange.ipc$dispatch("9717385", new Object[]{req, callback});
            return;
        }
        // Identity conversion; the wrapper exists so that the result goes to
        // wrapOnUiThread(callback).
        ConvertingCallback<SearchLiveRecordsSuggestRspModel, SearchLiveRecordsSuggestRspModel> task = new ConvertingCallback<SearchLiveRecordsSuggestRspModel, SearchLiveRecordsSuggestRspModel>(wrapOnUiThread(callback)) {


            @Override
            public SearchLiveRecordsSuggestRspModel convertDo(SearchLiveRecordsSuggestRspModel output) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1367339537") ? (SearchLiveRecordsSuggestRspModel) ipChange.ipc$dispatch("-1367339537", new Object[]{this, output}) : output;
            }
        };
        // Suggestions use the same LiveRecordService as searchLiveRecords2 but a separate method
        // and response model.
        ServiceLocator.get(LiveRecordService.class).searchLiveRecordsSuggest(req, task);
    }

    /**
     * 获取预约直播详情
     *
     * @param req      请求参数
     * @param callback 请求回调
     */
    public static void getForecastDetail2(final GetForecastDetailReqModel req, final Callback<GetForecastDetailRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-590185339")) {
            ipChange.ipc$dispatch("-590185339", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.liveUuid)) {
            // Unlike the notifyRpcError path, a null callback means the bad input is dropped
            // without even the log line. Otherwise the callback gets code "0" and reason "invalid
            // params" directly, on the calling thread and not through wrapOnUiThread.
            if (callback != null) {
                OneLiveLogger.log("rpc getForecastDetail, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            // Identity conversion around wrapOnUiThread(callback), so a valid request's result and
            // its error take different delivery routes from the invalid-input report above.
            ConvertingCallback<GetForecastDetailRspModel, GetForecastDetailRspModel> task = new ConvertingCallback<GetForecastDetailRspModel, GetForecastDetailRspModel>(wrapOnUiThread(callback)) {


                @Override
                public GetForecastDetailRspModel convertDo(GetForecastDetailRspModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "18681955") ? (GetForecastDetailRspModel) ipChange.ipc$dispatch("18681955", new Object[]{this, output}) : output;
                }
            };
            // Forecast details come from OnePunchLiveService, while the forecast list in
            // getGroupForecastList2 comes from LiveRecordService.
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "441311198")) {
            ipChange.ipc$dispatch("441311198", new Object[]{req, callback});
        } else if (req == null) {
            // Same pattern as getForecastDetail2: with a null callback nothing is logged or
            // reported, otherwise code "0" with "invalid params" is sent straight to it.
            if (callback != null) {
                OneLiveLogger.log("rpc sendClipCard, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            // Identity conversion wrapped for the UI thread.
            ConvertingCallback<SendClipCardRspModel, SendClipCardRspModel> task = new ConvertingCallback<SendClipCardRspModel, SendClipCardRspModel>(wrapOnUiThread(callback)) {


                @Override
                public SendClipCardRspModel convertDo(SendClipCardRspModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "32647940") ? (SendClipCardRspModel) ipChange.ipc$dispatch("32647940", new Object[]{this, output}) : output;
                }
            };
            // LiveClipService handles clip cards; no other method in this class uses it.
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1852621047")) {
            ipChange.ipc$dispatch("-1852621047", new Object[]{req, callback});
        } else if (req == null) {
            OneLiveLogger.log("getGroupForecastList invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion; delivery goes through wrapOnUiThread(callback).
            ConvertingCallback<GetGroupForecastListRspModel, GetGroupForecastListRspModel> task = new ConvertingCallback<GetGroupForecastListRspModel, GetGroupForecastListRspModel>(wrapOnUiThread(callback)) {


                @Override
                public GetGroupForecastListRspModel convertDo(GetGroupForecastListRspModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-411504650") ? (GetGroupForecastListRspModel) ipChange.ipc$dispatch("-411504650", new Object[]{this, output}) : output;
                }
            };
            // Unlike getForecastDetail2, the group forecast list is requested from
            // LiveRecordService.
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2119131799")) {
            ipChange.ipc$dispatch("-2119131799", new Object[]{req, callback});
        } else if (req == null) {
            OneLiveLogger.log("sendLiveCardToGroupMsg invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion wrapped for the UI thread.
            ConvertingCallback<SendLiveCardToGroupMsgRspModel, SendLiveCardToGroupMsgRspModel> task = new ConvertingCallback<SendLiveCardToGroupMsgRspModel, SendLiveCardToGroupMsgRspModel>(wrapOnUiThread(callback)) {


                @Override
                public SendLiveCardToGroupMsgRspModel convertDo(SendLiveCardToGroupMsgRspModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-1485661194") ? (SendLiveCardToGroupMsgRspModel) ipChange.ipc$dispatch("-1485661194", new Object[]{this, output}) : output;
                }
            };
            // Card sending goes to LiveRoomService, which also serves sendLiveToGroupTop2, the
            // manager variant, getLiveRoomInfo2 and getLiveToGroupTopList2.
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-731406287")) {
            ipChange.ipc$dispatch("-731406287", new Object[]{liveUuid, liveAuthKey, callback});
        } else if (TextUtils.isEmpty(liveUuid) || TextUtils.isEmpty(liveAuthKey) || callback == null) {
            OneLiveLogger.log("rpc getLiveAuthInfo, req invalid");
            notifyRpcError(callback);
        } else {
            // The callback is wrapped directly, not through wrapOnUiThread.
            ConvertingCallback<LiveInfoModel, LiveInfoObject> task = new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {


                // LiveModelConverter.convertLiveInfo maps the model. getLiveRecord2 and
                // setViewerShareType2 produce the same LiveInfoObject type through
                // toLiveInfoObject instead.
                @Override
                public LiveInfoObject convertDo(LiveInfoModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1010962621") ? (LiveInfoObject) ipChange.ipc$dispatch("1010962621", new Object[]{this, output}) : LiveModelConverter.convertLiveInfo(output);
                }
            };
            // Both strings are passed as separate arguments rather than in a request model, in the
            // order liveUuid then liveAuthKey.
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1091992961")) {
            ipChange.ipc$dispatch("1091992961", new Object[]{req, callback});
        } else if (req == null || TextUtils.isEmpty(req.content) || TextUtils.isEmpty(req.uuid)) {
            OneLiveLogger.log("rpc sendLiveTextMsg, req invalid");
            notifyRpcError(callback);
        } else {
            // Identity conversion around the caller's callback as given, without wrapOnUiThread,
            // unlike most other send methods here.
            ConvertingCallback<SendLiveTextMsgRspModel, SendLiveTextMsgRspModel> task = new ConvertingCallback<SendLiveTextMsgRspModel, SendLiveTextMsgRspModel>(callback) {


                @Override
                public SendLiveTextMsgRspModel convertDo(SendLiveTextMsgRspModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-65328827") ? (SendLiveTextMsgRspModel) ipChange.ipc$dispatch("-65328827", new Object[]{this, output}) : output;
                }
            };
            // Text messages are the only call routed to LiveCommentService.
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
            // The only wrapper whose convertDo builds a LiveConfig, through LiveConfig.from, out
            // of GetLiveConfigRspModel; the result goes to wrapOnUiThread(callBack).
            ConvertingCallback<GetLiveConfigRspModel, LiveConfig> wrapper = new ConvertingCallback<GetLiveConfigRspModel, LiveConfig>(wrapOnUiThread(callBack)) {

                @Override
                public LiveConfig convertDo(GetLiveConfigRspModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-29261697") ? (LiveConfig) ipChange.ipc$dispatch("-29261697", new Object[]{this, output}) : LiveConfig.from(output);
                }
            };
            // Configuration comes from OnePunchLiveService.
            ServiceLocator.get(OnePunchLiveService.class).getLiveConfig(req, wrapper);
        } else {
            // Reached for a null req or a null or empty uuid. notifyRpcError receives callBack
            // even if it is null.
            OneLiveLogger.log("getLiveConfig invalid params");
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1988815767")) {
            ipChange.ipc$dispatch("-1988815767", new Object[]{req, callback});
        } else if (req == null) {
            OneLiveLogger.log("sendLiveToGroupTop invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion wrapped for the UI thread.
            ConvertingCallback<SendLiveToGroupTopRspModel, SendLiveToGroupTopRspModel> task = new ConvertingCallback<SendLiveToGroupTopRspModel, SendLiveToGroupTopRspModel>(wrapOnUiThread(callback)) {


                @Override
                public SendLiveToGroupTopRspModel convertDo(SendLiveToGroupTopRspModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-2022598420") ? (SendLiveToGroupTopRspModel) ipChange.ipc$dispatch("-2022598420", new Object[]{this, output}) : output;
                }
            };
            // Ordinary members use sendLiveToGroupTop, while sendLiveToGroupTopForManager2 calls a
            // separate LiveRoomService method with its own models.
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
        IpChange ipChange = $ipChange;
        // When the hook handles the call, control returns before any wrapper is built.
        if (AndroidInstantRuntime.support(ipChange, "682984268")) {
            ipChange.ipc$dispatch("682984268", new Object[]{conversationId, bizKey, callback});
            return;
        }

        // There is no argument check: conversationId and bizKey may be null or empty and still
        // reach LiveStreamService.getLiveDetail. The callback is wrapped without wrapOnUiThread.
        ConvertingCallback<LiveDetailModel, LiveDetailObject> task = new ConvertingCallback<LiveDetailModel,
                LiveDetailObject>(callback) {

            // Base handling first, then the code and reason are logged, and the failure goes to
            // CardStatsTracker.report, the same reporter used by getDynamicMsgUnreadCount2.
            // Several later methods use trackError instead.
            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-667476306")) {
                    ipChange.ipc$dispatch("-667476306", new Object[]{this, code, reason});
                    return;
                }
                super.onException(code, reason);
                OneLiveLogger.log("getLiveDetail-onException: code=", code, ";reason=", reason);
                CardStatsTracker.report(getUrl(), code, "");
            }

            // Uses LiveModelConverter.convertLiveDetail, shared with getLiveDetailForRevert2, so
            // both methods give the caller the same LiveDetailObject shape.
            @Override
            public LiveDetailObject convertDo(LiveDetailModel output) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "517662357") ? (LiveDetailObject) ipChange.ipc$dispatch("517662357", new Object[]{this, output}) : LiveModelConverter.convertLiveDetail(output);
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
        IpChange ipChange = $ipChange;
        // Early return once the hook has taken the call; the null check below runs only without a
        // replacement.
        if (AndroidInstantRuntime.support(ipChange, "-587220823")) {
            ipChange.ipc$dispatch("-587220823", new Object[]{req, callback});
            return;
        }

        // A null request is logged and reported through notifyRpcError; the model's fields are not
        // checked.
        if (req == null) {
            OneLiveLogger.log("sendLiveToGroupTopForManager invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion around wrapOnUiThread(callback).
            ConvertingCallback<SendLiveToGroupTopForManagerRspModel, SendLiveToGroupTopForManagerRspModel> task =
                    new ConvertingCallback<SendLiveToGroupTopForManagerRspModel,
                            SendLiveToGroupTopForManagerRspModel>(wrapOnUiThread(callback)) {

                        @Override
                        public SendLiveToGroupTopForManagerRspModel convertDo(SendLiveToGroupTopForManagerRspModel output) {
                            IpChange ipChange = $ipChange;
                            return AndroidInstantRuntime.support(ipChange, "1063800782") ? (SendLiveToGroupTopForManagerRspModel) ipChange.ipc$dispatch("1063800782", new Object[]{this, output}) : output;
                        }
                    };
            // Same LiveRoomService as sendLiveToGroupTop2, but a separate method and response
            // model.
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1953813525")) {
            ipChange.ipc$dispatch("-1953813525", new Object[]{liveUuid, callback});
        } else if (TextUtils.isEmpty(liveUuid)) {
            OneLiveLogger.log("getLiveDetailForRevert invalid params");
            notifyRpcError(callback);
        } else {
            // Same LiveDetailModel-to-LiveDetailObject conversion as getLiveDetail2, but delivered
            // through wrapOnUiThread and with no CardStatsTracker reporting on failure.
            ConvertingCallback<LiveDetailModel, LiveDetailObject> task = new ConvertingCallback<LiveDetailModel, LiveDetailObject>(wrapOnUiThread(callback)) {


                @Override
                public LiveDetailObject convertDo(LiveDetailModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1524363787") ? (LiveDetailObject) ipChange.ipc$dispatch("1524363787", new Object[]{this, output}) : LiveModelConverter.convertLiveDetail(output);
                }
            };
            // The replay detail comes from OnePunchLiveService, not the LiveStreamService used by
            // getLiveDetail2.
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1993442175")) {
            ipChange.ipc$dispatch("-1993442175", new Object[]{req, callback});
            return;
        }

        // A null request is logged and reported through notifyRpcError; a non-null one is sent
        // without further checks.
        if (req == null) {
            OneLiveLogger.log("rpc sendUnwatchDing, req invalid");
            notifyRpcError(callback);
        } else {
            // Void to Void: the response carries no payload, so the caller only learns success or
            // failure. The callback is not passed through wrapOnUiThread.
            ConvertingCallback<Void, Void> task = new ConvertingCallback<Void, Void>(callback) {


                // Returns null on the normal path, which is the only value a Void can take.
                @Override
                public Void convertDo(Void output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1871598625") ? (Void) ipChange.ipc$dispatch("1871598625", new Object[]{this, output}) : null;
                }
            };
            // The unwatch request goes to LiveRecordService.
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
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "133767779")) {
            ipChange.ipc$dispatch("133767779", new Object[]{req, callback});
        } else if (req == null) {
            if (callback != null) {
                OneLiveLogger.log("rpc getLiveFloatingWindows, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            // Identity conversion wrapped for the UI thread.
            ConvertingCallback<LiveFloatingWindowRspModel, LiveFloatingWindowRspModel> task = new ConvertingCallback<LiveFloatingWindowRspModel, LiveFloatingWindowRspModel>(wrapOnUiThread(callback)) {


                @Override
                public LiveFloatingWindowRspModel convertDo(LiveFloatingWindowRspModel output) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1679855546") ? (LiveFloatingWindowRspModel) ipChange.ipc$dispatch("1679855546", new Object[]{this, output}) : output;
                }
            };
            // Floating-window data is requested from OnePunchLiveService.
            ServiceLocator.get(OnePunchLiveService.class).getLiveFloatingWindows(req, task);
        }
    }


    /**
     * Sends a read count to LiveEntryService and returns dynamic-message data as
     * LiveDynamicMsgObject. The int is boxed only for the hook dispatch and goes to the service as
     * is, with no range check, so zero or negative counts pass through unchanged.
     */
    public static void setDynamicMsgReadCount2(int count, Callback<LiveDynamicMsgObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1773912479")) {
            ipChange.ipc$dispatch("1773912479", new Object[]{Integer.valueOf(count), callback});
            return;
        }
        // The wrapper is created inline as the service's second argument and receives the caller's
        // callback without wrapOnUiThread.
        ServiceLocator.get(LiveEntryService.class).setDynamicMsgReadCount(count, new ConvertingCallback<LiveDynamicMsgModel, LiveDynamicMsgObject>(callback) {

            // Base handling first, then CardStatsTracker.trackError. getDynamicMsgUnreadCount2
            // records its failures with report instead, for the same response type.
            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1841497894")) {
                    ipChange.ipc$dispatch("-1841497894", new Object[]{this, code, reason});
                    return;
                }
                super.onException(code, reason);
                CardStatsTracker.trackError(getUrl(), code, "");
            }

            // LiveModelConverter.toDynamicMsgObject is used here, not the convertDynamicMsg that
            // getDynamicMsgUnreadCount2 applies to the same model type.
            @Override
            public LiveDynamicMsgObject convertDo(LiveDynamicMsgModel liveDynamicMsgModel) {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-760779120") ? (LiveDynamicMsgObject) ipChange.ipc$dispatch("-760779120", new Object[]{this, liveDynamicMsgModel}) : LiveModelConverter.toDynamicMsgObject(liveDynamicMsgModel);
            }
        });
    }

    /**
     * Batch lookup: a list of GetLiveInfoReqModel goes out in one call, and the response list is
     * turned into LiveStreamObject items by LiveStreamObject.fromRspList.
     */
    public static void getLiveInfos2(List<GetLiveInfoReqModel> list, Callback<List<LiveStreamObject>> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-25236435")) {
            ipChange.ipc$dispatch("-25236435", new Object[]{list, callback});
        } else if (list == null || list.isEmpty()) {
            LiveLogger.log("rpc getLiveCfg, req = null");
            notifyRpcError(callback);
        } else {
            // The callback is wrapped directly, without wrapOnUiThread, and the service is
            // LiveStreamService.
            ServiceLocator.get(LiveStreamService.class).getLiveInfos(list, new ConvertingCallback<List<GetLiveInfoRspModel>, List<LiveStreamObject>>(callback) {

                @Override
                public List<LiveStreamObject> convertDo(List<GetLiveInfoRspModel> list) {
                    IpChange ipChange = $ipChange;
                    // The replacement path's result is cast to a raw List, so its element type is
                    // not checked at this point.
                    return AndroidInstantRuntime.support(ipChange, "-1720492288") ? (List) ipChange.ipc$dispatch("-1720492288", new Object[]{this, list}) : LiveStreamObject.fromRspList(list);
                }
            });
        }
    }

    /**
     * Updates the praise setting through LiveStreamService and passes the service response back
     * unchanged. setGroupLivePraiseStatusUniform sends the same model to OnePunchLiveService
     * instead and delivers through wrapOnUiThread.
     */
    public static void setGroupLivePraiseStatus2(GroupLivePraiseStatusReqModel groupLivePraiseStatusReqModel, Callback<GroupLivePraiseStatusRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "111447967")) {
            ipChange.ipc$dispatch("111447967", new Object[]{groupLivePraiseStatusReqModel, callback});
        } else if (groupLivePraiseStatusReqModel == null || TextUtils.isEmpty(groupLivePraiseStatusReqModel.uuid) || groupLivePraiseStatusReqModel.disableThumbup == null) {
            LiveLogger.log("setGroupLivePraiseStatus invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion around the caller's callback as given, not UI-wrapped.
            ServiceLocator.get(LiveStreamService.class).setGroupLivePraiseStatus(groupLivePraiseStatusReqModel, new ConvertingCallback<GroupLivePraiseStatusRspModel, GroupLivePraiseStatusRspModel>(callback) {

                @Override
                public GroupLivePraiseStatusRspModel convertDo(GroupLivePraiseStatusRspModel groupLivePraiseStatusRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-618266432") ? (GroupLivePraiseStatusRspModel) ipChange.ipc$dispatch("-618266432", new Object[]{this, groupLivePraiseStatusRspModel}) : groupLivePraiseStatusRspModel;
                }
            });
        }
    }

    /**
     * Fetches punch data from LivePunchIService and converts the returned LivePunchVO into
     * LivePunchVOObject through LivePunchVOObject.fromIdl.
     */
    public static void getLivePunch2(GetLivePunchParam getLivePunchParam, Callback<LivePunchVOObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "264464273")) {
            ipChange.ipc$dispatch("264464273", new Object[]{getLivePunchParam, callback});
        } else if (getLivePunchParam == null || !getLivePunchParam.isValid()) {
            LiveLogger.log("rpc getLivePunch, req invalid");
            notifyRpcError(callback);
        } else {
            // The callback is wrapped directly, without wrapOnUiThread.
            ServiceLocator.get(LivePunchIService.class).getLivePunch(getLivePunchParam, new ConvertingCallback<LivePunchVO, LivePunchVOObject>(callback) {

                @Override
                public LivePunchVOObject convertDo(LivePunchVO livePunchVO) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-2051770831") ? (LivePunchVOObject) ipChange.ipc$dispatch("-2051770831", new Object[]{this, livePunchVO}) : LivePunchVOObject.fromIdl(livePunchVO);
                }
            });
        }
    }

    /**
     * Same input model and response type as setGroupLivePraiseStatus2, but it calls
     * OnePunchLiveService and wraps the callback with wrapOnUiThread.
     */
    public static void setGroupLivePraiseStatusUniform(GroupLivePraiseStatusReqModel groupLivePraiseStatusReqModel, Callback<GroupLivePraiseStatusRspModel> callback) {
        IpChange ipChange = $ipChange;
        // Early return when the hook handles the call, so the validation below runs only
        // otherwise.
        if (AndroidInstantRuntime.support(ipChange, "678847607")) {
            ipChange.ipc$dispatch("678847607", new Object[]{groupLivePraiseStatusReqModel, callback});
            return;
        }
        // Same rule as setGroupLivePraiseStatus2: invalid input is logged and reported through
        // notifyRpcError.
        if (groupLivePraiseStatusReqModel == null || TextUtils.isEmpty(groupLivePraiseStatusReqModel.uuid) || groupLivePraiseStatusReqModel.disableThumbup == null) {
            LiveLogger.log("setGroupLivePraiseStatusUniform invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion. The UI-thread wrapping and the choice of service are the only
            // differences from setGroupLivePraiseStatus2.
            ServiceLocator.get(OnePunchLiveService.class).setGroupLivePraiseStatus(groupLivePraiseStatusReqModel, new ConvertingCallback<GroupLivePraiseStatusRspModel, GroupLivePraiseStatusRspModel>(wrapOnUiThread(callback)) {

                @Override
                public GroupLivePraiseStatusRspModel convertDo(GroupLivePraiseStatusRspModel groupLivePraiseStatusRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-2129198837") ? (GroupLivePraiseStatusRspModel) ipChange.ipc$dispatch("-2129198837", new Object[]{this, groupLivePraiseStatusRspModel}) : groupLivePraiseStatusRspModel;
                }
            });
        }
    }

    /**
     * Looks up one live record by cid and liveUuid with no argument checks, so null or empty
     * strings reach LiveRecordService.getLiveRecord unchanged. The result is mapped through
     * LiveModelConverter.toLiveInfoObject.
     */
    public static void getLiveRecord2(String cid, String liveUuid, Callback<LiveInfoObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-710420660")) {
            ipChange.ipc$dispatch("-710420660", new Object[]{cid, liveUuid, callback});
        } else {
            // The callback is wrapped directly, not through wrapOnUiThread.
            ServiceLocator.get(LiveRecordService.class).getLiveRecord(cid, liveUuid, new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {

                @Override
                public LiveInfoObject convertDo(LiveInfoModel liveInfoModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1169259290") ? (LiveInfoObject) ipChange.ipc$dispatch("1169259290", new Object[]{this, liveInfoModel}) : LiveModelConverter.toLiveInfoObject(liveInfoModel);
                }
            });
        }
    }

    /**
     * Sets a group's live switch; cid and the string liveSwitch are forwarded exactly as given,
     * with no checks.
     */
    public static void setGroupLiveSwitch3(String cid, String liveSwitch, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1068701372")) {
            ipChange.ipc$dispatch("-1068701372", new Object[]{cid, liveSwitch, callback});
        } else {
            // Void to Void wrapper without wrapOnUiThread; the caller only learns success or
            // failure.
            ServiceLocator.get(LiveStreamService.class).setGroupLiveSwitch(cid, liveSwitch, new ConvertingCallback<Void, Void>(callback) {

                // Returns null, the only value a Void can hold.
                @Override
                public Void convertDo(Void r6) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-142007587") ? (Void) ipChange.ipc$dispatch("-142007587", new Object[]{this, r6}) : null;
                }
            });
        }
    }

    /**
     * Paged query: type, pageIndex and pageSize are boxed for the hook dispatch and passed raw to
     * the service. There are no range checks, so for example pageSize 0 or a negative pageIndex
     * reaches LiveRecordService unchanged.
     */
    public static void getLiveRecordsAroundMe2(int type, int pageIndex, int pageSize, Callback<ListLiveRecordsRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1232938097")) {
            ipChange.ipc$dispatch("-1232938097", new Object[]{Integer.valueOf(type), Integer.valueOf(pageIndex), Integer.valueOf(pageSize), callback});
        } else {
            // The callback is wrapped directly, without wrapOnUiThread.
            ServiceLocator.get(LiveRecordService.class).getLiveRecordsAroundMe(type, pageIndex, pageSize, new ConvertingCallback<ListLiveRecordsRspModel, ListLiveRecordsRspObject>(callback) {

                // Base handling first, then CardStatsTracker.trackError with the wrapper's
                // getUrl(), the code and an empty third argument.
                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-803765931")) {
                        ipChange.ipc$dispatch("-803765931", new Object[]{this, code, reason});
                        return;
                    }
                    super.onException(code, reason);
                    CardStatsTracker.trackError(getUrl(), code, "");
                }

                // Uses toListLiveRecordsRspObject, shared with getLiveRecordsStartByMe2, while
                // searchLiveRecords2 uses convertSearchLiveRecords for the same result type.
                @Override
                public ListLiveRecordsRspObject convertDo(ListLiveRecordsRspModel listLiveRecordsRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-651262045") ? (ListLiveRecordsRspObject) ipChange.ipc$dispatch("-651262045", new Object[]{this, listLiveRecordsRspModel}) : LiveModelConverter.toListLiveRecordsRspObject(listLiveRecordsRspModel);
                }
            });
        }
    }

    /**
     * Updates an item's push status through OnePunchLiveService and returns the service response
     * unchanged.
     */
    public static void setItemPushStatus2(SetItemPushStatusReqModel setItemPushStatusReqModel, Callback<SetItemPushStatusRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "890980483")) {
            ipChange.ipc$dispatch("890980483", new Object[]{setItemPushStatusReqModel, callback});
        } else if (setItemPushStatusReqModel == null || TextUtils.isEmpty(setItemPushStatusReqModel.uuid)) {
            // With a null callback the rejection is dropped and not even logged; otherwise the
            // callback gets code "0" and "invalid params" directly. This path logs through
            // LiveLogger rather than OneLiveLogger.
            if (callback != null) {
                LiveLogger.log("rpc setItemPushStatus, req invalid");
                callback.onException("0", "invalid params");
            }
        } else {
            // Identity conversion wrapped for the UI thread.
            ServiceLocator.get(OnePunchLiveService.class).setItemPushStatus(setItemPushStatusReqModel, new ConvertingCallback<SetItemPushStatusRspModel, SetItemPushStatusRspModel>(wrapOnUiThread(callback)) {

                @Override
                public SetItemPushStatusRspModel convertDo(SetItemPushStatusRspModel setItemPushStatusRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1645657195") ? (SetItemPushStatusRspModel) ipChange.ipc$dispatch("1645657195", new Object[]{this, setItemPushStatusRspModel}) : setItemPushStatusRspModel;
                }
            });
        }
    }

    /**
     * Paged list of records started by the current user. pageIndex and pageSize are forwarded
     * without checks, and the result type and converter match getLiveRecordsAroundMe2, only
     * without its type argument.
     */
    public static void getLiveRecordsStartByMe2(int pageIndex, int pageSize, Callback<ListLiveRecordsRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "307256158")) {
            ipChange.ipc$dispatch("307256158", new Object[]{Integer.valueOf(pageIndex), Integer.valueOf(pageSize), callback});
        } else {
            // The callback is wrapped directly, without wrapOnUiThread.
            ServiceLocator.get(LiveRecordService.class).getLiveRecordsStartByMe(pageIndex, pageSize, new ConvertingCallback<ListLiveRecordsRspModel, ListLiveRecordsRspObject>(callback) {

                // Base handling first, then CardStatsTracker.trackError records the failure.
                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1121767380")) {
                        ipChange.ipc$dispatch("1121767380", new Object[]{this, code, reason});
                        return;
                    }
                    super.onException(code, reason);
                    CardStatsTracker.trackError(getUrl(), code, "");
                }

                // Same converter as getLiveRecordsAroundMe2, so both paged lists give the caller
                // the same object shape.
                @Override
                public ListLiveRecordsRspObject convertDo(ListLiveRecordsRspModel listLiveRecordsRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-345627516") ? (ListLiveRecordsRspObject) ipChange.ipc$dispatch("-345627516", new Object[]{this, listLiveRecordsRspModel}) : LiveModelConverter.toListLiveRecordsRspObject(listLiveRecordsRspModel);
                }
            });
        }
    }

    /**
     * Sends interaction settings to OnePunchLiveService and returns the response unchanged.
     */
    public static void setLiveInteractionSetting2(SetLiveInteractionSettingReqModel setLiveInteractionSettingReqModel, Callback<SetLiveInteractionSettingRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-493764071")) {
            ipChange.ipc$dispatch("-493764071", new Object[]{setLiveInteractionSettingReqModel, callback});
        } else if (setLiveInteractionSettingReqModel == null || TextUtils.isEmpty(setLiveInteractionSettingReqModel.uuid)) {
            LiveLogger.log("setLiveInteractionSetting invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion wrapped for the UI thread.
            ServiceLocator.get(OnePunchLiveService.class).setLiveInteractionSetting(setLiveInteractionSettingReqModel, new ConvertingCallback<SetLiveInteractionSettingRspModel, SetLiveInteractionSettingRspModel>(wrapOnUiThread(callback)) {

                @Override
                public SetLiveInteractionSettingRspModel convertDo(SetLiveInteractionSettingRspModel setLiveInteractionSettingRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1612573091") ? (SetLiveInteractionSettingRspModel) ipChange.ipc$dispatch("1612573091", new Object[]{this, setLiveInteractionSettingRspModel}) : setLiveInteractionSettingRspModel;
                }
            });
        }
    }

    /**
     * Fetches room information from LiveRoomService and passes the response through unchanged.
     */
    public static void getLiveRoomInfo2(GetLiveRoomInfoReqModel getLiveRoomInfoReqModel, Callback<GetLiveRoomInfoRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-960454109")) {
            ipChange.ipc$dispatch("-960454109", new Object[]{getLiveRoomInfoReqModel, callback});
        } else if (getLiveRoomInfoReqModel == null) {
            LiveLogger.log("getLiveRoomInfo invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion wrapped for the UI thread.
            ServiceLocator.get(LiveRoomService.class).getLiveRoomInfo(getLiveRoomInfoReqModel, new ConvertingCallback<GetLiveRoomInfoRspModel, GetLiveRoomInfoRspModel>(wrapOnUiThread(callback)) {

                @Override
                public GetLiveRoomInfoRspModel convertDo(GetLiveRoomInfoRspModel getLiveRoomInfoRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1151505102") ? (GetLiveRoomInfoRspModel) ipChange.ipc$dispatch("1151505102", new Object[]{this, getLiveRoomInfoRspModel}) : getLiveRoomInfoRspModel;
                }
            });
        }
    }

    /**
     * Forwards str, str2 and the int i, in that order, to LiveRecordService.setViewerShareType,
     * and maps the returned LiveInfoModel through LiveModelConverter.toLiveInfoObject.
     */
    public static void setViewerShareType2(String str, String str2, int i, Callback<LiveInfoObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1782487395")) {
            ipChange.ipc$dispatch("1782487395", new Object[]{str, str2, Integer.valueOf(i), callback});
        } else if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2) || callback == null) {
            LiveLogger.log("rpc setViewerShareType, req invalid");
            notifyRpcError(callback);
        } else {
            // The callback is wrapped directly, not through wrapOnUiThread.
            ServiceLocator.get(LiveRecordService.class).setViewerShareType(str, str2, i, new ConvertingCallback<LiveInfoModel, LiveInfoObject>(callback) {

                @Override
                public LiveInfoObject convertDo(LiveInfoModel liveInfoModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-1945241252") ? (LiveInfoObject) ipChange.ipc$dispatch("-1945241252", new Object[]{this, liveInfoModel}) : LiveModelConverter.toLiveInfoObject(liveInfoModel);
                }
            });
        }
    }

    /**
     * Requests statistics for a uuid and a conversationId with no checks on either, then maps
     * LiveStatistics through LiveModelConverter.toLiveStatisticsObject.
     */
    public static void getLiveStatistics2(String uuid, String conversationId, Callback<LiveStatisticsObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1474243998")) {
            ipChange.ipc$dispatch("1474243998", new Object[]{uuid, conversationId, callback});
        } else {
            // LiveStatisticsService is used only here; the callback is wrapped without
            // wrapOnUiThread.
            ServiceLocator.get(LiveStatisticsService.class).getLiveStatistics(uuid, conversationId, new ConvertingCallback<LiveStatistics, LiveStatisticsObject>(callback) {

                @Override
                public LiveStatisticsObject convertDo(LiveStatistics liveStatistics) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-1360798320") ? (LiveStatisticsObject) ipChange.ipc$dispatch("-1360798320", new Object[]{this, liveStatistics}) : LiveModelConverter.toLiveStatisticsObject(liveStatistics);
                }
            });
        }
    }

    /**
     * Shares a group live through OnePunchLiveService and returns the response unchanged.
     */
    public static void shareGroupLive2(ShareGroupLiveReqModel shareGroupLiveReqModel, Callback<ShareGroupLiveRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-57075127")) {
            ipChange.ipc$dispatch("-57075127", new Object[]{shareGroupLiveReqModel, callback});
        } else if (shareGroupLiveReqModel == null || TextUtils.isEmpty(shareGroupLiveReqModel.uuid)) {
            LiveLogger.log("shareGroupLive invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion wrapped for the UI thread.
            ServiceLocator.get(OnePunchLiveService.class).shareGroupLive(shareGroupLiveReqModel, new ConvertingCallback<ShareGroupLiveRspModel, ShareGroupLiveRspModel>(wrapOnUiThread(callback)) {

                @Override
                public ShareGroupLiveRspModel convertDo(ShareGroupLiveRspModel shareGroupLiveRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-136311353") ? (ShareGroupLiveRspModel) ipChange.ipc$dispatch("-136311353", new Object[]{this, shareGroupLiveRspModel}) : shareGroupLiveRspModel;
                }
            });
        }
    }

    /**
     * Fetches the list used for group top placement from LiveRoomService.
     */
    public static void getLiveToGroupTopList2(GetLiveToGroupTopListReqModel getLiveToGroupTopListReqModel, Callback<GetLiveToGroupTopListRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1661356323")) {
            ipChange.ipc$dispatch("1661356323", new Object[]{getLiveToGroupTopListReqModel, callback});
        } else if (getLiveToGroupTopListReqModel == null) {
            LiveLogger.log("getLiveToGroupTopList invalid params");
            notifyRpcError(callback);
        } else {
            // Identity conversion wrapped for the UI thread.
            ServiceLocator.get(LiveRoomService.class).getLiveToGroupTopList(getLiveToGroupTopListReqModel, new ConvertingCallback<GetLiveToGroupTopListRspModel, GetLiveToGroupTopListRspModel>(wrapOnUiThread(callback)) {

                @Override
                public GetLiveToGroupTopListRspModel convertDo(GetLiveToGroupTopListRspModel getLiveToGroupTopListRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "786640447") ? (GetLiveToGroupTopListRspModel) ipChange.ipc$dispatch("786640447", new Object[]{this, getLiveToGroupTopListRspModel}) : getLiveToGroupTopListRspModel;
                }
            });
        }
    }

    /**
     * Shares a live record through LiveRecordService.shareTo. The model is not validated, so null
     * reaches the service unchanged.
     */
    public static void shareLiveRecord(ShareLiveRecordReqModel shareLiveRecordReqModel, Callback<ShareLiveRecordRspModel> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1920716905")) {
            ipChange.ipc$dispatch("-1920716905", new Object[]{shareLiveRecordReqModel, callback});
        } else {
            // The callback is wrapped directly, without wrapOnUiThread, and failures are also
            // tracked.
            ServiceLocator.get(LiveRecordService.class).shareTo(shareLiveRecordReqModel, new ConvertingCallback<ShareLiveRecordRspModel, ShareLiveRecordRspModel>(callback) {

                // Base handling first, then CardStatsTracker.trackError records the failure with
                // the wrapper's getUrl() and the code.
                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-353974086")) {
                        ipChange.ipc$dispatch("-353974086", new Object[]{this, code, reason});
                        return;
                    }
                    super.onException(code, reason);
                    CardStatsTracker.trackError(getUrl(), code, "");
                }

                @Override
                public ShareLiveRecordRspModel convertDo(ShareLiveRecordRspModel shareLiveRecordRspModel) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "-1559228674") ? (ShareLiveRecordRspModel) ipChange.ipc$dispatch("-1559228674", new Object[]{this, shareLiveRecordRspModel}) : shareLiveRecordRspModel;
                }
            });
        }
    }

    /**
     * Adds anchors for str by sending the AnchorModel list to LiveAnchorService.addAnchors without
     * checks. The returned List<AnchorModel> becomes List<AnchorObject> through
     * AnchorObject.fromIdl.
     */
    public static void addAnchors2(String str, List<AnchorModel> list, Callback<List<AnchorObject>> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1881909795")) {
            ipChange.ipc$dispatch("-1881909795", new Object[]{str, list, callback});
        } else {
            ServiceLocator.get(LiveAnchorService.class).addAnchors(str, list, new ConvertingCallback<List<AnchorModel>, List<AnchorObject>>(callback) {

                // Base handling first, then CardStatsTracker.trackError, as in the other tracked
                // list and share calls.
                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-223575632")) {
                        ipChange.ipc$dispatch("-223575632", new Object[]{this, code, reason});
                        return;
                    }
                    super.onException(code, reason);
                    CardStatsTracker.trackError(getUrl(), code, "");
                }

                // The replacement path's result is cast to a raw List, so its element type is not
                // checked at this point.
                @Override
                public List<AnchorObject> convertDo(List<AnchorModel> list) {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "2075124296") ? (List) ipChange.ipc$dispatch("2075124296", new Object[]{this, list}) : AnchorObject.fromIdl(list);
                }
            });
        }
    }
}
