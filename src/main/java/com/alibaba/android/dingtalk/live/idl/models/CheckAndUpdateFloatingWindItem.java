package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service: one live of a conversation's float window, by uuid. */
public class CheckAndUpdateFloatingWindItem implements Marshal {
    public String uuid;

    @Override
    public void decode(int index, Object value) {
    }
}
