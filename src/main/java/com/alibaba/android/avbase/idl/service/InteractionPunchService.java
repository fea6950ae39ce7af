package com.alibaba.android.avbase.idl.service;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service InteractionPunchService: each method takes its arguments and then the handler of the answer. */
public interface InteractionPunchService extends SRemote {
    void createPunchTask(com.alibaba.android.avbase.idl.model.CreatePunchTaskReqModel arg0, RequestHandler<com.alibaba.android.avbase.idl.model.CreatePunchTaskRspModel> handler);
}
