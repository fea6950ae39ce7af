package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class StartTimingV2Req implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
