package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.selrovel.idl.Marshal;

/** A link-mic push: an invitation stopped ringing. */
public class LinkMicStopRingingPushModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
