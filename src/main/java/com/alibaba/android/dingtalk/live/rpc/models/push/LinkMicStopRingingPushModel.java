package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** A link-mic push: an invitation stopped ringing. */
public class LinkMicStopRingingPushModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
    @FieldId(1)
    public String conferenceId;
    @FieldId(2)
    public String stopCode;
    @FieldId(3)
    public String stopReason;
}
