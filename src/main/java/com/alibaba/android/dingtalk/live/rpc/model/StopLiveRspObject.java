package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class StopLiveRspObject {

    public static StopLiveRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.StopLiveRspModel model) {
        if (model == null) {
            return null;
        }
        StopLiveRspObject result = new StopLiveRspObject();
        return result;
    }
    /** The ended live's statistics, when the server gave them. */
    public com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject statistics;
}
