package com.alibaba.android.dingtalk.live.idl.models.clip;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class SendClipCardReqModel implements Marshal {
    /** The clip to send as a card. */
    public String clipId;
    /** The group chats to send it to. */
    public java.util.List<String> cidList;
    /** The users to send it to in single chats. */
    public java.util.List<Long> uidList;

    @Override
    public void decode(int index, Object value) {
    }
}
