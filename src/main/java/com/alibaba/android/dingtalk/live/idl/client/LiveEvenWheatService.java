/*
 * Declares ten calls of the wheat feature: reporting, applying for a wheat slot or cancelling
 * that, placing, answering or cancelling a call, joining or leaving a channel, kicking, and
 * listing users who applied. Each method takes one request model and a handler typed by the
 * matching response model, all from idl.models. Starts and undos come in named pairs:
 * applyForWheat with cancelApplyForWheat, call with cancelCall, joinChannel with leaveChannel.
 */
package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LiveEvenWheatService: each method takes its arguments and then the handler of the answer. */
public interface LiveEvenWheatService extends SRemote {
    void report(com.alibaba.android.dingtalk.live.idl.models.ReportReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ReportRspModel> handler);

    void applyForWheat(com.alibaba.android.dingtalk.live.idl.models.ApplyForWheatReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ApplyForWheatRspModel> handler);

    void call(com.alibaba.android.dingtalk.live.idl.models.CallReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CallRspModel> handler);

    void callAnswer(com.alibaba.android.dingtalk.live.idl.models.CallAnswerReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CallAnswerRspModel> handler);

    /**
     * The request and answer model names say ApplyWheat, without the For of the method name, so
     * search by both spellings when changing this pair.
     */
    void cancelApplyForWheat(com.alibaba.android.dingtalk.live.idl.models.CancelApplyWheatReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CancelApplyWheatRspModel> handler);

    void cancelCall(com.alibaba.android.dingtalk.live.idl.models.CancelCallReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CancelCallRspModel> handler);

    void joinChannel(com.alibaba.android.dingtalk.live.idl.models.JoinChannelReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.JoinChannelRspModel> handler);

    void kick(com.alibaba.android.dingtalk.live.idl.models.KickReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.KickRspModel> handler);

    /**
     * Counterpart by name of joinChannel; each has its own request and answer models.
     */
    void leaveChannel(com.alibaba.android.dingtalk.live.idl.models.LeaveChannelReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LeaveChannelRspModel> handler);

    void listApplyWheatUser(com.alibaba.android.dingtalk.live.idl.models.ListApplyWheatUserReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ListApplyWheatUserRspModel> handler);
}
