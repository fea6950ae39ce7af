package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class CallAnswerRspObject {

    public static CallAnswerRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.CallAnswerRspModel model) {
        if (model == null) {
            return null;
        }
        CallAnswerRspObject result = new CallAnswerRspObject();
        return result;
    }
}
