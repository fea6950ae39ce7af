package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service: the org that owns a live. */
public class OwnerOrgInfoModel implements Marshal {
    public String ownerOrgName;

    @Override
    public void decode(int index, Object value) {
    }
}
