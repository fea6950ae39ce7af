package com.alibaba.android.dingtalk.wallet.idl;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The app server's wallet: the user's pay code and the count of badges to show. */
public interface WalletIService extends SRemote {
    /** A fresh pay code of the user; each call gives a new one. */
    void getPayCode(RequestHandler<String> handler);

    void getBadgeCount(RequestHandler<Integer> handler);
}
