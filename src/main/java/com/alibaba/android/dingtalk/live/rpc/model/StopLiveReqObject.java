/*
 * A plain request holder that is converted to the service's stop-live model.
 */
package com.alibaba.android.dingtalk.live.rpc.model;

/** The request that ends a live: its uuid, conversation and the anchor's nick. */
public class StopLiveReqObject {
    public String liveUuid;

    public String cid;

    public String nickname;

    /**
     * These ints are copied to the model unchanged, with no checks.
     */
    public int unifyLiveType;

    public int liveFromType;

    /**
     * Copies the five fields one to one; a null object gives null.
     */
    public static com.alibaba.android.dingtalk.live.idl.models.StopLiveReqModel toIdl(StopLiveReqObject object) {
        if (object == null) {
            return null;
        }
        com.alibaba.android.dingtalk.live.idl.models.StopLiveReqModel model = new com.alibaba.android.dingtalk.live.idl.models.StopLiveReqModel();
        model.liveUuid = object.liveUuid;
        model.cid = object.cid;
        model.nickname = object.nickname;
        model.unifyLiveType = object.unifyLiveType;
        model.liveFromType = object.liveFromType;
        return model;
    }
}
