/*
 * Response model with no data fields, so decoding it keeps nothing.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.Marshal;

public class MixStreamRspModel implements Marshal {

    private static transient IpChange $ipChange;

    public MixStreamRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        // Without a supported replacement for this method key, the call ends here with no effect.
        if (AndroidInstantRuntime.support($ipChange, "1165327335")) {
            $ipChange.ipc$dispatch("1165327335", new Object[]{this, Integer.valueOf(index), value});
        }
    }
}
