package com.alibaba.android.dingtalk.live.rpc.model;

/** An answer of the live service as the live module keeps it. */
public class GetAnchorRelationStatusRspObject {

    public static GetAnchorRelationStatusRspObject fromIdl(com.alibaba.android.dingtalk.live.idl.models.open.GetAnchorRelationStatusRspModel model) {
        if (model == null) {
            return null;
        }
        GetAnchorRelationStatusRspObject result = new GetAnchorRelationStatusRspObject();
        return result;
    }
}
