package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LiveOpenService: each method takes its arguments and then the handler of the answer. */
public interface LiveOpenService extends SRemote {
    void getAnchorRelationStatus(String arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.open.GetAnchorRelationStatusRspModel> handler);

    void startLive(String arg0, String arg1, RequestHandler<java.lang.Void> handler);

    void stopLive(String arg0, String arg1, RequestHandler<java.lang.Void> handler);

    void changeAnchorRelationStatus(String arg0, int arg1, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.open.ChangeAnchorRelationRspModel> handler);
}
