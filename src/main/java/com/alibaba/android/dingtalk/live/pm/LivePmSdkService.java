/*
 * Declares the remote calls for topic subscription and likes. Each call takes a request model plus
 * a handler typed with the matching response model. Every method returns void, so any answer
 * reaches the caller only through its handler. The implementation comes from the SRemote
 * mechanism.
 */
package com.alibaba.android.dingtalk.live.pm;

import com.alibaba.android.dingtalk.live.idl.models.PMSubscribeReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PMSubscribeRspModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUnSubscribeReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUnSubscribeRspModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUpdateLikesReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PMUpdateLikesRspModel;
import com.alibaba.android.dingtalk.live.idl.models.UserLikeComboReqModel;
import com.alibaba.android.dingtalk.live.idl.models.UserLikeComboRspModel;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote service of the live room's power messages: topic subscription and likes. */
public interface LivePmSdkService extends SRemote {
    /**
     * Subscribes to a topic, with the answer delivered to the handler.
     */
    void subscribe(PMSubscribeReqModel req, RequestHandler<PMSubscribeRspModel> handler);

    /**
     * The counterpart of subscribe, with its own request and response models.
     */
    void unSubscribe(PMUnSubscribeReqModel req, RequestHandler<PMUnSubscribeRspModel> handler);

    /**
     * Sends a likes update.
     */
    void updateLikes(PMUpdateLikesReqModel req, RequestHandler<PMUpdateLikesRspModel> handler);

    /**
     * Sends a combo of likes from the user.
     */
    void userLikeCombo(UserLikeComboReqModel req, RequestHandler<UserLikeComboRspModel> handler);
}
