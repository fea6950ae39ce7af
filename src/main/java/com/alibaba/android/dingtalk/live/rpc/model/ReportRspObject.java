package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class ReportRspObject {

    public static ReportRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.ReportRspModel model) {
        if (model == null) {
            return null;
        }
        ReportRspObject result = new ReportRspObject();
        return result;
    }
}
