package com.alibaba.android.dingtalk.live.linkmics.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class ApplyForLinkMicRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
    /** "200" when the application was taken, else the reason in retMsg. */
    public String retCode;
    public String retMsg;
}
