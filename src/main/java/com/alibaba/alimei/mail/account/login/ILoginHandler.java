package com.alibaba.alimei.mail.account.login;

import android.content.Context;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** Makes sure a mailbox is signed in before a mail action; answers true when it is. */
public interface ILoginHandler {
    void checkLogin(Context context, String accountName, boolean loginByDingToken, boolean loginByDingTokenOnly,
            boolean switchAccount, ApiEventListener<Boolean> listener);
}
