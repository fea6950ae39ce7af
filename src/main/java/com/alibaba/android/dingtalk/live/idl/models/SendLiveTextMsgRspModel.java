package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class SendLiveTextMsgRspModel implements Marshal {
    /** The id the comment got in the room. */
    public String commentId;

    @Override
    public void decode(int index, Object value) {
    }
}
