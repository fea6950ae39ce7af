/*
 * Declares the comment calls of a live: listing comments, creating a comment or a like, and
 * sending a live text message. No method returns a value, so the answer reaches the caller only
 * through the RequestHandler typed with the matching response model. The first three calls take
 * models from rpc.model.publive.comment, while sendLiveTextMsg uses idl.models.
 */
package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LiveCommentService: each method takes its arguments and then the handler of the answer. */
public interface LiveCommentService extends SRemote {
    void getCommentList(com.alibaba.android.dingtalk.live.rpc.model.publive.comment.GetCommentListReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.rpc.model.publive.comment.GetCommentListRspModel> handler);

    void createComment(com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateCommentReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateCommentRspModel> handler);

    void createLike(com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateLikeReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.rpc.model.publive.comment.CreateLikeRspModel> handler);

    void sendLiveTextMsg(com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgRspModel> handler);
}
