package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class CallRspObject {

    public static CallRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.CallRspModel model) {
        if (model == null) {
            return null;
        }
        CallRspObject result = new CallRspObject();
        return result;
    }
}
