package com.alibaba.android.user.idl.services;

import com.alibaba.android.user.idl.models.QueryAddFriendConfigRequest;
import com.alibaba.android.user.idl.models.QueryAddFriendConfigResponse;
import com.selrovel.idl.AppName;
import com.selrovel.idl.service.SRemote;
import com.selrovel.idl.client.RequestHandler;

/** The server's business-card service. */
@AppName("DD")
public interface CardMessageIService extends SRemote {
    /** Whether the receiver of a friend request may view the sender's card, and where. */
    void queryAddFriendConfig(QueryAddFriendConfigRequest request, RequestHandler<QueryAddFriendConfigResponse> handler);
}
