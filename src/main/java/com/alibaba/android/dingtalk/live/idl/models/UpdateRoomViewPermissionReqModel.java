package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class UpdateRoomViewPermissionReqModel implements Marshal {
    public String roomId;
    public Integer authType;

    @Override
    public void decode(int index, Object value) {
    }
}
