package com.alibaba.android.dingtalk.live.linkmics.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class CancelApplyForLinkMicRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
    public String retCode;
    public String retMsg;
}
