package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote service of live streams: each method takes its arguments and then the handler of the answer. */
public interface LiveStreamService extends SRemote {
    /** Turns group live on ("0") or off ("1") for a conversation. */
    void setGroupLiveSwitch(String cid, String liveSwitch, RequestHandler<Void> handler);
}
