/*
 * Every call names the other user by uid and answers through its RequestHandler. Accepting a
 * request, changing the show-mobile switch and updating alias, remark and tags answer a Boolean,
 * while getFriend and getFriendSetting answer the friend and its settings objects.
 */
package com.alibaba.android.user.idl.services;

import com.alibaba.android.dingtalk.userbase.model.FriendObject;
import com.alibaba.android.dingtalk.userbase.model.FriendRequestAcceptObject;
import com.alibaba.android.dingtalk.userbase.model.FriendSettingObject;
import com.selrovel.idl.AppName;
import com.selrovel.idl.service.SRemote;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The server's friend service: requests, friends and what each friend may see. */
@AppName("DD")
public interface FriendIService extends SRemote {
    void acceptFriendRequest(Long uid, FriendRequestAcceptObject accept, RequestHandler<Boolean> handler);

    void getFriend(Long uid, RequestHandler<FriendObject> handler);

    void getFriendSetting(Long uid, RequestHandler<FriendSettingObject> handler);

    void updateShowMobile(Long uid, Boolean showMobile, RequestHandler<Boolean> handler);

    void updateFriend(Long uid, String alias, String remark, List<String> tags, RequestHandler<Boolean> handler);
}
