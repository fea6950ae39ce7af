package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LiveEntryService: each method takes its arguments and then the handler of the answer. */
public interface LiveEntryService extends SRemote {
    void getDynamicMsgUnreadCount(RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveDynamicMsgModel> handler);

    void setDynamicMsgReadCount(int arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveDynamicMsgModel> handler);
}
