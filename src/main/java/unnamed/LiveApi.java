/*
 * Wraps the live server's calls behind one shared object. Two calls go straight to the generated
 * services through the service locator and adapt their request handlers to callbacks. The rest
 * forward to the RPC helper classes. Callers get results on the callback they pass, and the two
 * adapted calls accept a null callback.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.idl.client.LiveCommentService;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgRspModel;

import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.wukong.Callback;
import com.selrovel.idl.client.RequestHandler;

/** The live server's calls that the live module makes as an object. */
public final class LiveApi {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final LiveApi INSTANCE = new LiveApi();

    private LiveApi() {
    }

    public static LiveApi getInstance() {
        return INSTANCE;
    }

    /** A null callback hears nothing of the answer. */
    public void setGroupLiveSwitch(String cid, String liveSwitch, final Callback<Void> callback) {
        // Each outcome of the service is copied to the caller's callback unchanged. The null
        // checks let callers that do not need the answer pass null.
        ServiceLocator.get(LiveStreamService.class).setGroupLiveSwitch(cid, liveSwitch, new RequestHandler<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        });
    }

    /** Sends a text comment into the live's room. */
    public void sendLiveTextMsg(SendLiveTextMsgReqModel request, final Callback<SendLiveTextMsgRspModel> callback) {
        // Same adapter as above, for the comment service: the response model reaches the callback
        // as it is.
        ServiceLocator.get(LiveCommentService.class).sendLiveTextMsg(request, new RequestHandler<SendLiveTextMsgRspModel>() {
            @Override
            public void onSuccess(SendLiveTextMsgRspModel result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        });
    }

    /**
     * Forwards to the RPC client helper with the callback unchanged; no null check happens in this
     * method.
     */
    public void getDynamicMsgUnreadCount(Callback<com.alibaba.android.dingtalk.livebase.model.LiveDynamicMsgObject> callback) {
        LiveRpcClient.getDynamicMsgUnreadCount2(callback);
    }

    /**
     * The type, page index and page size are passed through unchanged.
     */
    public void getLiveRecordsAroundMe(int type, int pageIndex, int pageSize, Callback<com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject> callback) {
        LiveRpcClient.getLiveRecordsAroundMe2(type, pageIndex, pageSize, callback);
    }

    public void getLiveRecordsStartByMe(int pageIndex, int pageSize, Callback<com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject> callback) {
        LiveRpcClient.getLiveRecordsStartByMe2(pageIndex, pageSize, callback);
    }

    /**
     * Looks up statistics by live uuid and conversation id, both passed through unchanged.
     */
    public void getLiveStatistics(String uuid, String conversationId, Callback<com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject> callback) {
        LiveRpcClient.getLiveStatistics2(uuid, conversationId, callback);
    }

    public void listLiveRecords(com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsReqObject request, Callback<com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject> callback) {
        LiveRpcCalls.listLiveRecords3(new com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsReqModel(), callback);
    }

    public void listLiveViewersV2(com.alibaba.android.dingtalk.livebase.model.ListLiveViewersReqObject request, Callback<com.alibaba.android.dingtalk.livebase.model.ListLiveViewersRspObject> callback) {
        LiveRpcCalls.listLiveViewersV22(0L, new com.alibaba.android.dingtalk.live.idl.models.ListLiveViewersReqModel(), callback);
    }
}
