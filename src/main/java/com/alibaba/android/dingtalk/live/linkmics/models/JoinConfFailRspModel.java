/*
 * Empty response model that declares no data fields, so decode keeps nothing it is given.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.Marshal;

public class JoinConfFailRspModel implements Marshal {

    public JoinConfFailRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        // With no supported replacement for this key, the method returns without effect.
        if (AndroidInstantRuntime.support($ipChange, "-1854998649")) {
            $ipChange.ipc$dispatch("-1854998649", new Object[]{this, Integer.valueOf(index), value});
        }
    }

    private static transient IpChange $ipChange;
}
