package com.alibaba.android.user.idl.services;

import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's account-protection switch of the signed-in user. */
@AppName("DD")
public interface AccountSafeIService extends SRemote {
    void getSafeStatus(RequestHandler<Boolean> requestHandler);

    void setSafeStatus(Boolean enable, RequestHandler<Void> requestHandler);

    /** The user's face-login status, or null when face login was never set up. */
    void getFaceId(Long uid, RequestHandler<com.alibaba.android.dingtalk.userbase.model.FaceIdObject> requestHandler);

    /** Checks the user's sign-in password; answers a one-time token for the page that asked. */
    void verifyPassword(Long uid, String password, RequestHandler<String> requestHandler);

    /** Sets the user's sign-in password. */
    void bindPassword(Long uid, String password, RequestHandler<Void> requestHandler);
}
