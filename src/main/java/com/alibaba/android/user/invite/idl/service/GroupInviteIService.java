/*
 * Remote service with one call that sends a request holding cid, an origin list and a click place,
 * and answers with the invite url through the handler.
 */
package com.alibaba.android.user.invite.idl.service;

import com.alibaba.android.user.invite.idl.model.GetGroupInviteUrlReqModel;
import com.alibaba.android.user.invite.idl.model.GetGroupInviteUrlRspModel;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

public interface GroupInviteIService extends SRemote {
    void getGroupInviteUrlV2(GetGroupInviteUrlReqModel request, RequestHandler<GetGroupInviteUrlRspModel> requestHandler);
}
