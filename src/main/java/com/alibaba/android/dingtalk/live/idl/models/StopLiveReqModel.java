package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service: the request that ends a live. */
public class StopLiveReqModel implements Marshal {
    public String liveUuid;
    public String cid;
    public String nickname;
    public Integer unifyLiveType;
    public Integer liveFromType;

    @Override
    public void decode(int index, Object value) {
    }
}
