package com.alibaba.android.teleconf.sdk.idl;

import com.alibaba.android.mozisdk.conf.service.ShareService;
import com.selrovel.idl.client.RequestHandler;

/** The server's invitation of a meeting (remote service). */
public interface MoziConfShareIService {
    /** The meeting's room code, link, message and dial-in numbers; null while it has none. */
    void getShareInfo(String confId, RequestHandler<ShareService.ShareInfo> handler);
}
