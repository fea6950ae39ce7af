package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LivePunchIService: each method takes its arguments and then the handler of the answer. */
public interface LivePunchIService extends SRemote {
    void isOpen(com.alibaba.android.dingtalk.live.idl.models.GetIsOpenParam arg0, RequestHandler<java.lang.Boolean> handler);

    void createLivePunch(com.alibaba.android.dingtalk.live.idl.models.CreateLivePunchParam arg0, RequestHandler<com.alibaba.android.avbase.idl.model.LivePunchVO> handler);

    void getLivePunch(com.alibaba.android.dingtalk.live.idl.models.GetLivePunchParam arg0, RequestHandler<com.alibaba.android.avbase.idl.model.LivePunchVO> handler);
}
