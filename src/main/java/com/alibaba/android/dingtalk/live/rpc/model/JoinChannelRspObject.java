package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class JoinChannelRspObject {

    public static JoinChannelRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.JoinChannelRspModel model) {
        if (model == null) {
            return null;
        }
        JoinChannelRspObject result = new JoinChannelRspObject();
        return result;
    }
}
