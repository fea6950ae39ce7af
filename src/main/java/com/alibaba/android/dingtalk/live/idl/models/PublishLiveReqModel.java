package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class PublishLiveReqModel implements Marshal {
    public String liveUuid;


    @Override
    public void decode(int index, Object value) {
    }
    /** The anchor confirmed going past the plan's count of lives. */
    public boolean ignoreLiveCountLimit;
}
