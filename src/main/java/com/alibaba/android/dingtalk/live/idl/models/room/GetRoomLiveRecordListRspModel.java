package com.alibaba.android.dingtalk.live.idl.models.room;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class GetRoomLiveRecordListRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }

    /** The room's lives, newest first. */
    public java.util.List<com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel> records;
}
