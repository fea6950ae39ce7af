package com.alibaba.android.dingtalk.live.im.idl.avbar;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class LiveFloatingWindowRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
