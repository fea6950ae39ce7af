package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class LiveDetailModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }

    // a live's detail: the live, and whether it is a notice of one not started yet
    public LiveInfoModel liveInfo;
    public boolean isNotice;
}
