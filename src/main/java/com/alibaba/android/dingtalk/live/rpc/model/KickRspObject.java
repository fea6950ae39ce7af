package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class KickRspObject {

    public static KickRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.KickRspModel model) {
        if (model == null) {
            return null;
        }
        KickRspObject result = new KickRspObject();
        return result;
    }
}
