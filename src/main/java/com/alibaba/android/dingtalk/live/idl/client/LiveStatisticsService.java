/*
 * Declares the statistics calls of a live: starting, continuing and ending timing, fetching
 * statistics and listing viewers. getRealTimeLiveStatistics and getLiveStatistics both take two
 * Strings and answer with the same LiveStatistics model.
 */
package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LiveStatisticsService: each method takes its arguments and then the handler of the answer. */
public interface LiveStatisticsService extends SRemote {
    void endTimingV2(com.alibaba.android.dingtalk.live.idl.models.EndTimingV2Req arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.EndTimingV2Rsp> handler);

    /**
     * startTimingV2 and endTimingV2 use V2 models, while continueTiming has no V2 in its name or
     * models.
     */
    void startTimingV2(com.alibaba.android.dingtalk.live.idl.models.StartTimingV2Req arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.StartTimingV2Rsp> handler);

    void getRealTimeLiveStatistics(String arg0, String arg1, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveStatistics> handler);

    void continueTiming(com.alibaba.android.dingtalk.live.idl.models.ContinueTimingReq arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ContinueTimingRsp> handler);

    void listLiveViewers(com.alibaba.android.dingtalk.live.idl.models.ListLiveViewersReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ListLiveViewersRspModel> handler);

    /**
     * Same request and answer types as listLiveViewers, so the version is chosen by method, not by
     * model.
     */
    void listLiveViewersV2(com.alibaba.android.dingtalk.live.idl.models.ListLiveViewersReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ListLiveViewersRspModel> handler);

    void getLiveStatistics(String arg0, String arg1, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveStatistics> handler);
}
