package com.alibaba.android.dingtalk.live.rpc.model.publive.comment;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class CreateLikeRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
