package com.alibaba.android.dingtalk.live.idl.models.open;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class GetAnchorRelationStatusRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
