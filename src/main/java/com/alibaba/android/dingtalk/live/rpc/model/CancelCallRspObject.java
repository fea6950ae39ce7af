package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class CancelCallRspObject {

    public static CancelCallRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.CancelCallRspModel model) {
        if (model == null) {
            return null;
        }
        CancelCallRspObject result = new CancelCallRspObject();
        return result;
    }
}
