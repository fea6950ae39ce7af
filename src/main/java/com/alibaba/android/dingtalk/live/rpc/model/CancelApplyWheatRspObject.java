package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class CancelApplyWheatRspObject {

    public static CancelApplyWheatRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.CancelApplyWheatRspModel model) {
        if (model == null) {
            return null;
        }
        CancelApplyWheatRspObject result = new CancelApplyWheatRspObject();
        return result;
    }
}
