package com.alibaba.android.dingtalk.live.idl.models.playback;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class StoreLiveRecordRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
