package com.alibaba.android.user.idl.services;

import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's account-protection switch of the signed-in user. */
@AppName("DD")
public interface AccountSafeIService extends SRemote {
    void getSafeStatus(RequestHandler<Boolean> requestHandler);

    void setSafeStatus(Boolean enable, RequestHandler<Void> requestHandler);
}
