package com.alibaba.android.dingtalk.live.idl.models.room;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class GetRoomLiveRecordListReqModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }

    /** The room whose lives are listed. */
    public String roomId;
}
