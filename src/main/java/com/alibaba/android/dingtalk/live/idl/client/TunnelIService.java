package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service TunnelIService: each method takes its arguments and then the handler of the answer. */
public interface TunnelIService extends SRemote {
    void mtop(String request, RequestHandler<String> handler);
}
