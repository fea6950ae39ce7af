/*
 * Remote call under app name DD that sends a whole UserProfileModel and answers with a
 * UserProfileModel through the handler.
 */
package com.alibaba.android.user.idl.services;

import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

@AppName("DD")
public interface UserProfileIService extends SRemote {
    void updateUserProfile(UserProfileModel profile, RequestHandler<UserProfileModel> requestHandler);
}
