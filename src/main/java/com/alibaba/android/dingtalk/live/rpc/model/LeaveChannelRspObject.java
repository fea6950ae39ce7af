package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class LeaveChannelRspObject {

    public static LeaveChannelRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.LeaveChannelRspModel model) {
        if (model == null) {
            return null;
        }
        LeaveChannelRspObject result = new LeaveChannelRspObject();
        return result;
    }
}
