package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LiveAnchorService: each method takes its arguments and then the handler of the answer. */
public interface LiveAnchorService extends SRemote {
    void delAnchors(String arg0, java.util.List<Long> arg1, RequestHandler<java.lang.Void> handler);

    void listAnchors(com.alibaba.android.dingtalk.live.idl.models.ListAnchorReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ListAnchorRspModel> handler);

    void addAnchors(String arg0, java.util.List<com.alibaba.android.dingtalk.live.idl.models.AnchorModel> arg1, RequestHandler<java.util.List<com.alibaba.android.dingtalk.live.idl.models.AnchorModel>> handler);
}
