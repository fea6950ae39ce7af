/*
 * Declares four clip calls. Each takes its request model and answers asynchronously through a
 * handler typed by the matching response model, not by a return value. Callers must therefore act
 * on the answer inside the handler.
 */
package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LiveClipService: each method takes its arguments and then the handler of the answer. */
public interface LiveClipService extends SRemote {
    void getClipDetail(com.alibaba.android.dingtalk.live.idl.models.clip.GetClipDetailReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.clip.GetClipDetailRspModel> handler);

    void checkShareClipPermission(com.alibaba.android.dingtalk.live.idl.models.clip.CheckShareClipPermissionReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.clip.CheckShareClipPermissionRspModel> handler);

    /**
     * Like the other calls, its result arrives only in the handler as a CreateClipRspModel.
     */
    void createClip(com.alibaba.android.dingtalk.live.idl.models.clip.CreateClipReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.clip.CreateClipRspModel> handler);

    void sendClipCard(com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardRspModel> handler);
}
