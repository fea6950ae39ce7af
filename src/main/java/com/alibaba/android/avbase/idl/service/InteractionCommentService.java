package com.alibaba.android.avbase.idl.service;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service of a live room's comments: each method takes its arguments and then the handler of the answer. */
public interface InteractionCommentService extends SRemote {
    void listComment(com.alibaba.android.avbase.idl.model.ListCommentReqModel arg0, RequestHandler<com.alibaba.android.avbase.idl.model.ListCommentRspModel> handler);

    void addComment(String roomId, String content, RequestHandler<com.alibaba.android.avbase.idl.model.ListCommentRspModel.CommentModel> handler);
}
