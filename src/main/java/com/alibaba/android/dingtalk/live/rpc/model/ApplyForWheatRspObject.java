package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class ApplyForWheatRspObject {

    public static ApplyForWheatRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.ApplyForWheatRspModel model) {
        if (model == null) {
            return null;
        }
        ApplyForWheatRspObject result = new ApplyForWheatRspObject();
        return result;
    }
}
