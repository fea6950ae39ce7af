package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service: the subscription entry of a live. */
public class CommerceAbilityModel implements Marshal {
    public String commerceJumpUrl;

    @Override
    public void decode(int index, Object value) {
    }
}
