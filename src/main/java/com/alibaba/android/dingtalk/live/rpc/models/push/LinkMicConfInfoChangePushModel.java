package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.selrovel.idl.Marshal;

/** A link-mic push: the conference's info changed. */
public class LinkMicConfInfoChangePushModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
