package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class PublishLiveRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
    /** The server's question to the anchor (the plan's live count is used up), or null when published. */
    public AlertModel alert;
}
