package com.alibaba.android.dingtalk.live.rpc.model.calendar;

import com.selrovel.idl.Marshal;

/** Wire model of the live service: whether a planned live or room may start now, or the page to open instead. */
public class GetStartLiveInfoRspModel implements Marshal {
    public Boolean canStartLive;
    public String jumpUrl;
    public Boolean needCreateLiveFromRoom;

    @Override
    public void decode(int index, Object value) {
    }
}
