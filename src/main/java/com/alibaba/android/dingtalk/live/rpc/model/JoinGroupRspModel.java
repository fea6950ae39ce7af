package com.alibaba.android.dingtalk.live.rpc.model;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class JoinGroupRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
