package com.alibaba.android.dingtalk.live.idl.models.clip;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class SendClipCardReqModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
