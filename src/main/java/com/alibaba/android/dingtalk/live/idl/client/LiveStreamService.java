/*
 * Declares the live stream calls: the group live switch and praise status, cloud config, sharing,
 * stopping a live, joining a group, shared conversation ids, live detail and batch live info.
 * getCloudConfig and joinGroup take models from rpc.model, the rest from idl.models.
 */
package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote service of live streams: each method takes its arguments and then the handler of the answer. */
public interface LiveStreamService extends SRemote {
    /** Turns group live on ("0") or off ("1") for a conversation. */
    void setGroupLiveSwitch(String cid, String liveSwitch, RequestHandler<Void> handler);

    void getCloudConfig(com.alibaba.android.dingtalk.live.rpc.model.GetCloudConfigReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.rpc.model.GetCloudConfigRspModel> handler);

    void shareTo(com.alibaba.android.dingtalk.live.idl.models.ShareToReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ShareToRspModel> handler);

    /**
     * Same StopLive models as OnePunchLiveService.stopLive.
     */
    void stopLive(com.alibaba.android.dingtalk.live.idl.models.StopLiveReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.StopLiveRspModel> handler);

    void joinGroup(com.alibaba.android.dingtalk.live.rpc.model.JoinGroupReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.rpc.model.JoinGroupRspModel> handler);

    void listSharedCids(com.alibaba.android.dingtalk.live.idl.models.ListSharedCidsReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ListSharedCidsRspModel> handler);

    void getLiveDetail(String arg0, String arg1, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel> handler);

    /**
     * Batch call: a list of requests yields one answer holding a list of responses; the signature
     * alone does not fix how the two lists line up.
     */
    void getLiveInfos(java.util.List<com.alibaba.android.dingtalk.live.idl.models.GetLiveInfoReqModel> arg0, RequestHandler<java.util.List<com.alibaba.android.dingtalk.live.idl.models.GetLiveInfoRspModel>> handler);

    /**
     * Same praise status models as OnePunchLiveService.setGroupLivePraiseStatus.
     */
    void setGroupLivePraiseStatus(com.alibaba.android.dingtalk.live.idl.models.GroupLivePraiseStatusReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GroupLivePraiseStatusRspModel> handler);
}
