package com.alibaba.android.dingtalk.live.rpc.model.calendar;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class GetStartLiveInfoReqModel implements Marshal {
    public String uuid;

    public String roomId;


    @Override
    public void decode(int index, Object value) {
    }
}
