package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service InteractionMsgControlService: each method takes its arguments and then the handler of the answer. */
public interface InteractionMsgControlService extends SRemote {
    void muteUser(com.alibaba.android.dingtalk.live.idl.models.MuteUserReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.MuteUserRspModel> handler);

    void cancelMuteUser(com.alibaba.android.dingtalk.live.idl.models.CancelMuteUserReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CancelMuteUserRspModel> handler);
}
