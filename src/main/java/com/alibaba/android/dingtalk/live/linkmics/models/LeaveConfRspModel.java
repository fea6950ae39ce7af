/*
 * Fieldless response model whose decode has no fields to fill.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.Marshal;

public class LeaveConfRspModel implements Marshal {

    private static transient IpChange $ipChange;

    public LeaveConfRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        // Work happens here only when the runtime supports a replacement for this key; there is no
        // fallback body.
        if (AndroidInstantRuntime.support($ipChange, "1297348134")) {
            $ipChange.ipc$dispatch("1297348134", new Object[]{this, Integer.valueOf(index), value});
        }
    }
}
